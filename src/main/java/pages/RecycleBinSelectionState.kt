package pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.RecordInfo
import app.recycle.RecycleClickListener
import app.ui.binding.ItemTrashBinding
import recordlist.RecycleBinFragment

/**
 * List of files to pick from, with a check box each (RecordInfo.enabled). A click toggles the file
 * (RecycleClickListener case 1), keeps selectedItems in click order and reports the count to onSelectionChanged.
 */
class RecycleBinSelectionState : RecyclerView.Adapter<RecycleBinFragment>() {

    @JvmField
    val items = ArrayList<RecordInfo>()

    @JvmField
    val selectedItems = ArrayList<RecordInfo>()

    @JvmField
    var onSelectionChanged: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleBinFragment {
        val binding = ItemTrashBinding.inflate(LayoutInflater.from(parent.context), parent)
        return RecycleBinFragment(binding)
    }

    override fun onBindViewHolder(holder: RecycleBinFragment, position: Int) {
        val item = items[position]
        with(holder.binding) {
            title.text = item.title
            subtitle.text = item.subtitle
            lockIcon.visibility = if (item.completed) View.VISIBLE else View.GONE
            checkBox.visibility = View.VISIBLE
            checkBox.isSelected = item.enabled
            root.setOnClickListener(RecycleClickListener(1, item, holder, this@RecycleBinSelectionState))
        }
    }
}
