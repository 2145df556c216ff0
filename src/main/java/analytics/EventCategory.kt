package analytics

// The event kind that the welcome screen names EventCategory is the one event-kind enum of the app.
typealias EventCategory = ads.AdType
