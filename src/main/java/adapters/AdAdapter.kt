package adapters

// The AdMob adapters' base: the app's ad loader.
typealias AdAdapter = app.nativead.NativeAdLoader
