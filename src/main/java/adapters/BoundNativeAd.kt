package adapters

// A native ad bound into its view, ready to attach.
typealias BoundNativeAd = app.nativead.NativeAdViewBuilder
