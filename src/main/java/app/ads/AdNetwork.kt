package app.ads

// Ad network of a loaded native ad; the ordinal picks how NativeAdViewBuilder binds it.
enum class AdNetwork {
    ADMOB,
    PANGLE,
    LEVELPLAY
}
