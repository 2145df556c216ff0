package app.records

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.RecordInfo

/** Adapter of a list of documents whose rows can be taken out; [onRemoved] runs after each removal. */
abstract class ItemRemover : RecyclerView.Adapter<FileListHolder>() {
    @JvmField
    val items = ArrayList<RecordInfo>()

    @JvmField
    var onRemoved: (() -> Unit)? = null
}

/** Row holder of an [ItemRemover] list. */
class FileListHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
