package items

import android.content.Context
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

// A piece of a guide popup.
abstract class PopupItem {
    abstract fun createView(context: Context): View
}

// Empty room above the popup's content.
class PopupSpacerItem : PopupItem() {
    override fun createView(context: Context): View = Space(context).apply {
        minimumHeight = (context.resources.displayMetrics.density * 24).toInt()
    }
}

// A line of text that runs [action] when tapped.
class PopupTextItem(private val text: String, private val action: () -> Unit) : PopupItem() {
    override fun createView(context: Context): View = TextView(context).apply {
        text = this@PopupTextItem.text
        setOnClickListener { action() }
    }
}

// A tappable mark that runs [action].
class PopupOptionItem(private val action: () -> Unit) : PopupItem() {
    override fun createView(context: Context): View = AppCompatImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_search)
        setOnClickListener { action() }
    }
}
