/*
 * Connects the IronSource SDK to AdLoadDispatcher: init starts the SDK, and each load kind either
 * hands the request to a loader or throws NamedException with AdError2.UNSUPPORTED. Kinds one to
 * three check PdfItemInfo.keywords against decoded values before loading, routing to
 * BannerAdController, PagAdAdapter and BannerAdLoader in turn, while kinds four and five always
 * throw.
 */
package mediation

import app.ads3.AdController
import ads.banner.BannerAdController
import ads.banner.BannerAdLoader
import ads.banner.PagAdAdapter
import app.nativead.AdLoadDispatcher
import adstatus.AdError2
import pdfviewer.model.PdfItemInfo
import android.app.Application
import androidx.fragment.app.FragmentActivity
import codec.StringDecoder
import com.ironsource.mediationsdk.IronSource
import app.status.NamedException
import app.state2.AdRequestContext
import app.config2.AppConfig

class IronSourceAdapter : AdLoadDispatcher() {

    override fun init(app: Application, config: AppConfig) {
        // A blank shareUrl skips initialization; otherwise it is passed to IronSource.init as the
        // app key.
        if (config.shareUrl.isBlank()) return
        if (config.enabled) {
            // With config.enabled, adapter debug logging is switched on before init runs.
            IronSource.setAdaptersDebug(true)
            IronSource.init(app, config.shareUrl)
        } else {
            IronSource.init(app, config.shareUrl)
        }
    }

    override suspend fun loadKindOne(fragment: FragmentActivity, config: PdfItemInfo, adConfig: AdController, verifier: AdRequestContext): Any? {
        // Only one decoded keyword value is accepted, and any other throws before a loader is
        // built.
        if (config.keywords != StringDecoder.decode("")) {
            throw NamedException(AdError2.UNSUPPORTED)
        }
        return BannerAdController().loadAd(fragment, config, adConfig, verifier)
    }

    override suspend fun loadKindTwo(fragment: FragmentActivity, config: PdfItemInfo, adConfig: AdController, verifier: AdRequestContext): Any? {
        // Same single-value keyword check as kind one, but the request goes to a new PagAdAdapter.
        if (config.keywords != StringDecoder.decode("")) {
            throw NamedException(AdError2.UNSUPPORTED)
        }
        return PagAdAdapter(0).loadAd(fragment, config, adConfig, verifier)
    }

    override suspend fun loadKindThree(fragment: FragmentActivity, config: PdfItemInfo, adConfig: AdController, verifier: AdRequestContext): Any? {
        // This kind accepts either of two decoded keyword values.
        val first = StringDecoder.decode("q9vQupk=")
        val keywords = config.keywords
        if (keywords != first && keywords != StringDecoder.decode("q9vQupg=")) {
            throw NamedException(AdError2.UNSUPPORTED)
        }
        return BannerAdLoader().loadAd(fragment, config, adConfig, verifier)
    }

    override suspend fun loadKindFour(fragment: FragmentActivity, config: PdfItemInfo, adConfig: AdController, verifier: AdRequestContext): Any? {
        throw NamedException(AdError2.UNSUPPORTED)
    }

    override suspend fun loadKindFive(fragment: FragmentActivity, config: PdfItemInfo, adConfig: AdController, verifier: AdRequestContext): Any? {
        throw NamedException(AdError2.UNSUPPORTED)
    }
}
