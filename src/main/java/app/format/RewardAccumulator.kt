/*
 * Keeps a running total in RemoteConfigCache.defaultOffset and turns it into a RewardResult once
 * it clears the mark stored in defaultAlpha plus a minimum from Position. Both values live in
 * companion state, so every instance shares them, and reset zeroes both.
 */
package app.format

import codec.StringDecoder
import app.layout2.Position
import app.config.RemoteConfigCache
import app.config.RewardResult
import java.math.BigDecimal

class RewardAccumulator(
    val thresholds: Position?,
    val prefs: RemoteConfigCache,
) : AmountConverter {

    /**
     * A stale cache returns null with nothing stored, but past that check the new total is saved
     * even when null follows. Example: offset 3 plus 2 gives 5; alpha 0 picks left, say 4, so 5 >=
     * 0 + 4 returns RewardResult(5.0) and alpha becomes 5.
     */
    override fun convert(decimal: BigDecimal): RewardResult? {
        if (!prefs.isCacheFresh()) return null

        val acc = BigDecimal((RemoteConfigCache.defaultOffset.value as Number).toFloat().toString())
        val updated = acc.add(decimal)
        RemoteConfigCache.defaultOffset.value = updated.toFloat()
        StringDecoder.decode("")
        acc.toString()
        StringDecoder.decode("")
        updated.toString()
        RemoteConfigCache.decodeKey()

        val conf = thresholds ?: return null

        val threshold = BigDecimal((RemoteConfigCache.defaultAlpha.value as Number).toFloat().toString())
        val minValue = if (threshold <= BigDecimal.ZERO) conf.left else conf.top

        StringDecoder.decode("")
        RemoteConfigCache.decodeKey()
        val required = threshold + BigDecimal(minValue.toString())
        if (updated < required) return null

        val remainder = updated - threshold
        val result = RewardResult(remainder.toDouble())
        StringDecoder.decode("")
        updated.toString()
        RemoteConfigCache.decodeKey()
        RemoteConfigCache.defaultAlpha.value = updated.toFloat()
        return result
    }

    override fun reset() {
        RemoteConfigCache.defaultOffset.value = 0f
        RemoteConfigCache.defaultAlpha.value = 0f
    }
}
