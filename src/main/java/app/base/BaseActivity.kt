/*
 * Activity base that serves as its own LifecycleOwner through a LifecycleRegistry and routes key
 * events via KeyEventDispatcher. onCreate registers the lifecycle dispatcher so that lifecycle
 * events reach the registry. onKeyFallback lets the dispatcher reach Activity's stock key handling
 * without recursing into the overridden dispatchKeyEvent.
 */
package app.base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.KeyEventDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import input.KeyEventComponent
import support.LifecycleSupport

abstract class BaseActivity : Activity(), LifecycleOwner, KeyEventComponent {

    val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleSupport.registerLifecycleDispatcher(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The decor view gets the event first; otherwise it goes through the key dispatcher.
        val decorView: View? = window.decorView
        if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
            return true
        }
        return KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event)
    }

    /**
     * Declared final so subclasses cannot skip the decor-view pre-dispatch for shortcut keys.
     */
    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView: View? = window.decorView
        if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
            return true
        }
        return super.dispatchKeyShortcutEvent(event)
    }

    // Gives the key dispatcher access to the platform's own key handling.
    final override fun onKeyFallback(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    @Suppress("DEPRECATION")
    override fun onSaveInstanceState(outState: Bundle) {
        // Marks the lifecycle CREATED before the platform saves state, so observers see the
        // downgrade first.
        lifecycleRegistry.markState(Lifecycle.State.CREATED)
        super.onSaveInstanceState(outState)
    }

}
