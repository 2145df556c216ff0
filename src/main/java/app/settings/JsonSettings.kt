/*
 * Copies the string entries of a JSON object into ConfigKey storage, passing each value through
 * transform first when encrypted is set. It remembers the last JSON text that applied without
 * error, and readValue reads a ConfigKey back as a String.
 */
package app.settings

import app.requestdb.ConfigKey
import org.json.JSONObject
import strings.StringDecoder

class JsonSettings {
    @JvmField
    var json: String = ""
    @JvmField
    var source: String = ""
    @JvmField
    var encrypted: Boolean = false

    fun applyJson(jsonStr: String) {
        try {
            val jsonObject = JSONObject(jsonStr)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                var value = jsonObject.getString(key)
                // Blank values are skipped
                if (value == null || value.isBlank()) {
                    continue
                }
                if (encrypted) {
                    value = transform(value)
                }
                val configKey = ConfigKey(key, "")
                configKey.write(value)
            }
            // json is updated only after every key has been written. If parsing or any write
            // throws, the exception is printed and json keeps its old text, but keys written
            // before the failure stay written.
            json = jsonStr
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val INSTANCE: JsonSettings = SettingsHolder.instance

        @JvmStatic
        fun readValue(key: ConfigKey): String {
            return key.read() as String
        }

        @JvmStatic
        fun transform(jsonRaw: String): String {
            return jsonRaw.replace(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }
}
