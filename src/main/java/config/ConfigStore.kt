package config

import app.requestdb.ConfigKey
import app.settings.JsonSettings

// Stored link settings: read a key's value; a default address is decoded the way the stored settings are.
class ConfigStore {
    @JvmField
    var remoteEnabled: Boolean = JsonSettings.INSTANCE.encrypted

    companion object {
        @JvmField
        val instance: ConfigStore = ConfigStore()

        @JvmStatic
        fun getString(key: ConfigKey): String = JsonSettings.readValue(key)

        @JvmStatic
        fun resolve(value: String): String = if (JsonSettings.INSTANCE.encrypted) JsonSettings.transform(value) else value
    }
}
