/*
 * Each supported load creates a fresh PagAdAdapter with kind 1, 2 or 3 and returns what its loadAd
 * returns; kinds four and five throw NamedException with UNSUPPORTED, so requests for them fail
 * instead of yielding an ad.
 */
package media

import ads.banner.PagAdAdapter
import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.ads3.AdController
import app.config2.AppConfig
import app.nativead.AdLoadDispatcher
import app.state2.AdRequestContext
import app.status.NamedException
import errors.AdError2
import pdfviewer.model.PdfItemInfo

// The Pangle network: banner, interstitial and native through PagAdAdapter; the SDK needs no start call here.
class MediaDispatcher : AdLoadDispatcher() {
    /**
     * Empty, so this network takes nothing from the config at start-up.
     */
    override fun init(context: Application, config: AppConfig) {}

    /**
     * A new adapter per request, so no adapter state carries over between loads.
     */
    override suspend fun loadKindOne(activity: FragmentActivity, config: PdfItemInfo, adState: AdController, ctx: AdRequestContext): Any? =
        PagAdAdapter(1).loadAd(activity, config, adState, ctx)

    override suspend fun loadKindTwo(activity: FragmentActivity, config: PdfItemInfo, adState: AdController, ctx: AdRequestContext): Any? =
        PagAdAdapter(2).loadAd(activity, config, adState, ctx)

    override suspend fun loadKindThree(activity: FragmentActivity, config: PdfItemInfo, adState: AdController, ctx: AdRequestContext): Any? =
        PagAdAdapter(3).loadAd(activity, config, adState, ctx)

    override suspend fun loadKindFour(activity: FragmentActivity, config: PdfItemInfo, adState: AdController, ctx: AdRequestContext): Any? =
        throw NamedException(AdError2.UNSUPPORTED)

    /**
     * Same refusal as kind four.
     */
    override suspend fun loadKindFive(activity: FragmentActivity, config: PdfItemInfo, adState: AdController, ctx: AdRequestContext): Any? =
        throw NamedException(AdError2.UNSUPPORTED)
}
