package app.flow2

import app.choice.SortOrder
import app.home.HomeViewModel

/** Applies the order picked in the sort dialog to the document lists shown by [fragment]. */
class SelectionHandler(val fragment: BaseViewerFragment) : (SortOrder) -> Unit {
    override fun invoke(order: SortOrder) {
        HomeViewModel.getRepository().sortOrder = order
        fragment.getViewModel().observeItems(order, true)
    }
}
