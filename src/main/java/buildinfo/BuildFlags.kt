package buildinfo

// Build-time switches of this build.
object BuildFlags {
    // A release build.
    @JvmField
    val isDebug: Boolean = false

    // Bundled remote-config defaults (key -> value) copied into the config database on first start.
    @JvmField
    val remoteDefaults: HashMap<String, String> = HashMap()
}
