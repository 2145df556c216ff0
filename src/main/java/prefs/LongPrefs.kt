package prefs

// Long values in the app's preferences under the names the ad code gives them.
typealias LongPref = Preference<Long>

typealias ManagerPref = Preference<Long>
