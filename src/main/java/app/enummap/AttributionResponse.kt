/*
 * Holds the network, campaign id and status code parsed from a 200 attribution response; toString
 * builds a custom label.
 */
package app.enummap

import strings.StringDecoder

data class AttributionResponse(
    val network: String,
    val campaignId: String,
    val statusCode: Int
) {
    override fun toString(): String =
        StringDecoder.decode("") + network + "" + campaignId + "" + statusCode + ")"
}
