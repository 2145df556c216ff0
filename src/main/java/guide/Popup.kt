/*
 * Stacks each item's view in a centred column inside a full-screen focusable PopupWindow tinted
 * black at config.alpha, then tells the listener it was shown; dismiss closes that window, and any
 * dismissal reaches the listener.
 */
package guide

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import dialog.DialogListener
import items.PopupItem
import popup.PopupBuilder

// A guide popup over a dimmed screen, showing its items next to the target view.
class Popup(
    private val config: PopupBuilder.Config,
    private val items: List<PopupItem>,
    private val listener: DialogListener?,
) {
    private var window: PopupWindow? = null

    fun show(activity: Activity) {
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            for (item in items) {
                addView(item.createView(activity))
            }
        }
        // Full width and height with focus, so the tint covers the window and the popup takes
        // touches and the back key.
        val popup = PopupWindow(
            content,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        popup.setBackgroundDrawable(ColorDrawable(Color.argb(config.alpha, 0, 0, 0)))
        popup.isOutsideTouchable = config.outsideTouchable
        popup.setOnDismissListener { listener?.onDismiss() }
        // Only the anchor's window is used; the content is placed at its top-left corner.
        val anchor = config.targetView ?: activity.window.decorView
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
        window = popup
        listener?.onShow()
    }

    fun dismiss() {
        window?.dismiss()
        window = null
    }
}
