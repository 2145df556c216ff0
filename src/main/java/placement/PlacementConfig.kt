package placement

import adconfig.AdUnitConfig
import org.json.JSONObject
import pdfviewer.model.PdfItemInfo
import remoteconfig.RemoteConfig
import kotlin.random.Random

// The ad placements of the remote config: which ad units each placement tries, in which variant.
object PlacementConfig {
    @JvmStatic
    var configKey: String = ""

    @JvmStatic
    var adUnits: AdUnitConfig? = null

    // True when the placement JSON can be read.
    @JvmStatic
    fun validate(json: String?): Boolean = try {
        JSONObject(json ?: "")
        true
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun update(json: String?) {
        if (json != null && validate(json)) RemoteConfig.DEFAULT.load(json)
    }

    // One variant of the placement, drawn by the variants' weights.
    @JvmStatic
    fun pick(placement: String): List<PdfItemInfo> {
        val config = RemoteConfig.DEFAULT
        val variants = config.variants[placement] ?: return emptyList()
        if (variants.isEmpty()) return emptyList()
        val weights = config.weights[placement] ?: return variants[0]
        val total = weights.sum()
        if (total <= 0) return variants[0]
        var roll = Random.nextInt(total)
        for ((index, weight) in weights.withIndex()) {
            if (roll < weight) return variants.getOrElse(index) { variants[0] }
            roll -= weight
        }
        return variants[0]
    }
}
