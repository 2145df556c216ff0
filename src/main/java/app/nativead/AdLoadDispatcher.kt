/*
 * Base for ad loaders that maps an item's subject to one of five abstract load hooks and enforces
 * daily request limits. load compares config.subject against five decoded strings. It forwards the
 * activity, item, AdController and LoadContinuation to the matching loadKind hook, and throws
 * NamedException with UNSUPPORTED_FORMAT when none matches. checkLimits reads the unit's
 * AdRequestContext and starts a new day when the stored day timestamp is not today. It then throws
 * DualCodeException with flags marking each counter that has reached its limit.
 */
package app.nativead

import android.app.Application
import android.text.format.DateUtils
import androidx.fragment.app.FragmentActivity
import app.ads.AdError2
import app.ads3.AdController
import app.config2.AppConfig
import app.loading.LoadContinuation
import app.prefs.StoredValue
import app.state2.AdRequestContext
import app.status.DualCodeException
import app.status.NamedException
import app.strings.StringDecoder
import pdfviewer.model.PdfItemInfo
import java.security.NoSuchAlgorithmException

abstract class AdLoadDispatcher {
    @Throws(NoSuchAlgorithmException::class)
    abstract fun init(context: Application, config: AppConfig)

    @Throws(NamedException::class)
    abstract suspend fun loadKindFive(activity: FragmentActivity, config: PdfItemInfo, adState: AdController, list: LoadContinuation): Any?

    @Throws(NamedException::class)
    abstract suspend fun loadKindFour(activity: FragmentActivity, config: PdfItemInfo, adState: AdController, list: LoadContinuation): Any?

    @Throws(NamedException::class)
    abstract suspend fun loadKindOne(activity: FragmentActivity, config: PdfItemInfo, adState: AdController, list: LoadContinuation): Any?

    @Throws(NamedException::class)
    abstract suspend fun loadKindThree(activity: FragmentActivity, config: PdfItemInfo, adState: AdController, list: LoadContinuation): Any?

    @Throws(NamedException::class)
    abstract suspend fun loadKindTwo(activity: FragmentActivity, config: PdfItemInfo, adState: AdController, list: LoadContinuation): Any?

    @Throws(NamedException::class)
    suspend fun load(activity: FragmentActivity, config: PdfItemInfo, adState: AdController, list: LoadContinuation): Any? {
        val subject = config.subject
        // Switching on hashCode narrows the match to one case, and the equals check then confirms
        // it, because different strings can share a hash.
        when (subject.hashCode()) {
            -1396342996 -> if (subject == StringDecoder.e("")) {
                return loadKindFive(activity, config, adState, list)
            }
            -1052618729 -> if (subject == StringDecoder.e("")) {
                return loadKindOne(activity, config, adState, list)
            }
            -934326481 -> if (subject == StringDecoder.e("")) {
                return loadKindThree(activity, config, adState, list)
            }
            -895866265 -> if (subject == StringDecoder.e("")) {
                return loadKindTwo(activity, config, adState, list)
            }
            104431 -> if (subject == StringDecoder.e("")) {
                return loadKindFour(activity, config, adState, list)
            }
        }
        // Reached when no hash case matched, or when a hash matched but the string did not.
        throw NamedException(AdError2.UNSUPPORTED_FORMAT)
    }

    @Throws(DualCodeException::class)
    fun checkLimits(config: PdfItemInfo) {
        // A subject equal to this decoded string skips every check, so checkLimits never throws
        // for it.
        if (StringDecoder.e("") != config.subject) {
            val dailyLimit = AdRequestContext(config)
            val loadedToday = dailyLimit.loadedToday
            // A new day starts when the stored millisecond timestamp falls outside today in the
            // device's time zone. All values in StoredValue.prefs are then cleared, and the
            // current time is stored as the new day start.
            if (!DateUtils.isToday((loadedToday.readPreference() as Number).toLong())) {
                // Reset the loaded times
                StoredValue.prefs.edit().clear().apply()

                val nextDate = System.currentTimeMillis()
                loadedToday.putPreference(nextDate)
            }

            // Each exceeded limit sets its own bit
            var exceededFlags = 0
            // A limit of 0 disables its check. A count at or above its limit sets right 1, left 2,
            // top 4 or bottom 8. For example, left 5 with leftCount 5 plus bottom 3 with
            // bottomCount 4 gives 2 | 8 = 10.
            val stepLimit = dailyLimit.limits
            if (stepLimit.left != 0) {
                // Counts are cast from Number, so a non-numeric stored value throws
                // ClassCastException.
                if ((dailyLimit.leftCount.read() as Number).toInt() >= stepLimit.left) {
                    exceededFlags = exceededFlags or 2
                }
            }

            if (stepLimit.top != 0) {
                if ((dailyLimit.topCount.read() as Number).toInt() >= stepLimit.top) {
                    exceededFlags = exceededFlags or 4
                }
            }

            if (stepLimit.right != 0) {
                if ((dailyLimit.rightCount.read() as Number).toInt() >= stepLimit.right) {
                    exceededFlags = exceededFlags or 1
                }
            }

            if (stepLimit.bottom != 0) {
                if ((dailyLimit.bottomCount.read() as Number).toInt() >= stepLimit.bottom) {
                    exceededFlags = exceededFlags or 8
                }
            }

            if (exceededFlags > 0) {
                // The bitmask is passed as the third argument, alongside the LIMIT_REACHED code.
                throw DualCodeException(AdError2.LIMIT_REACHED.code, StringDecoder.e(""), exceededFlags)
            }
        }
    }
}
