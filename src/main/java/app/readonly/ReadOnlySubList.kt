/*
 * A fixed window over another read-only list: length is set once at construction and get shifts
 * each index by fromIndex.
 */
package app.readonly

import app.util.PathUtil
import java.util.RandomAccess

public class ReadOnlySubList<out E>(
    private val list: AbstractReadOnlyList<E>,
    private val fromIndex: Int,
    toIndex: Int
) : AbstractReadOnlyList<E>(), RandomAccess {

    private val length: Int

    init {
        PathUtil.checkRangeIndexes(fromIndex, toIndex, list.size)
        length = toIndex - fromIndex
    }

    public override val size: Int get() = length

    /**
     * Bounds are checked against the window, e.g. fromIndex 2, length 3 accepts 0..2 and reads
     * backing indices 2..4.
     */
    override fun get(index: Int): E {
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return list[fromIndex + index]
    }
}
