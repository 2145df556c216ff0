/*
 * Builds read-only list behaviour on get and size: iterators and sub-lists wrap this list, while
 * search, equality and hashing walk it in order. equals and hashCode follow the List contract, so
 * any List holding equal elements in the same order compares equal.
 */
package app.readonly

import app.core.ArrayIterator

/**
 * Implementation of the list that throws [UnsupportedOperationException] on the attempt to modify it.
 */
public abstract class AbstractReadOnlyList<out E> : AbstractReadOnlyCollection<E>(), List<E> {

    override fun iterator(): Iterator<E> = ArrayIterator(this)

    override fun listIterator(): ListIterator<E> = ReadOnlyListIterator(this, 0)

    override fun listIterator(index: Int): ListIterator<E> = ReadOnlyListIterator(this, index)

    override fun subList(fromIndex: Int, toIndex: Int): List<E> = ReadOnlySubList(this, fromIndex, toIndex)

    override fun indexOf(element: @UnsafeVariance E): Int {
        var index = 0
        for (item in this) {
            if (item == element) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Scans backwards from the end, so the first match found is the last one in the list.
     */
    override fun lastIndexOf(element: @UnsafeVariance E): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) {
                // By the ListIterator contract, nextIndex() after previous() is the index just
                // returned; e.g. searching a in [a, b, a] yields 2.
                return iterator.nextIndex()
            }
        }
        return -1
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        // Sizes are compared first so otherIterator.next() cannot run past the other list's end.
        if (size != other.size) return false
        val otherIterator = other.iterator()
        for (element in this) {
            if (element != otherIterator.next()) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var hashCode = 1
        for (element in this) {
            // Same 31-based formula as List.hashCode, with null counted as 0; e.g. [1, 2] gives
            // (1*31+1)*31+2 = 994.
            hashCode = hashCode * 31 + (element?.hashCode() ?: 0)
        }
        return hashCode
    }
}
