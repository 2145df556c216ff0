package ads

import androidx.fragment.app.FragmentActivity
import app.ads2.AdLoader2
import support.GeneralUtils
import strings.StringDecoder

// Loads the splash ad; when it is shown and closed, or fails, the screen goes on.
class SplashAdLoader {
    fun load(activity: FragmentActivity, onDone: () -> Unit) {
        var done = false
        val finish = {
            if (!done) {
                done = true
                onDone()
            }
        }
        AdLoader2.defaultInstance.requestContent(activity, StringDecoder.decode(""), object : GeneralUtils() {
            override fun onMessage(label: String, firstFlag: Boolean, secondFlag: Boolean) = finish()
            override fun onException(error: Throwable) = finish()
        }, LinkedHashMap())
    }
}
