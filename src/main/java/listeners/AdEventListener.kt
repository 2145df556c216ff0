package listeners

// The ad request's events as the AdMob adapters name them: the handler interface and its controller.
typealias AdEventListener = app.ads3.AdEventHandler

typealias AdEventHandler = app.ads3.AdController
