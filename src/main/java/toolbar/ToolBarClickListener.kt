/*
 * Maps one button of the toolbar to its action, fixed by the kind given at construction: tool
 * kinds call selectTool with the clicked view's id, a page status and a display mode, and the two
 * last kinds call search.
 */
package toolbar

import android.view.View
import com.pelvivik.scanner.ui.views.tool.MultiFuncToolBar
import pagestate.DisplayMode
import pagestate.PageStatus

// Clicks on MultiFuncToolBar: 0-2 text markup tools, 3 ink, 4 previous hit, 5 next hit.
class ToolBarClickListener(private val toolBar: MultiFuncToolBar, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // A kind other than 0 to 4 falls through to search(false).
        when (kind) {
            0 -> toolBar.selectTool(v.id, PageStatus.SELECT, DisplayMode.HIGHLIGHT)
            1 -> toolBar.selectTool(v.id, PageStatus.SELECT, DisplayMode.UNDERLINE)
            2 -> toolBar.selectTool(v.id, PageStatus.SELECT, DisplayMode.STRIKE_OUT)
            3 -> toolBar.selectTool(v.id, PageStatus.DRAW, DisplayMode.INK)
            4 -> toolBar.search(true)
            else -> toolBar.search(false)
        }
    }
}
