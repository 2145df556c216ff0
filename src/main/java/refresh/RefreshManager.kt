package refresh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

// Runs the refresh of the app's persistent notification, one at a time.
class RefreshManager {
    var job: Job? = null
    val scope = CoroutineScope(Dispatchers.Default)

    companion object {
        @JvmStatic
        val instance: RefreshManager by lazy { RefreshManager() }
    }
}
