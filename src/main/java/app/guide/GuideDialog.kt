/*
 * Shows the actions' views in a centred vertical column inside a full-screen PopupWindow dimmed
 * with translucent black, and tells the listener when it is shown and when it is dismissed.
 */
package app.guide

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

// A guide over the dimmed screen, next to its anchor view, with its actions.
class GuideDialog(
    private val anchor: View?,
    private val actions: List<GuideAction>,
    private val listener: GuideListener?,
    private val padding: Int
) {
    var dismissOnOutsideTouch = false
    private var window: PopupWindow? = null

    fun show(activity: Activity) {
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        for (action in actions) {
            action.createView(activity, this)?.let { content.addView(it) }
        }
        val popup = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.argb(160, 0, 0, 0)))
        // Read only after the action loop, because DismissAction sets this flag from createView.
        popup.isOutsideTouchable = dismissOnOutsideTouch
        // The column fills the screen, so a tap on it outside an action view counts as an outside
        // tap.
        content.setOnClickListener { if (dismissOnOutsideTouch) dismiss() }
        popup.setOnDismissListener { listener?.onDismiss() }
        // With NO_GRAVITY and zero offsets, the anchor (or the decor view when none is set) only
        // supplies the window to attach to.
        popup.showAtLocation(anchor ?: activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
        window = popup
        listener?.onShown()
    }

    fun dismiss() {
        window?.dismiss()
        window = null
    }
}
