/*
 * Immutable pair of a label and a float scale, with equality and hashing on both fields and a text
 * form built from a decoded prefix, the label and the scale.
 */
package app.config

import db.StringBuilderHelper
import strings.StringDecoder

class LabeledScale(val label: String, val scale: Float) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabeledScale) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        return label == other.label && scale.compareTo(other.scale) == 0
    }

    override fun hashCode(): Int {
        return 31 * label.hashCode() + java.lang.Float.floatToIntBits(scale)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(""))
        StringBuilderHelper.append(builder, label, "")
        return builder.append(scale).append(')').toString()
    }
}
