package app.flow2

import androidx.lifecycle.lifecycleScope
import app.data.RecordInfo
import app.dialog2.ConfirmDialog
import app.filelist.actions.DeferredListAction
import app.filelist.actions.FileListFragment
import app.home.runBody
import app.recyclebin.DeleteAllSuspend
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity
import kotlinx.coroutines.launch

/**
 * An action run later (a dialog's button), chosen by [kind], on [owner] with [arg]:
 * 0 opens the action sheet of one file (a list screen), 1 asks to confirm the action on one file
 * (the file list screen), 2 deletes the given recycle-bin items for good; 3 and 4 serve the office viewer's
 * loading dialog (run the open step after the screen is drawn, open the record's file).
 */
class DeferredAction(
    @JvmField
    val kind: Int,
    @JvmField
    val owner: Any,
    @JvmField
    val arg: Any?
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> (owner as BaseListFragment).showActionSheet(arrayListOf(arg as RecordInfo))
            1 -> {
                val fragment = owner as FileListFragment
                val items = listOf(arg as RecordInfo)
                val confirm = ConfirmDialog()
                confirm.onConfirm = DeferredListAction(fragment, items, 0)
                confirm.onCancel = DeferredListAction(fragment, items, 1)
                confirm.showDialog(fragment.parentFragmentManager)
            }
            // office viewer: 3 runs the given action once the screen is drawn, 4 opens the record's file
            3 -> (owner as OfficeViewerPageActivity).getBinding().root.post { (arg as Function0<*>).invoke() }
            4 -> (owner as OfficeViewerPageActivity).officeApplication.openFile((arg as RecordInfo).path)
            else -> {
                val activity = owner as RecycleBinActivity
                val items = arg as List<*>
                activity.lifecycleScope.launch { runBody(DeleteAllSuspend(activity, items, null)) }
            }
        }
    }
}
