package navigation

/** The name some callers import; the class is [support.ActivityNav]. */
typealias IntentHelper = support.ActivityNav
