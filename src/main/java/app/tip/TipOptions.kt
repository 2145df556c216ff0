package app.tip

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** How a tip is shown over a view: its content, where (gravity, vertical offset), background and how long. */
class TipOptions() {
    var contentView: View? = null
    var gravity: Int = Gravity.BOTTOM
    var offsetY: Int = 0
    var backgroundColor: Int = 0
    var duration: Int = 0

    constructor(other: TipOptions) : this() {
        contentView = other.contentView
        gravity = other.gravity
        offsetY = other.offsetY
        backgroundColor = other.backgroundColor
        duration = other.duration
    }
}

/** Shows [options]' content in a popup over this view and closes it after [TipOptions.duration] ms. */
fun View.showTip(options: TipOptions) {
    val content = options.contentView ?: return
    val popup = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    popup.setBackgroundDrawable(ColorDrawable(options.backgroundColor))
    popup.isOutsideTouchable = true
    popup.showAtLocation(this, options.gravity, 0, options.offsetY)
    if (options.duration > 0) postDelayed({ if (popup.isShowing) popup.dismiss() }, options.duration.toLong())
}
