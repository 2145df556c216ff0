/*
 * Shows each locale by its name in its own language with a radio check mark, and moves the single
 * check when a row is tapped; selectedLocale reads the chosen one and throws on an empty list.
 */
package language

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

// The language list: one row per locale (its own name), one of them chosen.
class LocaleListAdapter(private val locales: List<Locale>) : RecyclerView.Adapter<LocaleListAdapter.Row>() {
    var selectedIndex = 0

    val selectedLocale: Locale
        get() = locales[selectedIndex]

    class Row(val view: AppCompatCheckedTextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val view = AppCompatCheckedTextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setCheckMarkDrawable(android.R.drawable.btn_radio)
        /**
         * 16 dp in pixels, for example 44 at density 2.75.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        return Row(view)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val locale = locales[position]
        // For example, French shows as "français".
        holder.view.text = locale.getDisplayName(locale)
        holder.view.isChecked = position == selectedIndex
        holder.view.setOnClickListener {
            val previous = selectedIndex
            // The holder's position is read at tap time, and both the old and the new row are
            // rebound so only one stays checked.
            selectedIndex = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedIndex)
        }
    }

    override fun getItemCount(): Int = locales.size
}
