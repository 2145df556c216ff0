/*
 * Tells DiffUtil how two RecordInfo lists in a DiffPair relate: rows match by recordId, count as
 * unchanged when six fields agree, and otherwise yield a list of flag objects that
 * FileListAdapter's payload bind applies view by view. Both lists must be non-null, which
 * FileListAdapter checks before creating it.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import app.data.RecordInfo
import pair.DiffPair
import util.flags.ActiveFlag
import util.flags.EnabledFlag
import util.flags.NameChangePayload
import util.flags.VisibleFlag

class ItemDiffCallback(val lists: DiffPair) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = lists.oldList!!.size

    override fun getNewListSize(): Int = lists.newList!!.size

    override fun areItemsTheSame(i: Int, j: Int): Boolean {
        return lists.oldList!![i].recordId == lists.newList!![j].recordId
    }

    override fun areContentsTheSame(i: Int, j: Int): Boolean {
        val old: RecordInfo = lists.oldList!![i]
        val new: RecordInfo = lists.newList!![j]
        return old.title == new.title &&
            old.subtitle == new.subtitle &&
            old.startTime == new.startTime &&
            old.extras?.pinned == new.extras?.pinned &&
            old.enabled == new.enabled &&
            old.completed == new.completed
    }

    /**
     * Only title, enabled, pinned and completed produce entries, and a null extras is sent as
     * unpinned. Example: a record whose title and completed changed yields NameChangePayload then
     * VisibleFlag.
     */
    override fun getChangePayload(i: Int, j: Int): ArrayList<Any> {
        val old: RecordInfo = lists.oldList!![i]
        val new: RecordInfo = lists.newList!![j]
        val payloads = ArrayList<Any>()
        if (old.title != new.title) {
            payloads.add(NameChangePayload(new.title))
        }
        if (old.enabled != new.enabled) {
            payloads.add(ActiveFlag(new.enabled))
        }
        if (old.extras?.pinned != new.extras?.pinned) {
            payloads.add(EnabledFlag(new.extras?.pinned ?: false))
        }
        if (old.completed != new.completed) {
            payloads.add(VisibleFlag(new.completed))
        }
        return payloads
    }
}
