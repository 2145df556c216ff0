package app.adcontrol

// The ad request's event handler under the name the network listeners import.
typealias AdCallback = app.ads3.AdEventHandler
