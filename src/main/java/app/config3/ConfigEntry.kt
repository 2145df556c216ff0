package app.config3

// One stored remote-config value: its key and its text.
data class ConfigEntry(@JvmField val key: String, @JvmField val value: String)
