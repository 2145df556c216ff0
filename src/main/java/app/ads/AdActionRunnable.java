/*
 * Wraps a native ad, its ad info and a kind code in a Runnable whose run passes the ad and info to
 * one of two static LevelPlayNativeAd methods.
 */
package app.ads;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class AdActionRunnable implements Runnable {

    public final int kind;
    public final LevelPlayNativeAd ad;
    public final AdInfo info;

    public AdActionRunnable(LevelPlayNativeAd ad, AdInfo adInfo, int i) {
        this.kind = i;
        this.ad = ad;
        this.info = adInfo;
    }

    @Override
    public final void run() {
        // Kind 0 selects c; every other value, negatives included, falls through to e.
        switch (this.kind) {
            case 0:
                LevelPlayNativeAd.c(this.ad, this.info);
                break;
            default:
                LevelPlayNativeAd.e(this.ad, this.info);
                break;
        }
    }
}
