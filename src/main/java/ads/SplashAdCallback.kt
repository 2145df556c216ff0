package ads

import androidx.fragment.app.FragmentActivity

// Runs once consent is resolved: a screen opened for a file goes on at once, otherwise after the splash ad.
class SplashAdCallback(
    private val fromFile: Boolean,
    private val loader: SplashAdLoader,
    private val activity: FragmentActivity,
    private val onFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (fromFile) onFinished() else loader.load(activity, onFinished)
    }
}
