package app.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.q0_2
import strings.StringDecoder
import g2.a_2

abstract class BaseFragment<T : a_2> : Fragment() {
    var backCallback: q0_2? = null
    var dataLoaded = false

    @JvmField
    var binding: a_2? = null
    open fun finishActivity() {
        activity?.finish()
    }
    fun getBinding(): a_2 = binding ?: throw UninitializedPropertyAccessException(StringDecoder.decode(""))
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): a_2

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backCallback = q0_2(this, 1)
        activity?.k()?.apply {
            a(this@BaseFragment, backCallback!!)
        }

    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return getBinding().b()
    }

    final override fun onResume() {
        super.onResume()
        if (dataLoaded) return
        dataLoaded = true
        loadData()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        initObservers()
        initData()
    }

    abstract fun initViews()

    abstract fun initListeners()

    abstract fun initObservers()

    abstract fun initData()
    abstract fun loadData()
}
