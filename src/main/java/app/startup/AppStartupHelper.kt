package app.startup

import com.facebook.internal.j0_2
import com.facebook.login.w
import com.ironsource.mediationsdk.b0_2
import com.ironsource.sdk.controller.a0_2
import com.pelvivik.scanner.common.config.room.ConfigDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.requestdb.ConfigKey
import strings.StringDecoder

class AppStartupHelper {

    val lazyHolder: CoroutineScope = CoroutineScope(Dispatchers.IO)

    var initAction: () -> Any? = b0_2(6)

    var initialized = true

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
                j0_2.O()
                    .a()
                    .addOnSuccessListener(w(1, a0_2(this, 1)))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        val defaultInstance: AppStartupHelper = ConfigHolder.instance

        fun getConfigValue(key: String): String {
            return ConfigDatabase.lazyInstance.value.queryValue(key)
        }
    }
}
