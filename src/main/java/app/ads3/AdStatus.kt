package app.ads3

// The ad request's state as the loaders and views hold it: its event handler.
typealias AdStatus = AdEventHandler
