package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import app.executor.g_2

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

                    val app = g_2.c()

                    app.a()

                    analytics =
                        FirebaseAnalytics.getInstance(app.a)
                }
            }
        }

        return analytics!!
    }
}
