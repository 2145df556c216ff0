/*
 * Presents another r_2 in reverse order without copying it, by mapping each position i to size - 1
 * - i in the backing list c. Searches swap first and last occurrence to match, and reversing the
 * view again hands back c itself.
 */
package com.google.common.collect

/** A reversed view of an [r_2]. */
class o_2<E>(@JvmField @Transient val c: r_2<E>) : r_2<E>() {
    override val size: Int
        get() = c.size

    override operator fun get(index: Int): E {
        kotlin.jvm.internal.k_2.h(index, size)
        // For size 5, index 0 reads c[4] and index 4 reads c[0].
        val reversed = size - 1 - index
        return c[reversed]
    }

    override fun indexOf(element: E): Int {
        // The first match in reversed order is the last match in c, so lastIndexOf is used and its
        // position mirrored.
        val index = c.lastIndexOf(element)
        return if (index >= 0) reversedIndex(index) else -1
    }

    override fun contains(element: E): Boolean {
        return c.contains(element)
    }

    override fun lastIndexOf(element: E): Int {
        val index = c.indexOf(element)
        return if (index >= 0) reversedIndex(index) else -1
    }

    override fun f(): Boolean {
        return c.f()
    }

    override fun subList(fromIndex: Int, toIndex: Int): r_2<E> {
        // The half-open range flips to [size - toIndex, size - fromIndex) in c and is then
        // reversed again. For size 5, subList(1, 3) reverses c.subList(2, 4).
        kotlin.jvm.internal.k_2.o(fromIndex, toIndex, size)
        return c
            .subList(size - toIndex, size - fromIndex)
            .j()
    }

    override fun j(): r_2<E> {
        return c
    }

    override fun iterator(): MutableIterator<E> {
        return listIterator(0)
    }

    override fun listIterator(): MutableListIterator<E> {
        return listIterator(0)
    }

    private fun reversedIndex(index: Int): Int {
        return size - 1 - index
    }
}
