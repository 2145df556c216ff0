/*
 * Gives read-only collections isEmpty, contains, containsAll and toString, all built only on size
 * and iteration, so a subclass supplies just those two.
 */
package app.readonly

import com.ironsource.sdk.controller.a0_2

public abstract class AbstractReadOnlyCollection<out E> : Collection<E> {

    /**
     * Returns the size of this collection.
     */
    public abstract override val size: Int

    override fun isEmpty(): Boolean = size == 0


    /**
     * Linear scan with ==, so a null argument matches a null element.
     */
    override fun contains(element: @UnsafeVariance E): Boolean =  any { it == element }

    override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean =
        elements.all { contains(it) }

    override fun toString(): String = joinToString(", ", "[", "]", transform = a0_2(this, 16))
}
