package app.base2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import strings.StringDecoder
import app.locale.LocaleUtils
import g2.a_2
import i.l_2
import i.q_2
import app.shared.c_2
import q0.l2_2
import q0.m2_2
import q0.n2_2
import ta.d_2

abstract class BaseActivity : l_2() {
    var attachedContext: Context? = null

    @JvmField
    var binding: a_2? = null
    open fun getStatusBarColor(): Int = Color.TRANSPARENT
    fun isLandscape(): Boolean = Configuration.ORIENTATION_PORTRAIT != resources.configuration.orientation

    public final override fun attachBaseContext(newBase: Context) {
        attachedContext = newBase
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, null))
    }

    override fun onBackPressed() {
        if (k().g) k().c()
        else super.onBackPressed()
    }


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility
        window.statusBarColor = getStatusBarColor()
        val decorCompat = d_2(window.decorView)
        val sdkInt = Build.VERSION.SDK_INT
        val insetsController: c_2 = if (sdkInt >= 30) n2_2(window, decorCompat)
        else if (sdkInt >= 26) m2_2(window, decorCompat)
        else l2_2(window, decorCompat)
        // Status bar appearance follows the night mode setting (2 = night)
        insetsController.B(!(q_2.b == 2))

        binding = createBinding()
        setContentView(getBinding().b())

        initViews()
        initListeners()
        initObservers()
        initData()

    }

    abstract fun createBinding(): a_2
    abstract fun initViews()
    abstract fun initListeners()
    abstract fun initObservers()
    abstract fun initData()

    fun getBinding(): a_2 = binding ?: throw UninitializedPropertyAccessException(StringDecoder.decode(""))

    companion object {
        init {
            StringDecoder.decode("")
        }
    }
}
