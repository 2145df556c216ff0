/*
 * Base for immutable, index-addressed lists: subclasses supply size and get, and equality,
 * hashing, searches, iteration and views are all built on those two. Views share the backing
 * elements: j wraps the list in an o_2 that mirrors positions, and subList wraps a range in a q_2,
 * with empty results folded into the shared j0_2.e. The index-based mutators declared here are
 * final and throw, and serialization goes through a p_2 built from toArray.
 */
package com.google.common.collect

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.util.RandomAccess

/**
 * An immutable, random-access [List]. All mutating operations throw
 * [UnsupportedOperationException].
 */
abstract class r_2<E> : l_2<E>(), MutableList<E>, RandomAccess {
    /** Copies the elements into the given array and returns the number copied. */
    override fun b(os: Array<Any?>): Int {
        // os must hold at least size slots, since elements are written from index 0 upward.
        val size = this.size
        for (i in 0 until size) {
            os[i] = this[i]
        }
        return size
    }

    override fun contains(element: E): Boolean {
        return indexOf(element) >= 0
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is List<*>) {
            return false
        }
        val otherList: List<*> = other
        val size = this.size
        if (size != otherList.size) {
            return false
        }
        // Once sizes match, a RandomAccess list is compared by index, and any other list is walked
        // with two iterators in step.
        if (otherList is RandomAccess) {
            for (i in 0 until size) {
                if (this[i] != otherList[i]) {
                    return false
                }
            }
            return true
        } else {
            val thisIter = iterator()
            val thatIter: Iterator<*> = otherList.iterator()
            while (thisIter.hasNext()) {
                if (!thatIter.hasNext() || thisIter.next() != thatIter.next()) {
                    return false
                }
            }
            return !thatIter.hasNext()
        }
    }

    final override fun hashCode(): Int {
        var hashCode = 1
        val size = this.size
        for (i in 0 until size) {
            // Follows the List hash formula, so [1, 2] gives 31 * (31 * 1 + 1) + 2 = 994; a null
            // element makes the !! throw NullPointerException.
            hashCode = 31 * hashCode + get(i)!!.hashCode()
        }
        return hashCode
    }

    final override fun g_4(): t0_2<E> {
        return listIterator(0)
    }

    override fun iterator(): MutableIterator<E> {
        // When the caller does a for-each, this is the method used.
        return listIterator(0)
    }

    override fun listIterator(): MutableListIterator<E> {
        return listIterator(0)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun listIterator(index: Int): n_2<E> {
        kotlin.jvm.internal.k_2.n(index, size)
        // An empty list returns the shared iterator b, which already sits over the empty j0_2.e at
        // position 0.
        if (isEmpty()) {
            return b as n_2<E>
        }
        return n_2<E>(this, index)
    }

    override fun indexOf(element: E): Int {
        // A null element is never found, so it gives -1 here and in lastIndexOf.
        if (element == null) {
            return -1
        }
        for (i in 0 until this.size) {
            if (element == this[i]) {
                return i
            }
        }
        return -1
    }

    /** Returns a reversed view of this list. */
    open fun j(): r_2<E> {
        // A list of zero or one elements reads the same backward, so it is returned unchanged.
        return if (size <= 1) this else o_2<E>(this)
    }

    override fun lastIndexOf(element: E): Int {
        if (element == null) {
            return -1
        }
        for (i in this.size - 1 downTo 0) {
            if (element == this[i]) {
                return i
            }
        }
        return -1
    }

    @Suppress("UNCHECKED_CAST")
    override fun subList(fromIndex: Int, toIndex: Int): r_2<E> {
        kotlin.jvm.internal.k_2.o(fromIndex, toIndex, size)
        val length = toIndex - fromIndex
        // A range covering the whole list returns this list, an empty range the shared j0_2.e, and
        // anything else a q_2. For size 10, subList(2, 5) gives q_2(this, 2, 3).
        return when (length) {
            size -> this
            0 -> j0_2.e as r_2<E>
            else -> q_2<E>(this, fromIndex, length)
        }
    }

    final override fun add(index: Int, element: E) {
        throw UnsupportedOperationException()
    }

    final override fun addAll(index: Int, elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    final override fun removeAt(index: Int): E {
        throw UnsupportedOperationException()
    }

    final override operator fun set(index: Int, element: E): E {
        throw UnsupportedOperationException()
    }

    override fun writeReplace(): Any {
        // Written out as a p_2 holding the elements from toArray, because readObject below rejects
        // any stream that reads this class directly.
        return p_2(toArray())
    }

    /** Instances are only deserialized through their serialized form. */
    @Throws(InvalidObjectException::class)
    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Use SerializedForm")
    }

    companion object {
        @JvmField
        val b: n_2<Any?> = n_2<Any?>(j0_2.e, 0)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <E> h(size: Int, elements: Array<Any?>): j0_2<E> {
            // A size of 0 returns the shared empty j0_2.e whatever the array holds; any other size
            // passes the array and size to a new j0_2.
            return when (size) {
                0 -> j0_2.e as j0_2<E>
                else -> j0_2<E>(elements, size)
            }
        }
    }
}
