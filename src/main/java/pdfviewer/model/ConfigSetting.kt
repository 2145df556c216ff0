package pdfviewer.model

// Load settings of one ad placement from the placement config: retries, time-out, cache lifetime,
// whether a loading screen shows and whether a fallback may be used.
class ConfigSetting(
    val maxRetries: Int,
    val timeoutMs: Int,
    val cacheExpirationMs: Long,
    val showLoading: Boolean,
    val useFallback: Boolean
)
