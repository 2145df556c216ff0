package callbacks

// Listener that a placement config (remoteconfig.RemoteConfig) can hold; the config only stores it.
interface Callback
