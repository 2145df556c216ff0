package app.ui.binding

// The binding FeedbackDialogFragment casts to: its view is its base BaseViewerFragment's pager layout.
typealias FeedbackBinding = PagerBinding
