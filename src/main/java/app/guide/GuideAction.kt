package app.guide

import android.content.Context
import android.view.View

// One element of a guide popup.
interface GuideAction {
    // The view shown for this action, or null when it only changes behaviour.
    fun createView(context: Context, dialog: GuideDialog): View?
}
