/*
 * Parses a JSON document into per-key settings, lists of variant item lists and matching weight
 * lists, plus three root strings. load parses the entries array first, then reads the root strings
 * and stores the raw text only if nothing threw. Any exception is printed and swallowed, so maps
 * filled before the failure keep their entries.
 */
package remoteconfig

import callbacks.Callback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pdfviewer.model.ConfigSetting
import pdfviewer.model.PdfItemInfo
import strings.StringDecoder

class RemoteConfig {

    var rawJson: String = ""

    var configId: String = ""

    /**
     * For each key, the variant list at index j pairs with the weight at index j in weights.
     */
    val variants = mutableMapOf<String, MutableList<MutableList<PdfItemInfo>>>()

    val settings = mutableMapOf<String, ConfigSetting>()

    val weights = mutableMapOf<String, MutableList<Int>>()

    var callback: Callback? = null

    var versionName = StringDecoder.decode("")

    var region = StringDecoder.decode("")

    var locale = StringDecoder.decode("")

    /**
     * A missing key yields a fresh default setting that is not stored in the map.
     */
    fun getSettings(key: String): ConfigSetting =
        settings[key] ?: ConfigSetting(0, 30, 0, false, true)

    fun load(json: String) {

        try {

            val root = JSONObject(json)

            val entries = root.getJSONArray(StringDecoder.decode(""))

            parseEntries(entries)

            locale = root.optString(StringDecoder.decode(""))

            versionName = root.optString(StringDecoder.decode(""))

            region = root.optString(StringDecoder.decode(""))

            // Assigned last, so rawJson changes only after the whole parse succeeded.
            rawJson = json

        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    @Throws(JSONException::class)
    fun parseEntries(entries: JSONArray) {

        // Each entry overwrites all three maps for its key, so when a key repeats the later entry
        // wins.
        for (i in 0 until entries.length()) {

            val obj = entries.getJSONObject(i)

            // An entry without a key is stored under the empty string, so such entries replace one
            // another.
            val key = obj.optString(StringDecoder.decode(""), "")

            val maxRetries = obj.optInt(StringDecoder.decode(""), 0)

            val timeoutMs = obj.optInt(StringDecoder.decode(""))

            val showLoading =
                obj.optBoolean(StringDecoder.decode(""))

            val useFallback =
                obj.optBoolean(StringDecoder.decode(""), true)

            val cacheExpirationMs =
                obj.optLong(StringDecoder.decode(""))

            // getJSONArray throws when the array is absent, which stops parsing of the rest of the
            // entries and propagates to load.
            val variantsArray =
                obj.getJSONArray(StringDecoder.decode(""))

            val variantList = ArrayList<MutableList<PdfItemInfo>>()

            val weightList = ArrayList<Int>()

            for (j in 0 until variantsArray.length()) {

                val v = variantsArray.getJSONObject(j)

                // A variant without a weight counts as 100, so two unweighted variants give
                // weights [100, 100].
                val weight = v.optInt(StringDecoder.decode(""), 100)

                val slots = v.getJSONArray(StringDecoder.decode(""))

                val items = ArrayList<PdfItemInfo>()

                for (k in 0 until slots.length()) {

                    val s = slots.getJSONObject(k)

                    val firstText = s.optString(StringDecoder.decode(""), "")

                    val secondText = s.optString(StringDecoder.decode(""), "")

                    val thirdText = s.optString(StringDecoder.decode(""), "")

                    val fourthText = s.optString(StringDecoder.decode(""), "")

                    val number = s.optInt(StringDecoder.decode(""), 0)

                    val flag = s.optBoolean(StringDecoder.decode(""), false)

                    // Every item carries the key of the entry it belongs to.
                    items.add(
                        PdfItemInfo(
                            key,
                            firstText,
                            secondText,
                            thirdText,
                            flag,
                            fourthText,
                            number
                        )
                    )
                }

                variantList.add(items)

                weightList.add(weight)
            }

            weights[key] = weightList

            variants[key] = variantList

            // The constructor takes cacheExpirationMs before showLoading, which is a different
            // order from the reads above.
            settings[key] = ConfigSetting(
                maxRetries,
                timeoutMs,
                cacheExpirationMs,
                showLoading,
                useFallback
            )
        }
    }

    companion object {

        /**
         * Shared empty instance; its maps are mutable, so writes to it are seen by every user.
         */
        val DEFAULT = RemoteConfig()

        /**
         * Null input is treated as empty text. Text longer than 3000 characters is cut into chunks
         * of at most 3000: for 7000 characters, index 0 to 2 gives the ranges [0,3000),
         * [3000,6000) and [6000,7000), with remaining falling from 4000 to 1000 to 0.
         */
        fun logLong(message: String?) {

            val text = message ?: ""

            val maxLogSize = 3000

            val length = text.length

            StringDecoder.decode("")

            if (length > maxLogSize) {

                var index = 0

                var remaining = length

                while (remaining > 0) {

                    // The last chunk ends at text.length instead of the next multiple of 3000,
                    // which keeps substring in range.
                    val endIndex =
                        if (remaining > maxLogSize) (index + 1) * maxLogSize else text.length

                    val chunk = text.substring(index * maxLogSize, endIndex)

                    remaining -= chunk.length

                    index++
                }
            }

            StringDecoder.decode("")
        }
    }
}
