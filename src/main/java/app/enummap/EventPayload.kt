/*
 * Wraps an event name and value; EventReporter sends toJson's output as the install referrer.
 */
package app.enummap

import org.json.JSONObject
import strings.StringDecoder

data class EventPayload(
    val eventName: String?,
    val eventValue: String?
) {
    fun toJson(): String {
        return JSONObject().apply {
            // org.json drops a key whose value is null, so null fields are left out.
            put(StringDecoder.decode(""), eventName)
            put(StringDecoder.decode(""), eventValue)
        }.toString()
    }

    override fun toString(): String =
        StringDecoder.decode("") + eventName + "" + eventValue + ")"
}
