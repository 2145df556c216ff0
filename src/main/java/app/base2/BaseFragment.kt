/*
 * Base for fragments that use a view binding. onCreate registers a back callback that finishes the
 * host activity by default. onCreateView stores the binding, and onViewCreated runs initViews,
 * initListeners, initObservers and initData in order. The first onResume calls loadData; the
 * dataLoaded flag limits that to one call per fragment instance, even when the view is recreated.
 */
package app.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.OnBackPressedCallback
import app.common.StringDecoder
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    var backCallback: OnBackPressedCallback? = null
    /**
     * Set on the first onResume; setting it back to false makes loadData run at the next resume.
     */
    var dataLoaded = false

    private var viewBinding: ViewBinding? = null
    val binding: T
        @JvmName("bindingValue") get() = getBinding()
    open fun finishActivity() {
        activity?.finish()
    }
    @Suppress("UNCHECKED_CAST")
    fun getBinding(): T = (viewBinding ?: throw UninitializedPropertyAccessException(StringDecoder.decode(""))) as T
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start, so while this fragment is at least started it takes back presses
        // ahead of the activity's default handling.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finishActivity()
        }
        activity?.onBackPressedDispatcher?.apply {
            // With the fragment as lifecycle owner, the callback is removed automatically when the
            // fragment is destroyed.
            addCallback(this@BaseFragment, backCallback!!)
        }

    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createBinding(inflater, container)
        return getBinding().root
    }

    final override fun onResume() {
        super.onResume()
        // Later resumes, such as returning from another screen, skip loading.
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
