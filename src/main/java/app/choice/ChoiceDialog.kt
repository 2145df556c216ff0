/*
 * Shows a single-choice list built from choices, with the repository's current sort order
 * preselected. Confirm passes the adapter's selection to onSelected and then dismisses. choices is
 * read once, when initViews builds the adapter, so changing it after that does not change the list
 * shown.
 */
package app.choice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.base2.BaseDialogFragment
import app.home.HomeViewModel
import app.ui.binding.ChoiceDialogBinding

/** Lets the user pick one of [choices] (the order of the document lists); [onSelected] gets the pick. */
class ChoiceDialog : BaseDialogFragment<ChoiceDialogBinding>() {

    @JvmField
    var choices: Array<SortOrder> = SortOrder.values()

    @JvmField
    var onSelected: ((SortOrder) -> Unit)? = null

    private lateinit var adapter: ChoiceAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ChoiceDialogBinding.inflate(inflater, container)

    override fun initViews() {
        adapter = ChoiceAdapter(choices, HomeViewModel.getRepository().sortOrder)
        getBinding().list.layoutManager = LinearLayoutManager(requireContext())
        getBinding().list.adapter = adapter
    }

    override fun initListeners() {
        getBinding().confirmButton.setOnClickListener {
            // A null onSelected still lets the dialog close, and the pick is then dropped.
            onSelected?.invoke(adapter.selected)
            dismiss()
        }
    }
}
