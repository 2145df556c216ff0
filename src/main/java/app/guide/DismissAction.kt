package app.guide

import android.content.Context
import android.view.View

// A tap outside the guide closes it.
class DismissAction : GuideAction {
    override fun createView(context: Context, dialog: GuideDialog): View? {
        dialog.dismissOnOutsideTouch = true
        return null
    }
}
