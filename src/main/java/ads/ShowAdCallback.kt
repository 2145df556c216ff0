package ads

import adapters.AdAdapter
import android.view.KeyEvent
import kotlin.jvm.internal.BaseLambda
import listeners.AdEventHandler
import listeners.AdEventListener

class ShowAdCallback(
    listener: AdEventHandler,
    target: KeyEvent.Callback,
    val adapter: AdAdapter,
    val kind: Int
) : BaseLambda() {
    val listener: AdEventListener = listener
    val target: Any = target
}
