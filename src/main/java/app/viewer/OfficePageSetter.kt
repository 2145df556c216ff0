/*
 * Page-selection callback that passes one index to both showPage and showSlide on the activity's
 * office application. It is used by the page dialog that OfficeToolbarClickListener opens.
 */
package app.viewer

import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity

class OfficePageSetter(private val activity: OfficeViewerPageActivity) : (Int) -> Unit {
    override fun invoke(pageIndex: Int) {
        val application = activity.officeApplication
        application.showPage(pageIndex)
        val application1 = activity.officeApplication
        application1.showSlide(pageIndex)
    }
}
