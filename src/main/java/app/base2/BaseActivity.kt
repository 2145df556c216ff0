/*
 * Supplies a fixed setup sequence for screens. attachBaseContext wraps the incoming context with
 * LocaleUtils. onCreate, which subclasses cannot override, sets the status bar color and icon
 * contrast, calls initSession, builds and installs the view binding, then runs initViews,
 * initListeners, initObservers and initData in that order. Subclasses provide the binding and the
 * hooks.
 */
package app.base2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import app.common.StringDecoder
import app.locale.LocaleUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Keeps the context as it was passed to attachBaseContext, before LocaleUtils wraps it.
     */
    @JvmField
    var attachedContext: Context? = null

    @JvmField
    var binding: ViewBinding? = null
    /**
     * Subclasses override this to tint the status bar; the default is transparent.
     */
    open fun getStatusBarColor(): Int = Color.TRANSPARENT
    /**
     * Returns true for any orientation other than portrait.
     */
    val isLandscape: Boolean get() = Configuration.ORIENTATION_PORTRAIT != resources.configuration.orientation

    public final override fun attachBaseContext(newBase: Context) {
        attachedContext = newBase
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, null))
    }

    override fun onBackPressed() {
        // Enabled callbacks, such as those registered by fragments, handle back first; the
        // activity's default behaviour runs only when none is enabled.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) onBackPressedDispatcher.onBackPressed()
        else super.onBackPressed()
    }


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility
        window.statusBarColor = getStatusBarColor()
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Status bar appearance follows the night mode setting (2 = night)
        insetsController.isAppearanceLightStatusBars = !(AppCompatDelegate.getDefaultNightMode() == 2)
        initSession()

        // The binding must be assigned before setContentView, because getBinding throws while it
        // is null.
        binding = createBinding()
        setContentView(getBinding().root)

        // These hooks run after the content view is installed, so they can reach the bound views.
        initViews()
        initListeners()
        initObservers()
        initData()

    }

    open fun initSession() {}
    abstract fun createBinding(): ViewBinding
    abstract fun initViews()
    abstract fun initListeners()
    open fun initObservers() {}
    abstract fun initData()

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned the
     * binding.
     */
    fun getBinding(): ViewBinding = binding ?: throw UninitializedPropertyAccessException(StringDecoder.decode(""))

    companion object {
        init {
            StringDecoder.decode("")
        }
    }
}
