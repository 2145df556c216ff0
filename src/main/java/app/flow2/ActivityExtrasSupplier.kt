/*
 * Returns the host activity's default ViewModel creation extras to a ViewModel lookup. It
 * implements Function0, so an instance can be passed where a () -> CreationExtras lambda is
 * expected, as BaseListFragment does when it fetches HomeViewModel from the activity's store.
 */
package app.flow2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasSupplier(val fragment: Fragment, val variant: Int) : Function0<CreationExtras> {
    /**
     * Every variant, including unknown ones, returns the same activity extras. requireActivity
     * throws IllegalStateException when the fragment is not attached, so invoke it only after
     * attachment.
     */
    override fun invoke(): CreationExtras = when (variant) {
        0 -> fragment.requireActivity().defaultViewModelCreationExtras
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelCreationExtras
        3 -> fragment.requireActivity().defaultViewModelCreationExtras
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelCreationExtras
        6 -> fragment.requireActivity().defaultViewModelCreationExtras
        7 -> fragment.requireActivity().defaultViewModelCreationExtras
        8 -> fragment.requireActivity().defaultViewModelCreationExtras
        9 -> fragment.requireActivity().defaultViewModelCreationExtras
        10 -> fragment.requireActivity().defaultViewModelCreationExtras
        11 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
