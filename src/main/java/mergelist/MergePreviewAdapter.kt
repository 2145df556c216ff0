package mergelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.RecordInfo
import app.ui.binding.ItemTrashBinding
import java.util.Collections

/**
 * The files to merge, in merge order: each row shows the file's name and path and a remove icon
 * (checkBox view) that hands the file to onItemClick. Rows are reordered by MergePreviewTouchCallback.
 */
class MergePreviewAdapter : RecyclerView.Adapter<MergePreviewAdapter.Holder>() {

    var items: MutableList<RecordInfo> = ArrayList()

    var onItemClick: ((RecordInfo) -> Unit)? = null

    var onDataChanged: (() -> Unit)? = null

    class Holder(val binding: ItemTrashBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemTrashBinding.inflate(LayoutInflater.from(parent.context), parent)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            title.text = item.title
            subtitle.text = item.subtitle
            lockIcon.visibility = View.GONE
            checkBox.visibility = View.VISIBLE
            checkBox.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    /** Moves a row (drag and drop) and reports the change. */
    fun move(from: Int, to: Int) {
        if (from < 0 || to < 0 || from >= items.size || to >= items.size) return
        Collections.swap(items, from, to)
        notifyItemMoved(from, to)
        onDataChanged?.invoke()
    }
}
