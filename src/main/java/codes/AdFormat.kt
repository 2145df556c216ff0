package codes

// Ad formats: the app's one enum.
typealias AdFormat = ads.AdFormat
