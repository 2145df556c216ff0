/*
 * Forwards a purchase's amount, currency and parameters to the Facebook logger held by the given
 * AdRevenueTracker.
 */
package analytics.sdk

import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

class FacebookPurchaseTracker(val tracker: AdRevenueTracker) {
    fun logPurchase(amount: BigDecimal, currency: Currency, params: Bundle) {
        val logger = tracker.facebookLogger
        logger.logPurchase(amount, currency, params)
    }
}
