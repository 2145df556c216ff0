/*
 * Turns each permission result from StartupFragment's view model into a child fragment. On SUCCESS
 * it shows a progress dialog and starts loadAndSave with a callback that dismisses the dialog,
 * then adds CompleteFragment. Any other result adds a ConfirmDialog that carries the result in its
 * arguments. Every emission ends by logging an event.
 */
package app.startup2

import android.app.Dialog

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import app.base2.BaseFragment
import codec.StringCodec
import complete.CompleteFragment
import app.dialogs2.ConfirmDialog
import progress.ProgressDialog
import result.Result

class ResultCollector(private val fragment: StartupFragment) : FlowCollector<Result> {

    override suspend fun emit(value: Result) {
        val baseFragment: androidx.fragment.app.Fragment
        if (Result.SUCCESS == value) {
            val progressDialog = ProgressDialog(fragment.requireActivity())
            progressDialog.show()
            val viewModel = fragment.viewModel
            val onFinished = { progressDialog.dismiss() }
            // The dialog is dismissed only when loadAndSave invokes the callback; CompleteFragment
            // is added without waiting for it.
            viewModel.viewModelScope.launch {
                viewModel.loadAndSave(onFinished)
            }
            baseFragment = CompleteFragment.newInstance()
        } else {
            baseFragment = ConfirmDialog().apply { arguments = bundleOf(StringCodec.decode("") to value)
            }
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        transaction.add(baseFragment, baseFragment.javaClass.name)
        // Allows the add even if the fragment's state has already been saved.
        transaction.commitAllowingStateLoss()

        fragment.viewModel.logEvent(StringCodec.decode(""), "")
    }
}
