package base

/** The name some callers import; the class is [app.base.BaseActivity]. */
typealias BaseActivity = app.base.BaseActivity
