/*
 * Holds typed preferences for a remotely fetched layout config and turns the config JSON into a
 * Placement. parseConfig reads an optional array of scales through CombinerFunction(0) and an
 * optional position object, leaving each absent section null. isCacheFresh decides from
 * lastFetchedAt whether a new fetch is due.
 */
package app.config

import app.config3.Preference
import app.layout2.Mode
import app.layout2.Placement
import app.layout2.Position
import errors.Failures
import org.json.JSONObject
import strings.StringDecoder
import java.util.concurrent.TimeUnit

object RemoteConfigCache {

    val defaultZoom = Preference(StringDecoder.decode(""), 0F)
    val lastFetchedAt = Preference(StringDecoder.decode(""), 0L)
    val defaultCount = Preference(StringDecoder.decode(""), 0)
    val defaultRatio = Preference(StringDecoder.decode(""), 0f)
    val defaultAlpha = Preference(StringDecoder.decode(""), 0f)
    val defaultOffset = Preference(StringDecoder.decode(""), 0f)

    fun decodeKey() {
        StringDecoder.decode("")
    }

    // Returns null when the JSON cannot be parsed.
    fun parseConfig(json: String): Placement? {
        try {
            val root = JSONObject(json)
            val scalesKey = StringDecoder.decode("")
            val readFloat = CombinerFunction(0)
            val scalesArray = root.optJSONArray(scalesKey)
            val scales: ArrayList<Any>?
            if (scalesArray == null) {
                scales = null
            } else {
                scales = ArrayList()
                // Flag 0 always returns a Float, so the null check never drops anything;
                // unreadable entries stay in the list as NaN.
                for (i in 0 until scalesArray.length()) {
                    val value = readFloat.invoke(scalesArray, i)
                    if (value != null) {
                        scales.add(value)
                    }
                }
            }
            val positionJson = root.optJSONObject(StringDecoder.decode(""))
            val position = if (positionJson != null) {
                Position(
                    positionJson.optDouble(StringDecoder.decode("")).toFloat(),
                    positionJson.optDouble(StringDecoder.decode("")).toFloat(),
                    if (positionJson.optInt(StringDecoder.decode("")) == 1) Mode.ALTERNATE else Mode.DEFAULT
                )
            } else null
            return Placement(
                scales,
                position
            )
        } catch (e: Throwable) {
            // Every failure, including a bad cast, is reported and collapsed into null, so callers
            // cannot tell malformed JSON from other errors.
            Failures.capture(e)
            return null
        }
    }

    // True when the last fetch happened less than a day ago.
    fun isCacheFresh() = System.currentTimeMillis() - (lastFetchedAt.value as Number).toLong() <= TimeUnit.DAYS.toMillis(1)
}
