package input

import android.view.KeyEvent
import androidx.core.view.KeyEventDispatcher

// A component whose own key handling is reached through the key dispatcher.
interface KeyEventComponent : KeyEventDispatcher.Component {
    fun onKeyFallback(event: KeyEvent): Boolean

    override fun superDispatchKeyEvent(event: KeyEvent): Boolean = onKeyFallback(event)
}
