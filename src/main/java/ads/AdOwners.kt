package ads

// The AdMob full-screen adapters under the names their load callbacks use.
typealias AdOwner = InterstitialAdAdapter

typealias AppOpenOwner = AppOpenAdAdapter

typealias RewardedOwner = RewardedAdAdapter
