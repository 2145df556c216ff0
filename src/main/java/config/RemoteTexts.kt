/*
 * Parses a remote-config JSON object, once and on first use of table, into a map from an integer
 * source key to a pair of headline texts.
 */
package config

import app.startup.AppStartupHelper
import org.json.JSONObject
import strings.StringDecoder

// Welcome-screen headlines by launch source, from the remote config: {"<source>": ["<on text>", "<off text>"]}.
class RemoteTexts {
    class Table(val items: Map<Int, Pair<String, String>>)

    var onValue: String = StringDecoder.decode("")
    var offValue: String = StringDecoder.decode("")

    /**
     * Any failure, including a key that is not a number, stops parsing but keeps the entries
     * already read. The table may then be partial or empty instead of throwing.
     */
    val table: Table by lazy {
        val items = HashMap<Int, Pair<String, String>>()
        try {
            val json = JSONObject(AppStartupHelper.getConfigValue(StringDecoder.decode("")))
            for (key in json.keys()) {
                val pair = json.getJSONArray(key)
                // optString gives an empty string for a missing item, so ["a"] becomes ("a", "").
                items[key.toInt()] = Pair(pair.optString(0), pair.optString(1))
            }
        } catch (e: Exception) {
        }
        Table(items)
    }

    companion object {
        /**
         * Built on first access and shared after that.
         */
        @JvmStatic
        val instance: RemoteTexts by lazy { RemoteTexts() }
    }
}
