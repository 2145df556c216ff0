package prefs

/** The name some callers import; the class is [prefs.Preference]. */
typealias PreferenceDelegate<T> = Preference<T>
