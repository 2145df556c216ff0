/*
 * Gathers a guide popup's anchor, actions, listener and padding through chainable setters, each
 * returning the builder, and hands them to GuideDialog in build().
 */
package app.guide

import android.view.View

// Builds a guide popup that points at an anchor view.
class GuideBuilder {
    private var anchor: View? = null
    private val actions = ArrayList<GuideAction>()
    private var listener: GuideListener? = null
    private var showOrder = 0
    private var radius = 0
    private var padding = 0
    private var round = false

    fun setAnchor(view: View) = apply { anchor = view }
    /**
     * Each call appends, and the dialog stacks the action views top to bottom in this order.
     */
    fun setPopupAction(action: GuideAction) = apply { actions.add(action) }
    fun setShowOrder(order: Int) = apply { showOrder = order }
    fun setListener(guideListener: GuideListener) = apply { listener = guideListener }
    fun setRadius(value: Int) = apply { radius = value }
    fun setPadding(value: Int) = apply { padding = value }
    fun setRound() = apply { round = true }

    fun build(): GuideDialog = GuideDialog(anchor, actions, listener, padding)
}
