package analytics

// What the app reports about itself and the device to its server (filled in at start-up).
class DeviceInfo {
    @JvmField var appId: String = ""
    @JvmField var appName: String = ""
    @JvmField var androidId: String? = ""
    @JvmField var deviceId: String = ""
    @JvmField var versionCode: Int = 0
    @JvmField var versionName: String? = ""
    @JvmField var screenSize: String? = null

    companion object {
        @JvmField
        val instance: DeviceInfo = DeviceInfo()
    }
}
