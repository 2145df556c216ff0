/*
 * Screen fragment that shares HomeViewModel with its activity and handles the storage permission
 * during first setup. loadData starts ResultCollector on the view model's permission results, and
 * initData registers launchers that feed permission grants back to the view model. On a first run,
 * marked by a stored flag, it prompts for storage permission when it is missing and then clears
 * the flags. On later runs it refreshes the daily state once the screen is resumed, if the stored
 * time is not today.
 */
package app.startup2

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import app.base2.BaseFragment
import codec.StringCodec
import app.ui.binding.ScrollBarBinding
import app.home.HomeViewModel
import app.permission.StoragePermissionManager
import prompt.PermissionDialog
import app.pdf.files.KeyValueStore

class StartupFragment : BaseFragment<ScrollBarBinding>() {
    /**
     * activityViewModels returns the instance owned by the hosting activity, so ResultCollector
     * and other fragments see the same state.
     */
    val viewModel: HomeViewModel by activityViewModels()
    private val helper = StoragePermissionManager()

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ScrollBarBinding {
        return ScrollBarBinding.inflate(layoutInflater, viewGroup)
    }

    override fun loadData() {
        lifecycleScope.launch {
            viewModel.permissionResult.collect(ResultCollector(this@StartupFragment))
        }
    }


    override fun initData() {
        helper.registerLaunchers(this) { granted -> viewModel.onPermissionResult(granted) }
        // A prompt that the system restored with this screen gets its button's work again.
        childFragmentManager.fragments.filterIsInstance<PermissionDialog>().forEach { it.onConfirm = { helper.openStorageSettings() } }

        if (KeyValueStore(StringCodec.decode(""), true).get()) {
            if (!StoragePermissionManager.hasStoragePermission(requireActivity())) {
                PermissionDialog().also {
                    it.onConfirm = { helper.openStorageSettings() }
                }.show(childFragmentManager)
            }
            KeyValueStore(StringCodec.decode(""), true).set(false)
            KeyValueStore(StringCodec.decode(""), true).set(false)
        } else if (!DateUtils.isToday(KeyValueStore(StringCodec.decode(""), 0L).get())) {
            lifecycleScope.launchWhenResumed { viewModel.refreshDailyState() }
        }
    }

    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun initObservers() {
    }
}
