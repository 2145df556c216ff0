package app.ui.base

import androidx.fragment.app.r1_2
import androidx.lifecycle.i1_2
import app.flow2.ActivityExtrasSupplier
import app.flow2.BaseListFragment
import app.session.FeedbackViewModel
import com.bumptech.glide.c_2
import coroutines.CoroutineLauncher
import strings.StringDecoder
import viewmodels.ViewModelLazyFactory

class ViewModelFragment : BaseListFragment() {

    companion object {
        const val FLAG = 0
    }

    val viewModelLazy: i1_2 = ViewModelLazyFactory.create(
        this,
        FeedbackViewModel::class,
        r1_2(this, 15),
        ActivityExtrasSupplier(this, 7),
        r1_2(this, 16)
    )

    override fun getToolbarTitle() = viewModel2.sourceTag

    override fun getDataFlow() = viewModel2.isLoading

    override fun refreshData() {
        viewModel2.trackEvent(StringDecoder.decode(""), viewModel2.sourceTag)
    }

    override fun updateUi() {
        viewModel2.trackEvent(StringDecoder.decode(""), "")
    }

    override fun setLoading(loading: Boolean) {
        CoroutineLauncher.launch(c_2.G(this), null, SetLoadingTask(this, loading, null), 3)
    }

    val viewModel2: FeedbackViewModel
        get() = viewModelLazy.value as FeedbackViewModel

}
