package remote

import org.json.JSONObject

// The feature switches of the remote config (JSON under configKey).
object FeatureConfig {
    @JvmStatic
    var configKey: String = ""

    @JvmStatic
    var values: JSONObject = JSONObject()

    @JvmStatic
    fun update(json: String?) {
        values = try {
            JSONObject(json ?: "")
        } catch (e: Exception) {
            values
        }
    }

    @JvmStatic
    fun isEnabled(name: String, default: Boolean = false): Boolean = values.optBoolean(name, default)
}
