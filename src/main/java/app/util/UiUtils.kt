/*
 * View and record helpers: showing and hiding views with an optional animation, a single reusable
 * toast, Glide image loading with rounded corners, building a RecordInfo from a path, and saving
 * session state through PdfDatabaseHolder.dao. The two suspend functions create a SessionRecord
 * for the record on demand before upserting it, so a record without extras gets one attached as a
 * side effect. adjustProgressAnimator retimes an int animator so that it runs on toward 100.
 */
package app.util

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.animation.SimpleAnimationListener
import app.common.AppContext
import app.common.StringDecoder
import app.data.DocumentTypes
import app.data.RecordInfo
import com.amaze.trashbin.TrashBinFile
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import pdf.password.FileHandle
import pdfcache.PdfDatabaseHolder
import pdfcache.SessionRecord
import java.io.File
import java.util.regex.Pattern
import kotlin.random.Random

object UiUtils {

    @JvmField
    val toast: Toast = Toast.makeText(AppContext.context, "", Toast.LENGTH_SHORT)

    @JvmStatic

    fun hide(view: View, animation: Animation?) {
        // Acts only on a fully visible view; the animation starts before the view becomes GONE, so
        // it plays as the view leaves.
        if (view.isVisible) {
            animation?.apply {
                view.startAnimation(this)
                setAnimationListener(SimpleAnimationListener { })
            }
            view.isVisible = false
        }
    }

    // Plays the animation on the view, whatever its visibility.
    fun animate(view: View, animation: Animation?) {
        animation?.let { view.startAnimation(it) }
    }

    @JvmStatic

    fun show(view: View, animation: Animation?) {
        // Only a GONE view is shown; an INVISIBLE view is left as it is.
        if (view.isGone) {
            animation?.apply {
                view.startAnimation(this)
                setAnimationListener(SimpleAnimationListener { })
            }
            view.isVisible = true
        }
    }

    @JvmStatic

    fun cleanFileName(file: TrashBinFile): String {
        var fileName = file.fileName
        // Any failure, such as a pattern without a first group, is swallowed and the name is
        // returned unchanged. Note that replace removes every occurrence of the built text, not
        // only the first.
        val pattern = StringDecoder.decode("")
        try {
            val p = Pattern.compile(pattern)
            val m = p.matcher(file.fileName)
            if (m.find()) {
                fileName = fileName.replace(
                    StringDecoder.decode("") + m.group(1) + StringDecoder.decode("") ,
                    ""
                )
            }
        } catch (e: Exception) {
        }
        return fileName
    }

    @JvmStatic

    fun loadRoundedImage(s: String, view: AppCompatImageView) {
        // Center-crops first and then rounds the corners by 10dp, converted to pixels.
        val requestOptions = RequestOptions()
            .transform(MultiTransformation(
                CenterCrop(),
                RoundedCorners(
                    FormatUtils.dpToPx(10f).toInt()
            )))

        Glide.with(view).load(s)
            .apply(requestOptions)
            .into(view)
    }

    @JvmStatic

    fun visibilityOf(z: Boolean): Int {
        // False maps to GONE rather than INVISIBLE, so the hidden view takes no layout space.
        return if (z) View.VISIBLE else View.GONE
    }

    @JvmStatic

    fun createFileItem(s: String?): RecordInfo? {
        if (s != null) {
            val file = File(s)
            val mimeType = DocumentTypes.getMimeType(file.path) ?: ""
            // The id is the current time plus a random offset from 1000 to 9999, so ids made in
            // the same millisecond usually differ.
            val fileItem = RecordInfo(
                (System.currentTimeMillis() + Random.nextLong(1000L, 10000L)),
                file.name ,
                s ,
                file.lastModified(),
                file.length(),
                mimeType,
                enabled = false
            )
            try {
                // completed is read only when both mime checks match, and the handle is closed
                // after reading; an exception leaves completed as this call found it.
                if (StringDecoder.decode("") == mimeType) {
                    if(StringDecoder.decode("") == DocumentTypes.getMimeType(fileItem.subtitle) ){
                        val fileHandle = FileHandle(fileItem.subtitle )
                        fileItem.completed = fileHandle.isCompleted()
                        fileHandle.close()
                    }
                }
            } catch (e: Exception) {
            }

            return fileItem
        }
        return null
    }

    @JvmStatic

    suspend fun updateStatus(record: RecordInfo, pinned: Boolean, copy: Boolean) {
        if (record.extras == null) {
            record.extras = SessionRecord(record.title, record.subtitle )
        }
        // A copy is stored without replacing the record's own session data
        val sessionRecord: SessionRecord? = if (copy) {
            // All six fields are copied and only the copy's pinned flag is changed, so
            // record.extras keeps its earlier pinned value.
            val extras = record.extras!!
            SessionRecord(
                extras.title,
                extras.summary,
                extras.timestamp,
                extras.count,
                extras.pinned,
                extras.archived
            )
        } else {
            record.extras
        }

        if (sessionRecord != null) {
            sessionRecord.pinned = pinned
        }
        PdfDatabaseHolder.dao.upsert(sessionRecord)
    }

    @JvmStatic

    suspend fun markAccessed(record: RecordInfo) {
        if (record.extras == null) {
            record.extras = SessionRecord(record.title, record.subtitle )
        }

        val sessionRecord: SessionRecord? = record.extras
        if (sessionRecord != null) {
            // Records the access: summary takes subtitle, timestamp takes the current time,
            // archived is set to true and title is refreshed from the record.
            val timestamp = System.currentTimeMillis()
            sessionRecord.summary = record.subtitle
            sessionRecord.timestamp = timestamp
            sessionRecord.archived = true
            sessionRecord.title = record.title
        }
        PdfDatabaseHolder.dao.upsert(sessionRecord)
    }

    /**
     * Restarts the animator from its current value towards 100 with an adjusted duration.
     */
    @JvmStatic
    fun adjustProgressAnimator(animator: ValueAnimator) {
        val progress = animator.animatedValue as Int
        // Example: value 50 with duration 20000 gives 10000, which is above 6000, so the rest runs
        // for 10000 ms; value 20 gives 4000, so the rest runs for 2000 ms.
        val duration = (progress / 100f * animator.duration).toLong()
        val newDuration = if (duration > 6000L) {
            Math.abs(animator.duration - duration)
        } else 2000L
        animator.setIntValues(progress, 100)
        animator.duration = newDuration
        // A paused animator keeps the new values and duration but is not restarted; otherwise
        // pause followed by start restarts it from the current progress.
        if(animator.isPaused) return
        animator.pause()
        animator.start()
    }

    @JvmStatic

    fun showToast(i: Int) {
        val s = AppContext.context.getString(i)
        toast.apply {
            // Cancelling first replaces any toast still on screen instead of queueing a second
            // one.
            cancel()
            setText(s)
            show()
        }
    }
}
