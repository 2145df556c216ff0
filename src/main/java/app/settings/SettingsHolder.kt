package app.settings

// Holder of the shared JsonSettings.
object SettingsHolder {
    @JvmField
    val instance: JsonSettings = JsonSettings()
}
