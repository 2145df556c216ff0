/*
 * Configures ad SDKs at startup and routes five kinds of ad load to per-format adapters. init can
 * register a hash of a device setting as a test device and switch on the AdSettings test and debug
 * flags, then always initializes MobileAds. Each load method accepts only requests whose
 * data.keywords equals an expected decoded value. It builds a fresh adapter and suspends on its
 * loadAd, and any other keywords value throws NamedException with INVALID_NETWORK.
 */
package ads.config

import ads.AppOpenAdAdapter
import ads.BannerAdAdapter
import ads.InterstitialAdAdapter
import ads.NativeAdAdapter
import ads.RewardedAdAdapter
import android.app.Application
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.ads.error.AdError2
import app.ads3.AdController
import app.config2.AppConfig
import app.nativead.AdLoadDispatcher
import app.state2.AdRequestContext
import app.status.NamedException
import app.text.StringDecoder
import app.util.Encoding
import app.util.StringUtil
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import pdfviewer.model.PdfItemInfo

class AdsConfigurator : AdLoadDispatcher() {

    override fun init(application: Application, config: AppConfig) {
        if (config.enabled) {
            val builder = RequestConfiguration.Builder()

            val androidId = Settings.Secure.getString(
                application.contentResolver,
                StringDecoder.decode("")
            )
            // If the setting is null, or Build.DEVICE matches the decoded prefix, a fixed decoded
            // id is used instead, so the digest always gets input.
            val safeId = if (androidId == null || StringUtil.startsWith(Build.DEVICE, StringDecoder.decode(""), false)) {
                StringDecoder.decode("")
            } else {
                androidId
            }

            val digest = MessageDigest.getInstance(StringDecoder.decode(""))
            digest.update(safeId.toByteArray(Encoding.CHARSET))
            // BigInteger(1, ...) reads the digest as an unsigned magnitude, so a leading byte of
            // 0xFF gives a large positive number rather than a negative one before formatting.
            val hash = String.format(
                Locale.US, StringDecoder.decode(""),
                BigInteger(1, digest.digest())
            )

            val devices = listOf(hash)
            builder.setTestDeviceIds(devices)

            AdSettings.setTestMode(true)
            AdSettings.setDebugBuild(true)

            // This is applied ahead of initialize below, so the test-device list is set before the
            // SDK starts.
            MobileAds.setRequestConfiguration(builder.build())
        }
        // This runs whether or not config.enabled is set; only the test configuration depends on
        // the flag.
        MobileAds.initialize(application)
    }

    override suspend fun loadKindOne(
        host: FragmentActivity,
        data: PdfItemInfo,
        listener: AdController,
        ctx: AdRequestContext
    ): Any? {
        return if (StringDecoder.decode("") == data.keywords) {
            BannerAdAdapter().loadAd(host, data, listener, ctx)
        } else {
            // The return type is Any?, so a caller learns of a mismatched keywords value only
            // through this exception, not through a null.
            throw NamedException(AdError2.INVALID_NETWORK)
        }
    }

    override suspend fun loadKindTwo(
        host: FragmentActivity,
        data: PdfItemInfo,
        listener: AdController,
        ctx: AdRequestContext
    ): Any? {
        return if (StringDecoder.decode("") == data.keywords) {
            InterstitialAdAdapter().loadAd(host, data, listener, ctx)
        } else {
            throw NamedException(AdError2.INVALID_NETWORK)
        }
    }

    override suspend fun loadKindThree(
        host: FragmentActivity,
        data: PdfItemInfo,
        listener: AdController,
        ctx: AdRequestContext
    ): Any? {
        val first = StringDecoder.decode("")
        val kw = data.keywords
        // Native loads accept either of two decoded values, while the other four kinds accept
        // exactly one.
        return if (first == kw || StringDecoder.decode("") == kw) {
            NativeAdAdapter().loadAd(host, data, listener, ctx)
        } else {
            throw NamedException(AdError2.INVALID_NETWORK)
        }
    }

    override suspend fun loadKindFour(
        host: FragmentActivity,
        data: PdfItemInfo,
        listener: AdController,
        ctx: AdRequestContext
    ): Any? {
        return if (StringDecoder.decode("") == data.keywords) {
            RewardedAdAdapter().loadAd(host, data, listener, ctx)
        } else {
            throw NamedException(AdError2.INVALID_NETWORK)
        }
    }

    override suspend fun loadKindFive(
        host: FragmentActivity,
        data: PdfItemInfo,
        listener: AdController,
        ctx: AdRequestContext
    ): Any? {
        return if (StringDecoder.decode("") == data.keywords) {
            AppOpenAdAdapter().loadAd(host, data, listener, ctx)
        } else {
            throw NamedException(AdError2.INVALID_NETWORK)
        }
    }
}
