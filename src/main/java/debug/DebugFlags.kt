package debug

import buildinfo.BuildFlags

// Debug-only behaviour (test devices for consent and ads).
object DebugFlags {
    @JvmStatic
    val enabled: Boolean
        get() = BuildFlags.isDebug
}
