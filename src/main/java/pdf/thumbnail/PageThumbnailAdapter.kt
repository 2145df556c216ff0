/*
 * Feeds a RecyclerView with PDF page thumbnails. Construction launches ThumbnailLoadContinuation
 * on the IO dispatcher with this adapter; the two openDocument methods, also exposed as companion
 * statics, turn a page record or a Uri plus password into a DocumentCore. A full bind cancels the
 * holder's previous job and launches BindPageContinuation with the current thumbnail size,
 * selection and render filter. Partial binds use two String payloads: selectionPayload only
 * toggles selected state, and thumbnailPayload rebinds at the current size. selectPage and
 * setLandscape update state and post those payloads, while getItemCount reports the itemCount
 * field.
 */
package pdf.thumbnail

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.data.RecordInfo
import app.quarevel.DocumentCore
import app.quarevel.SeekableStream
import app.util.FormatUtils
import app.viewer2.ActivityHolder
import app.ui.binding.PageThumbnailItemBinding
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import common.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PageThumbnailAdapter(

    @JvmField val page: RecordInfo?,

    @JvmField val uri: Uri?,

    private var landscape: Boolean,

    @JvmField val fileName: String,

    activity: PdfViewerPageActivity,

    ) :

    RecyclerView.Adapter<PageViewHolder>() {

    companion object {

        // Static forms of the document loaders, for the Java continuations.
        @JvmStatic
        suspend fun openDocumentFromPage(owner: PageThumbnailAdapter, page: RecordInfo, password: String): DocumentCore? =
            owner.openDocumentFromPage(page, password)

        @JvmStatic
        suspend fun openDocumentFromUri(owner: PageThumbnailAdapter, context: Context, uri: Uri, password: String): DocumentCore? =
            owner.openDocumentFromUri(context, uri, password)

        /**
         * Matched by String equality in the payload bind; any other payload is ignored.
         */
        var selectionPayload: String = StringDecoder.decode("")

        var thumbnailPayload: String = StringDecoder.decode("")

    }

    @JvmField val context: Context = activity

    /**
     * Starts at 0; whoever sets it must also notify the adapter, since RecyclerView reads the
     * count only through getItemCount.
     */
    @JvmField
    var itemCount = 0x0

    /**
     * Must be non-null before the first view holder is created, or the !! in onCreateViewHolder
     * throws.
     */
    @JvmField
    var documentSource: DocumentCore? = null

    var selectedPosition = 0x0

    var renderFilter: ActivityHolder? = null

    init {

        // The job runs on a fresh IO scope that the adapter does not keep.
        CoroutineScope(Dispatchers.IO).launch(block = ThumbnailLoadContinuation(this, null))

    }

    override fun getItemCount(): Int {

        return itemCount

    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {

        // Size, selection and filter are read now, so the launched job uses bind-time values even
        // if selectPage or setLandscape changes them later.
        val pageSize = getPageSize()

        val selectedPosition = selectedPosition

        val renderFilter = renderFilter

        // A recycled holder may still run the job for its previous position; cancelling it stops
        // that job before the new one starts.
        holder.job?.let { it.cancel() }

        holder.job = holder.scope.launch(block = BindPageContinuation(holder, pageSize, position, selectedPosition, renderFilter, null))

    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int, payloads: MutableList<Any>) {

        when {

            payloads.isEmpty() -> onBindViewHolder(holder, position)

            else -> {

                payloads.forEach {

                    when (it) {

                        is String -> {

                            when (it) {

                                selectionPayload -> {

                                    // Example: selectPage(5) after 2 posts selectionPayload to
                                    // rows 2 and 5; row 2 computes false and row 5 true, so only
                                    // the highlight changes and the thumbnail is not reloaded.
                                    val selected = position == selectedPosition

                                    holder.binding.rootLayout.isSelected = selected
                                    holder.binding.selectionImage.isSelected = selected

                                }

                                thumbnailPayload -> {

                                    // Called after setLandscape so the row redraws at the swapped
                                    // size.
                                    holder.bind(getPageSize(), position, selectedPosition)

                                }

                            }

                        }

                    }

                }

            }

        }

    }

    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): PageViewHolder {

        val itemView = LayoutInflater.from(view.context).inflate(R.layout.c7, view,

            false)

        // Id of the first required child view that could not be found.
        var missingId = R.id.i2

        val thumbnailImage = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.i2)

        if (thumbnailImage != null) {

            missingId = R.id.ij

            val selectionImage = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.ij)

            if (selectionImage != null) {

                missingId = R.id.o1

                val progressBar = ViewBindings.findChildViewById<ProgressBar>(itemView, R.id.o1)

                if (progressBar != null) {

                    missingId = R.id.sj

                    val pageNumberText = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.sj)

                    if (pageNumberText != null) {

                        // The cast requires the inflated root to be a ConstraintLayout, otherwise
                        // it throws ClassCastException.
                        val layout = itemView as ConstraintLayout

                        val binding = PageThumbnailItemBinding(layout, thumbnailImage, selectionImage, progressBar, pageNumberText)

                        return PageViewHolder(binding, documentSource!!)

                    }

                }

            }

        }

        // Reached only when one of the four lookups returned null; missingId then holds that
        // view's id, whose resource name goes into the exception message.
        val resourceName = itemView.resources.getResourceName(missingId)

        throw NullPointerException(StringDecoder.decode("").concat(resourceName))

    }

    /**
     * Example: landscape gives 70 by 51 dp and portrait 51 by 70 dp, each converted to pixels and
     * truncated to Int.
     */
    fun getPageSize(): Point {

        return when {

            landscape -> Point(FormatUtils.dpToPx(70f).toInt(), FormatUtils.dpToPx(51f).toInt())

            else -> Point(FormatUtils.dpToPx(51f).toInt(), FormatUtils.dpToPx(70f).toInt())

        }

    }

    fun selectPage(position: Int, view: RecyclerView) {

        val layoutManager = view.layoutManager

        // Scrolls only when the target row has no laid-out view, so a visible row causes no jump.
        if (layoutManager != null && layoutManager.findViewByPosition(position) == null) view.scrollToPosition(position)

        val lastSelectedPosition = selectedPosition

        selectedPosition = position

        // Old and new rows both get selectionPayload; if they are the same position, that row is
        // simply notified twice.
        notifyItemRangeChanged(lastSelectedPosition, 0x1, selectionPayload)

        notifyItemRangeChanged(selectedPosition, 0x1, selectionPayload)

    }

    fun setLandscape(value: Boolean) {

        if (landscape != value) {

            landscape = value

            // Only an actual change rebinds, and every row gets thumbnailPayload.
            notifyItemRangeChanged(0x0, itemCount, thumbnailPayload)

        }

    }

    /**
     * Any Exception from creating the stream or opening the document yields null, so callers treat
     * null as failure.
     */
    suspend fun openDocumentFromUri(context: Context, uri: Uri, password: String): DocumentCore? {

        return try {

            DocumentCore().open(SeekableStream(context, uri),

                StringDecoder.decode(""), password)

        } catch (e: Exception) {

            null

        }

    }

    /**
     * Like openDocumentFromUri, but the stream comes from page.subtitle and page.sourceUrl is
     * passed as the second argument of open.
     */
    suspend fun openDocumentFromPage(page: RecordInfo, password: String): DocumentCore? {

        return try {

            DocumentCore().open(SeekableStream(page.subtitle),

                page.sourceUrl, password)

        } catch (e: Exception) {

            null

        }

    }

}
