package app.guide

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

// A close button in the guide; tapping it runs the action.
class CloseAction(private val onClick: () -> Any?) : GuideAction {
    override fun createView(context: Context, dialog: GuideDialog): View =
        AppCompatImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { onClick() }
        }
}
