package listeners

import android.view.View
import app.nativead.NativeAdLoader

// Releases the loaded ad when the view that shows it leaves the window.
class AdViewAttachListener(private val loader: NativeAdLoader, private val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        loader.destroy()
    }
}
