package app.ads3

import app.nativead.NativeAdLoader
import pdfviewer.model.PdfItemInfo

// What happens to one ad request: loaded, shown, bound to its view, closed, failed, paid.
interface AdEventHandler {
    fun onShow()
    fun onClose()
    fun onError(e: Throwable)
    fun onLoaded(s: String?, shouldLoadCroSell: Boolean, loadedWithMiss: Boolean)
    fun onShowFailed(code: Int, message: String?)
    fun bindView(targetView: Any?, isPremium: Boolean, loader: NativeAdLoader)
    fun load(loader: NativeAdLoader)
    fun setAdInfo(adInfo: PdfItemInfo?)
    fun trackRevenue(account: Int, amount: Long, network: String, adUnitRawValue: String, sourceLabel: String)
}
