package app.recyclebin

import androidx.lifecycle.lifecycleScope
import app.data.RecordInfo
import com.pelvivik.scanner.core.PDFApplication
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity
import kotlinx.coroutines.launch

/**
 * After a restore: puts the restored documents back at the top of the lists, reloads the bin,
 * then goes on as [RecycleBinAfterAction] says (home screen, or open the one restored file).
 */
class RestoreResultHandler(
    val activity: RecycleBinActivity,
    val items: List<*>,
    val finish: Boolean
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val restored = ArrayList((result as? List<*>)?.filterIsInstance<RecordInfo>() ?: emptyList())
        activity.lifecycleScope.launch {
            val repository = PDFApplication.mainViewModel
            for (record in restored) {
                val type = record.computeHash()
                if (type in 1..4) repository.listFor(type).add(0, record)
                repository.allFiles.add(0, record)
            }
            repository.refresh()
            repository.loadPages()
            if (restored.isNotEmpty()) RecycleBinAfterAction(activity, restored, finish).invoke()
        }
    }
}
