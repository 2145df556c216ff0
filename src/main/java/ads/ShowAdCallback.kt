/*
 * Bundles a show's handler, target, adapter and integer kind; handler and target are each stored
 * under two names.
 */
package ads

import adapters.AdAdapter
import android.view.KeyEvent
import listeners.AdEventHandler
import listeners.AdEventListener

class ShowAdCallback(
    listener: AdEventHandler,
    target: KeyEvent.Callback,
    val adapter: AdAdapter,
    val kind: Int
) {
    val callbackHolder: AdEventHandler = listener
    val view: Any = target
    val listener: AdEventListener = listener
    val target: Any = target
}
