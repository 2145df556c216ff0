/*
 * Exposes the d elements of e that start at offset c, translating each position by adding c.
 * Nested sublists are cut directly from e, so views never stack on one another.
 */
package com.google.common.collect

/**
 * A sublist view of an [r_2], covering [d] elements starting at offset [c].
 */
class q_2<E>(
    @JvmField val e: r_2<E>,
    @JvmField @Transient val c: Int,
    @JvmField @Transient val d: Int) : r_2<E>() {
    override val size: Int
        get() = d

    override operator fun get(index: Int): E {
        kotlin.jvm.internal.k_2.h(index, d)
        // With c = 3, index 0 reads e[3].
        return e[index + c]
    }

    override fun subList(fromIndex: Int, toIndex: Int): r_2<E> {
        kotlin.jvm.internal.k_2.o(fromIndex, toIndex, d)
        return e.subList(fromIndex + c, toIndex + c)
    }

    override fun iterator(): MutableIterator<E> {
        return listIterator(0)
    }

    override fun listIterator(): MutableListIterator<E> {
        return listIterator(0)
    }

    override fun f(): Boolean {
        return true
    }

    override fun c(): Array<Any?>? {
        return e.c()
    }

    override fun e(): Int {
        // This view's bounds come from e's own start: e.e() plus c here, and that plus d in d()
        // below.
        return e.e() + c
    }

    override fun d(): Int {
        return e.e() + c + d
    }
}
