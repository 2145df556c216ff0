package addata

import app.ads.AdNetwork

// A loaded native ad with its network and the share (percent) of the clickable area split.
class NativeAdData(@JvmField val network: AdNetwork, @JvmField val percent: Int, @JvmField val ad: Any)
