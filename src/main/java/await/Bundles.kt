package await

import android.os.Bundle
import core.KeyValue

// Builds a Bundle of string extras from key/value pairs.
object Bundles {
    @JvmStatic
    fun fromPairs(vararg pairs: KeyValue): Bundle {
        val bundle = Bundle()
        for (pair in pairs) bundle.putString(pair.key, pair.value)
        return bundle
    }
}
