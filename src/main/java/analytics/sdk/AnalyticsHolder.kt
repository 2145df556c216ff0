package analytics.sdk

import kotlinx.coroutines.Dispatchers

class AnalyticsHolder {
    val scope = com.bumptech.glide.c_2.a(Dispatchers.Default)

    companion object {
        val instance: AnalyticsHolder = AnalyticsHolderProvider.instance
    }
}
