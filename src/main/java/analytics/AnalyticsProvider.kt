/*
 * Lazily builds a single FirebaseAnalytics from the default FirebaseApp's application context,
 * using double-checked locking on the volatile field so concurrent first calls create it only
 * once.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp

object AnalyticsProvider {

    @JvmField
    @Volatile
    var analytics: FirebaseAnalytics? = null

    @JvmField
    val lock = Any()

    fun getAnalytics(): FirebaseAnalytics {

        if (analytics == null) {

            synchronized(lock) {

                if (analytics == null) {

                    val app = FirebaseApp.getInstance()

                    analytics =
                        FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }

        return analytics!!
    }
}
