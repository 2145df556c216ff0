package app.base2

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import strings.StringDecoder
import app.dialog.FileDetailsDialog
import app.executor.InsetsListener
import com.pelvivik.scanner.R
import g2.a_2
import q0.l1_2
import q0.m1_2
import q0.o0_2

abstract class BaseDialogFragment<T : a_2> : DialogFragment() {
    @JvmField
    var binding: a_2? = null

    fun getBinding(): a_2 = binding ?: throw UninitializedPropertyAccessException(StringDecoder.decode(""))
    open fun isDialogCancelable(): Boolean = this !is FileDetailsDialog

    open fun showDialog(m: FragmentManager) {
        show(m, "")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.h6)
        isCancelable = isDialogCancelable()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return getBinding().b()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            // Draw behind the system bars
            if (Build.VERSION.SDK_INT >= 30) m1_2.a(this, false) else l1_2.a(this, false)
            o0_2.u(decorView, InsetsListener(23))
            statusBarColor = Color.TRANSPARENT
        }

        initViews()
        initListeners()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): a_2
    abstract fun initViews()
    abstract fun initListeners()
}
