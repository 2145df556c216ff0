package info

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.io.File

// What the app knows about itself, and checks on the device it runs on.
object AppInfo {
    @JvmStatic var appId: String = ""
    @JvmStatic var appName: String = ""
    @JvmStatic var buildCode: String = ""
    @JvmStatic var versionName: String = ""
    @JvmStatic var shareUrl: String = ""
    @JvmStatic var termsUrl: String = ""
    @JvmStatic var languageCode: String = ""
    @JvmStatic var region: String = ""
    @JvmStatic var source: String = ""
    @JvmStatic var channel: String = ""

    // An emulator or a rooted system.
    @JvmStatic
    fun hasSuspiciousSystem(): Boolean {
        val emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
        val rooted = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }
        return emulator || rooted
    }

    // Developer options or USB debugging switched on.
    @JvmStatic
    fun hasSuspiciousSettings(context: Context): Boolean {
        val resolver = context.contentResolver
        return Settings.Global.getInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0 ||
            Settings.Global.getInt(resolver, Settings.Global.ADB_ENABLED, 0) != 0
    }
}
