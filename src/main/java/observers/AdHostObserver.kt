package observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.nativead.NativeAdLoader

// Releases the loaded ad when the activity that shows it is destroyed.
class AdHostObserver(private val controller: Any?, private val loader: NativeAdLoader, private val host: LifecycleOwner) :
    DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        loader.destroy()
    }
}
