/*
 * Holds two indices and two untyped lists, with equals and hashCode covering all four fields. The
 * accessor properties alias those same fields instead of keeping separate state, so writing
 * through them changes equality too.
 */
package snapshot

import pdfviewer.model.ConfigUtil
import strings.StringDecoder

class Snapshot {

    @JvmField
    var startIndex = 0

    @JvmField
    var endIndex = 0

    @JvmField
    val items: MutableList<Any?> = ArrayList()

    @JvmField
    val labels: MutableList<Any?> = ArrayList()

    // Names the toolbar uses: hit pages, their quads, and the current hit on the page.
    val pages: MutableList<Any?>
        get() = items
    /**
     * The unchecked cast checks no elements, so an element that is not an array fails only when it
     * is used as one.
     */
    @Suppress("UNCHECKED_CAST")
    val pageQuads: List<Array<*>?>
        get() = labels as List<Array<*>?>
    /**
     * Setting boxIndex writes endIndex, so it changes equals, hashCode and toString.
     */
    var boxIndex: Int
        get() = endIndex
        set(value) {
            endIndex = value
        }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is Snapshot) return false

        if (startIndex != other.startIndex) return false

        if (endIndex != other.endIndex) return false

        if (items != other.items) return false

        if (labels != other.labels) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, with the multiplier 31, so equal
     * snapshots hash alike.
     */
    override fun hashCode(): Int {

        var result = startIndex

        result = 31 * result + endIndex

        result = 31 * result + items.hashCode()

        result = 31 * result + labels.hashCode()

        return result
    }

    override fun toString(): String {

        val sb = StringBuilder()

        sb.append(StringDecoder.decode(""))

        ConfigUtil.appendField(sb, startIndex, "")

        ConfigUtil.appendField(sb, endIndex, "")

        sb.append(items)

        sb.append(StringDecoder.decode(""))

        sb.append(labels)

        sb.append(')')

        return sb.toString()
    }
}
