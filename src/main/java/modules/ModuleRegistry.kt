package modules

import app.dispatch2.HandlerRegistry

// The SDK modules set up at start: the ad network dispatchers.
object ModuleRegistry {
    @JvmStatic
    val modules: ArrayList<*>
        get() = HandlerRegistry.DEFAULT.handlers
}
