/*
 * Handles the viewer toolbar's clicks, with one listener per action code. Code 0 goes back, 1
 * flips the orientation, 2 opens the search bar, 3 opens the page dialog for the current record,
 * and any other code runs the search. Analytics events carry the view model's replaceQuery. The
 * search bar is shown here, but focusing it is left to an OfficeDeferredAction posted afterwards.
 */
package app.viewer

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.events.EventTracker
import androidx.lifecycle.viewModelScope
import app.ui.binding.ToolbarScreenBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.item.PageToolbarHolder
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity
import com.wxiwei.office.addone.OfficeGlobalConfigManager
import common.StringDecoder
import app.data.RecordInfo
import app.dialog2.LazyProvider
import app.util.UiUtils
import com.pelvivik.scanner.R

class OfficeToolbarClickListener(
    val activity: OfficeViewerPageActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        var manager: InputMethodManager? = null
        when (action) {
            0 -> {
                activity.onBackPressed()
                return
            }

            1 -> {
                EventTracker.logEvent(StringDecoder.decode(""),activity.viewModel.replaceQuery)
                // The global landscape flag is set to the opposite of isLandscape. The requested
                // orientation is 1 (SCREEN_ORIENTATION_PORTRAIT) when the activity is landscape
                // and 0 (SCREEN_ORIENTATION_LANDSCAPE) otherwise.
                OfficeGlobalConfigManager.getInstance().isLandscape.set(!activity.isLandscape)
                activity.setRequestedOrientation(if (activity.isLandscape) {
                    1
                } else {
                    0
                })
                return
            }

            2 -> {
                EventTracker.logEvent(StringDecoder.decode(""),activity.viewModel.replaceQuery)
                // 0 is View.VISIBLE and 8 is View.GONE, so the search layout takes the place of
                // the title and options rows.
                activity.binding.searchBar.searchLayout.setVisibility(0)
                activity.binding.searchBar.titleLayout.setVisibility(8)
                activity.binding.searchBar.optionsLayout.setVisibility(8)
                val binding = activity.binding as ToolbarScreenBinding
                // Posting to the root view runs the focus and keyboard step on a later main-thread
                // message, after these visibility changes.
                val deferred = OfficeDeferredAction(activity, 1)
                binding.getRoot().post(deferred)
                return
            }

            3 -> {
                // With no current record the click does nothing.
                if (activity.viewModel.currentPage.value != null) {
                    val provider = LazyProvider(6)
                    val o = activity.viewModel.currentPage.value
                    val record = o as RecordInfo
                    val o1 = activity.viewModel.currentPage.value
                    // The dialog receives the record's computeHash() as its page index, together
                    // with the application's page count.
                    val pageIndex = (o1 as RecordInfo).computeHash()
                    val application = activity.officeApplication
                    val pagesCount = application.getPagesCount()
                    val pageSetter = OfficePageSetter(activity)
                    // When the dialog reports a choice, the event is logged and AdLoadCoroutine is
                    // launched in the view model's scope with the record and the pinned flag. That
                    // scope lasts as long as the view model, not the dialog.
                    val callback = { pinned: Boolean ->
                        activity.viewModel.report(StringDecoder.decode(""))
                        activity.viewModel.viewModelScope.launch(block = AdLoadCoroutine(record, pinned, null) as suspend CoroutineScope.() -> Unit)
                        Unit
                    }
                    val query = activity.viewModel.searchQuery
                    PageToolbarHolder(provider, record, pageIndex, pagesCount, pageSetter, callback, query, false).showDialog(activity.supportFragmentManager)
                }
                return
            }

            else -> {
                val text = activity.binding.searchBar.searchInput.getText().toString()
                val application = activity.officeApplication
                // The result of find decides navigate mode. It also sets the content layout's
                // visibility from !find and the toolbar's from find, so the two always get
                // opposite inputs.
                val find = application.find(text)
                activity.binding.toolBar.setNavigateMode(find)
                val input = activity.binding.searchBar.searchInput
                val systemService = input.getContext().getSystemService(StringDecoder.decode(""))
                if (systemService is InputMethodManager) {
                    manager = systemService
                }
                if (manager != null) {
                    // The keyboard is hidden through the search input's window token; flag 0 adds
                    // no hide conditions.
                    manager.hideSoftInputFromWindow(input.getWindowToken(), 0)
                }
                val binding = activity.binding
                val visibility = UiUtils.visibilityOf(!find)
                binding.contentLayout.setVisibility(visibility)
                activity.binding.toolBar.setVisibility(UiUtils.visibilityOf(find))
                return
            }
        }
    }
}
