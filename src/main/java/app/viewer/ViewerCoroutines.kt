package app.viewer

import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity

// Feeds the opened document into OfficeViewerStateHandler kind 0 (loading dialog, open, ad request).
suspend fun ViewerStateCoroutine(activity: OfficeViewerPageActivity) {
    activity.viewModel.currentPage.collect(OfficeViewerStateHandler(activity, 0))
}

// Feeds the toolbar visibility flag into OfficeViewerStateHandler kind 1 (show or hide the bars).
suspend fun ViewerEventCoroutine(activity: OfficeViewerPageActivity) {
    activity.viewModel.navigateEnabled.collect(OfficeViewerStateHandler(activity, 1))
}
