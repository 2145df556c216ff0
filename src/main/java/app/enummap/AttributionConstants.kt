/*
 * Holds attribution key names and preference-backed flags. The three string fields start with
 * literal defaults, but init reassigns each from StringDecoder, so readers only ever see the
 * reassigned values.
 */
package app.enummap

import prefs.Preference
import strings.StringDecoder

object AttributionConstants {
    @JvmField
    var KEY_NETWORK: String = "network"
    @JvmField
    var KEY_CAMPAIGN_ID: String = "campaign_id"
    @JvmField
    var ORGANIC: String = "organic"

    init {
        KEY_NETWORK = StringDecoder.decode("")
        KEY_CAMPAIGN_ID = StringDecoder.decode("")
        ORGANIC = StringDecoder.decode("")
    }

    val firstRunFlag by Preference(StringDecoder.decode(""), false)
    val networkPref by Preference(StringDecoder.decode(""), "")
    val campaignPref by Preference(StringDecoder.decode(""), "")
}
