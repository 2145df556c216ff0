package app.nativeview

// The native ad template whose views NativeAdViewBuilder fills.
typealias NativeTemplateBuilder = app.ads2.NativeAdView2
