package mediation

import org.json.JSONObject

// The mediation settings of the remote config (JSON under configKey).
class MediationConfig {
    var configKey: String = ""
    var isDebug: Boolean = false
    var values: JSONObject = JSONObject()

    fun update(json: String?) {
        values = try {
            JSONObject(json ?: "")
        } catch (e: Exception) {
            values
        }
    }

    companion object {
        @JvmField
        val instance: MediationConfig = MediationConfig()
    }
}
