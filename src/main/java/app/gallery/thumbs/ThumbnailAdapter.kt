/*
 * Displays a fixed number of page thumbnails in a RecyclerView and binds each one asynchronously.
 * Each full bind cancels the holder's previous job and launches a new one on the holder's
 * dispatcher, which runs SelectionStateCoroutine with the selection list, position, pixel bounds,
 * page callback and page count read at bind time. A Boolean payload bypasses that and only redraws
 * the selection mark. Building the adapter immediately launches BitmapLoadCoroutine on
 * Dispatchers.Default, and [loader] must be non-null before RecyclerView asks for a view holder.
 */
package app.gallery.thumbs

import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.data.RecordInfo
import app.quarevel.DocumentCore
import app.quarevel.SeekableStream
import app.strings.StringDecoder
import app.ui.binding.ToolbarBinding
import app.home.runBody
import app.util.FormatUtils
import com.pelvivik.scanner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Thumbnail adapter
 */
class ThumbnailAdapter(
    @JvmField
    val source: RecordInfo,
    @JvmField
    val path: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Item count reported by getItemCount and passed to every bind as pageSize; with 0 nothing is
     * bound.
     */
    @JvmField
    var count = 0
    /**
     * Handed to every new PhotoViewHolder; onCreateViewHolder dereferences it with !!, so it must
     * be set before the first holder is created.
     */
    @JvmField
    var loader: DocumentCore? = null

    // page selection
    @JvmField
    var pageList
            : ((Int, Int) -> Unit)? = null
    /**
     * Passed by reference to each bind, so later changes to this list are seen by jobs already
     * launched.
     */
    @JvmField
    val pending = arrayListOf<Int>()

    /** Redraws the selection mark of [count] thumbnails from [start] (payload: selected or not). */
    fun refreshSelection(start: Int, count: Int, selected: Boolean) {
        // A Boolean payload routes RecyclerView to the payload overload below, which only calls
        // setSelectedState instead of a full rebind.
        notifyItemRangeChanged(start, count, selected)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pvh = holder as PhotoViewHolder
        // Recomputed on every bind: 100 by 139 dp converted to pixels and truncated to Int.
        val bounds = Point(
            FormatUtils.dpToPx(100.0f).toInt(),
            FormatUtils.dpToPx(139.0f).toInt()
        )

        // pageList and count are copied at bind time; the list itself stays shared with the
        // adapter.
        val selected = pending
        val updater = pageList
        val pageSize = count
        // A recycled holder may still be running the job of its earlier position; cancelling it
        // leaves only the latest binding's job running for this holder.
        pvh.job?.let {
            // cancel the job of the previous binding
            it.cancel()
        }
        // The job is kept on the holder so the next bind of the same holder can cancel it.
        pvh.job = pvh.dispatcher.launch {
            pvh.bind(selected, position, bounds, updater, pageSize)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val pvh = holder as PhotoViewHolder

        // check incoming payload
        if (payloads.isNullOrEmpty()) {
            // render whole item
            onBindViewHolder(pvh, position)
        } else {
            // Payloads are applied in order, so when several are queued the last Boolean decides
            // the mark; non-Boolean payloads are ignored.
            payloads.forEach {
                if (it is Boolean) {
                    pvh.setSelectedState(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PhotoViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.c5, parent, false)
        // Tracks the child currently being looked up so the error below can name the first one not
        // found.
        var id = R.id.i2
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.i2)
        if (image != null) {
            id = R.id.j9
            val overlay = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.j9)
            if (overlay != null) {
                id = R.id.o1
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.o1)
                if (progress != null) {
                    // The root view is cast to ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    val layout = view as ConstraintLayout
                    val binding = ToolbarBinding(layout, image, overlay, progress, 0)
                    // Throws NullPointerException if loader has not been set yet.
                    return PhotoViewHolder(binding, loader!!)
                }
            }
        }
        // a required child view is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        // The exception message ends with the full resource name of the missing child.
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun getItemCount() = count

    companion object {
        /**
         * Opens a DocumentCore over the record's subtitle as a seekable stream, with its sourceUrl
         * and [path]; any Exception during loading yields null instead of propagating.
         */
        @JvmStatic
        suspend fun loadThumbnail(adapter: ThumbnailAdapter, record: RecordInfo, path: String): DocumentCore? {
            return try {
                DocumentCore().load(
                    SeekableStream(record.subtitle),
                    record.sourceUrl,
                    path
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    init {
        // The scope is created here and not stored, so the launched coroutine is tied to no
        // lifecycle and runs alongside the rest of the adapter setup.
        CoroutineScope(Dispatchers.Default).launch(block = BitmapLoadCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** Binds one page thumbnail: selection mark and click, then the page bitmap (SelectionStateCoroutine). */
private suspend fun PhotoViewHolder.bind(
    selected: ArrayList<Int>,
    position: Int,
    bounds: Point,
    updater: ((Int, Int) -> Unit)?,
    pageSize: Int
) {
    // Runs SelectionStateCoroutine through runBody with the values captured in onBindViewHolder.
    runBody(SelectionStateCoroutine(this, selected, position, bounds, updater, pageSize, null))
}
