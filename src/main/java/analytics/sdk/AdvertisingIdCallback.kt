package analytics.sdk

import app.enummap.AttributionManager
import kotlinx.coroutines.CoroutineScope

// Once the advertising id is known, the attribution report (sent once per install) can go out.
class AdvertisingIdCallback : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AttributionManager.instance.reportOnce()
    }
}
