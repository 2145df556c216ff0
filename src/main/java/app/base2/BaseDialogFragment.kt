/*
 * Gives dialogs a common lifecycle. onCreate applies a dialog style and the cancelable flag.
 * onCreateView stores the binding from createBinding and returns its root. onViewCreated lets the
 * window draw edge to edge, pads its content by the system bar insets, then calls initViews and
 * initListeners. All three lifecycle methods are final, so subclasses only supply the binding and
 * the two hooks.
 */
package app.base2

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.StringDecoder
import app.dialog.FileDetailsDialog
import com.pelvivik.scanner.R
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {
    private var viewBinding: ViewBinding? = null
    val binding: T
        /**
         * JvmName keeps this getter from clashing with getBinding for Java callers, since both
         * would otherwise compile to the same method name.
         */
        @JvmName("bindingValue") get() = getBinding()

    @Suppress("UNCHECKED_CAST")
    fun getBinding(): T = (viewBinding ?: throw UninitializedPropertyAccessException(StringDecoder.decode(""))) as T
    /**
     * FileDetailsDialog instances are not cancelable by default; every other subclass is, unless
     * it overrides this.
     */
    open fun isDialogCancelable(): Boolean = this !is FileDetailsDialog
    open fun canCancel(): Boolean = isDialogCancelable()

    open fun showDialog(m: FragmentManager) {
        show(m, "")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is STYLE_NORMAL; the theme comes from the app's resources.
        setStyle(0, R.style.h6)
        // Read only in onCreate, so an override of canCancel takes effect when the fragment is
        // created.
        isCancelable = canCancel()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createBinding(inflater, container)
        return getBinding().root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            // Draw behind the system bars
            WindowCompat.setDecorFitsSystemWindows(this, false)
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, insets ->
                // Keep the dialog content clear of the system bars
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                // Returns the insets unconsumed so child views still receive them.
                insets
            }
            statusBarColor = Color.TRANSPARENT
        }

        initViews()
        initListeners()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding
    abstract fun initViews()
    abstract fun initListeners()
}
