package options

/** The name some callers import; the class is [app.choice.SortOrder]. */
typealias ChoiceItem = app.choice.SortOrder
