package app.flags

import remote.FeatureConfig

// Switches of the remote feature config.
object RemoteFlags {
    class Flag(name: String) {
        @JvmField
        val enabled: () -> Boolean = { FeatureConfig.isEnabled(name) }
    }

    // Native ads use the large layout.
    @JvmField
    val nativeLayout = Flag("nativeLayout")
}
