package app.guide

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

// A text in the guide; tapping it runs the action.
class TextAction(private val text: String, private val onClick: () -> Any?) : GuideAction {
    override fun createView(context: Context, dialog: GuideDialog): View =
        AppCompatTextView(context).apply {
            text = this@TextAction.text
            setTextColor(Color.WHITE) // over the dimmed screen
            setOnClickListener { onClick() }
        }
}
