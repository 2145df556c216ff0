/*
 * Holds the already-looked-up views of the recycle-bin screen as fields. The nested bindings group
 * the card pair, the list-with-progress panel and the search-bar panel.
 */
package bindings

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.CardPairBinding
import app.ui.binding.ListProgressBinding
import app.ui.binding.SearchBarBinding2

/** Views of the recycle-bin screen (R.layout.a2). */
class RecycleBinBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val layout: LinearLayout,
    @JvmField val cardPair: CardPairBinding,
    @JvmField val listPanel: ListProgressBinding,
    @JvmField val detailPanel: SearchBarBinding2,
    @JvmField val titleText: AppCompatTextView
) : ViewBinding {
    /**
     * The ConstraintLayout passed first is the root that ViewBinding users attach to the window.
     */
    override fun getRoot(): View = rootView
}
