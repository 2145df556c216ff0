package remoteconfig

import app.startup.AppStartupHelper
import org.json.JSONObject
import strings.StringDecoder

// Popup settings from the remote config (the stored config value), read when the store is first used.
class RemoteConfigStore {
    @JvmField
    val settings: Settings = Settings(PopupSettings.parse { AppStartupHelper.getConfigValue(StringDecoder.decode("")) })

    class Settings(@JvmField val popup: PopupSettings)

    // Popups on/off, how many of all types per day (0 = no limit) and the rule per popup type.
    class PopupSettings(
        @JvmField val enabled: Boolean,
        @JvmField val dailyLimit: Int,
        @JvmField val rules: Map<Int, PopupRule>?
    ) {
        companion object {
            // Without a readable config value popups stay off.
            fun parse(json: () -> String): PopupSettings {
                return try {
                    val root = JSONObject(json())
                    val rules = LinkedHashMap<Int, PopupRule>()
                    val items = root.optJSONArray(StringDecoder.decode(""))
                    if (items != null) {
                        for (i in 0 until items.length()) {
                            val item = items.getJSONObject(i)
                            rules[item.optInt(StringDecoder.decode(""))] = PopupRule(
                                item.optBoolean(StringDecoder.decode(""), false),
                                item.optInt(StringDecoder.decode(""), 0),
                                item.optInt(StringDecoder.decode(""), 24),
                                item.optInt(StringDecoder.decode(""), 0),
                                item.optLong(StringDecoder.decode(""), 0L)
                            )
                        }
                    }
                    PopupSettings(
                        root.optBoolean(StringDecoder.decode(""), false),
                        root.optInt(StringDecoder.decode(""), 0),
                        rules
                    )
                } catch (e: Exception) {
                    PopupSettings(false, 0, null)
                }
            }
        }
    }

    companion object {
        @JvmField
        val instance: RemoteConfigStore = RemoteConfigStore()
    }
}
