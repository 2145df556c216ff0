// Stand-in for the Google Mobile Ads SDK: no ad is ever served; loads end in their failure callback.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
