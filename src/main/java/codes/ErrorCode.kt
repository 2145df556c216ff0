package codes

// The AdMob adapters' show errors: the app's one ad error enum.
typealias ErrorCode = errors.AdError2
