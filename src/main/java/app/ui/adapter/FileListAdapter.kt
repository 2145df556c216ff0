/*
 * Shows RecordInfo rows in a RecyclerView and tracks which are selected. updateItems diffs the
 * held items against a new list with ItemDiffCallback, then replaces them with copies and rebuilds
 * selectedItems from each record's enabled flag. The diff's payload lists reach the three-argument
 * onBindViewHolder, which patches single views instead of rebinding the whole row. getFilter
 * snapshots items into filteredItems on its first run, and each later full bind hands that list to
 * the row's click listeners.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding
import codec.StringDecoder
import androidx.viewbinding.ViewBindings
import com.pelvivik.scanner.R
import app.data.DocumentTypes
import app.data.RecordInfo
import filter.FileFilter
import pair.DiffPair
import util.flags.ActiveFlag
import util.flags.EnabledFlag
import util.flags.NameChangePayload
import util.flags.VisibleFlag
import selection.MergeSelectionFragment
import app.flow2.ToggleSelectionListener
import app.util.FormatUtils
import app.util.UiUtils

class FileListAdapter(
    @JvmField
    val selectable: Boolean,
    listener: ToggleSelectionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Assigning a ToggleSelectionListener here requires that type to also be a FileItemListener,
     * and updateItems casts it back to read kind and owner.
     */
    val listener: FileItemListener = listener

    @JvmField
    var lastUpdate: Long = 0
    @JvmField
    val animationDuration: Long = 550

    @JvmField
    val items = ArrayList<RecordInfo>()
    val selectedItems = ArrayList<RecordInfo>()
    /**
     * Null until getFilter first runs.
     */
    var filteredItems: ArrayList<RecordInfo>? = null
    @JvmField
    var filterActive = false

    override fun getItemCount(): Int = items.size

    /**
     * A null newList changes nothing. Only items holds copies, while selectedItems keeps the
     * caller's own objects.
     */
    fun updateItems(newList: List<RecordInfo>?) {
        val lists = DiffPair(items, newList)
        if (lists.oldList != null && lists.newList != null) {
            DiffUtil.calculateDiff(ItemDiffCallback(lists)).dispatchUpdatesTo(this)
        }
        newList?.let { list ->
            items.clear()
            selectedItems.clear()
            for (item in list) {
                items += RecordInfo.copyOf(item)
                if (item.enabled) {
                    selectedItems += item
                }
            }
            // True only for a non-empty list with every record enabled: 3 of 3 gives true, while 2
            // of 3 or an empty list gives false.
            val allSelected = itemCount == selectedItems.size && itemCount != 0
            val callback = listener as ToggleSelectionListener
            // Only the merge selection screen reacts to the "all selected" state
            when (callback.kind) {
                0 -> (callback.owner as MergeSelectionFragment).setLoading(allSelected)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val viewHolder = holder as PageViewHolder
        // Payloads are the lists built by ItemDiffCallback.getChangePayload; entries that are not
        // lists, and unknown flag types, are skipped.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload is List<*>) {
                    for (item in payload) {
                        when (item) {
                            is NameChangePayload -> viewHolder.binding.subtitle.text = item.value
                            is ActiveFlag -> viewHolder.updateSelection(item.status)
                            is EnabledFlag -> viewHolder.binding.icon1.isSelected = item.enable
                            is VisibleFlag -> viewHolder.binding.icon2.visibility = UiUtils.visibilityOf(item.isVisible)
                            else -> {}
                        }
                    }
                }
            }
        } else {
            // With no payload the row gets a full bind.
            onBindViewHolder(viewHolder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PageViewHolder
        val filtered = filteredItems
        val listener = listener
        // The record is picked by adapterPosition, not by the position argument.
        val item = items[viewHolder.adapterPosition]
        val name = item.title
        val binding = viewHolder.binding
        binding.subtitle.setText(name)
        // The second line joins the formatted startTime, a decoded separator and endTime formatted
        // as a file size.
        binding.title.setText(FormatUtils.formatTimestamp(item.startTime) + StringDecoder.decode("") + FormatUtils.formatFileSize(item.endTime))
        binding.icon4.setImageResource(DocumentTypes.getIconRes(DocumentTypes.getFileTypeCode(item.sourceUrl ?: "")))
        // A record without extras shows as not pinned.
        val pinned = item.extras?.pinned ?: false
        binding.icon1.isSelected = pinned
        viewHolder.updateSelection(item.enabled)
        binding.icon2.visibility = UiUtils.visibilityOf(item.completed)
        // Both PageItemClickListener instances get the same state, record and filteredItems
        // reference as they stand at bind time, and differ only in their last argument, 0 for
        // icon3 and 1 for the whole row.
        binding.icon3.setOnClickListener(PageItemClickListener(viewHolder.state, listener, viewHolder, filtered, item, 0))
        binding.icon1.setOnClickListener(SelectClickListener(listener, viewHolder, filtered, item))
        binding.root.setOnClickListener(PageItemClickListener(viewHolder.state, listener, viewHolder, filtered, item, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bz, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.i6
        // Each lookup first sets missingId, so the error below names the first absent view,
        // checked in the order i6, ip, is_, jg, ss, su.
        val icon1 = ViewBindings.findChildViewById<View>(view, R.id.i6) as AppCompatImageView?
        if (icon1 != null) {
            missingId = R.id.ip
            val icon2 = ViewBindings.findChildViewById<View>(view, R.id.ip) as AppCompatImageView?
            if (icon2 != null) {
                missingId = R.id.is_
                val icon3 = ViewBindings.findChildViewById<View>(view, R.id.is_) as AppCompatImageView?
                if (icon3 != null) {
                    missingId = R.id.jg
                    val icon4 = ViewBindings.findChildViewById<View>(view, R.id.jg) as AppCompatImageView?
                    if (icon4 != null) {
                        missingId = R.id.ss
                        val title = ViewBindings.findChildViewById<View>(view, R.id.ss) as AppCompatTextView?
                        if (title != null) {
                            missingId = R.id.su
                            val subtitle = ViewBindings.findChildViewById<View>(view, R.id.su) as AppCompatTextView?
                            if (subtitle != null) {
                                val layout = view as ConstraintLayout
                                val binding = ImageTextBinding(layout, icon1, icon2, icon3, icon4, title, subtitle, 0)
                                return PageViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message appends that id's resource name to
        // a decoded prefix.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun getFilter(): Filter {
        // Only the first call copies items, and every call builds a new FileFilter over the
        // existing list.
        if (filteredItems == null) {
            filteredItems = ArrayList(items)
        }
        return FileFilter(this)
    }

    companion object {
        @JvmStatic
        fun beforeDelimiter(adapter: FileListAdapter, s: String): String {
            val indexOf = s.indexOf(StringDecoder.decode(""))
            return s.substring(0, if (indexOf == -1) s.length else indexOf)
        }
    }
}
