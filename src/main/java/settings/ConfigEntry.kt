package settings

/** The name some callers import; the class is [app.requestdb.ConfigKey]. */
typealias ConfigEntry = app.requestdb.ConfigKey
