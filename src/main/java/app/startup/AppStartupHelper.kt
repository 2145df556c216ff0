package app.startup

import app.home.runBody
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import com.pelvivik.scanner.common.config.room.ConfigDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.requestdb.ConfigKey
import util.StringDecoder

class AppStartupHelper {

    val lazyHolder: CoroutineScope = CoroutineScope(Dispatchers.IO)

    var initAction: () -> Any? = {}

    var initialized = true

    // Remote-config defaults and the step run after each refresh (set by PDFApplication).
    var defaults: Map<String, String> = emptyMap()
    var callback: () -> Any? = {}

    fun checkCooldown(condition: Boolean) {
        if (!condition)return
        val cooldown: Long by ConfigKey(StringDecoder.decode(""), 0L)
        val current = System.currentTimeMillis()

        // Refuse to run again within 15 minutes of the stored time.
        if (current - cooldown < TimeUnit.MINUTES.toMillis(15)) {
            throw Exception(StringDecoder.decode(""))
        }
    }


    fun startInit(condition: Boolean) {
        try {
            if (!initialized) {
                throw Exception(StringDecoder.decode(""))
            }
            checkCooldown(condition)
            try {
                FirebaseRemoteConfig.getInstance()
                    .fetchAndActivate()
                    .addOnSuccessListener {
                        // Keep the fetched values of the known keys, then run the follow-up step
                        lazyHolder.launch {
                            runBody(LanguageCacheLoader(ArrayList(defaults.keys), null))
                            callback()
                        }
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        val instance: AppStartupHelper = ConfigHolder.instance

        // The same shared helper, under its other name.
        val defaultInstance: AppStartupHelper = ConfigHolder.instance

        // Fetches the remote config again (when the user comes back to the device).
        @JvmStatic
        fun start(context: android.content.Context) {
            instance.startInit(false)
        }

        private fun defaults(key: String): String = instance.defaults[key] ?: ""

        @JvmStatic
        fun getConfigValue(key: String): String {
            try { // hidden text, empty here: the config database's name and query
                return ConfigDatabase.lazyInstance.value.queryValue(key) ?: defaults(key)
            } catch (e: IllegalArgumentException) {
                return defaults(key)
            }
        }
    }
}
