package config

// Timing defaults of the viewers and loading screens: AppConfig.instance.settings / .values / .defaults
// are one set of values under the names the callers use.
class AppConfig {
    class Viewer {
        // Wait before the viewer shows its panel again (DelayedAdShow).
        @JvmField
        var delayMillis: Long = 3000L

        // Idle time after which the office viewer hides its page navigator (OfficeIdleHider).
        @JvmField
        var idleDelay: Long = 3000L
    }

    class Loading {
        // Length of the loading screens' progress animation (LoadingViewModel).
        @JvmField
        var progressDurationMs: Long = 3000L
    }

    class Values {
        @JvmField
        val viewer = Viewer()

        @JvmField
        val loading = Loading()
    }

    @JvmField
    val settings = Values()

    @JvmField
    val values = settings

    @JvmField
    val defaults = settings

    companion object {
        @JvmField
        val instance = AppConfig()
    }
}
