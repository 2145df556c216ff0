/*
 * Three Runnables, one per initialisation stage; each calls the same
 * AppInitializer.applyPendingConfig, so the pending config is applied at start, when ready and at
 * finish alike.
 */
package initializer

import app.lifecycle.AppInitializer

// Initialisation steps handed to hooks.LifecycleHooks.
class StartHook(private val initializer: AppInitializer) : Runnable {
    override fun run() {
        initializer.applyPendingConfig()
    }
}

class ReadyHook(private val initializer: AppInitializer) : Runnable {
    override fun run() {
        initializer.applyPendingConfig()
    }
}

class FinishHook(private val initializer: AppInitializer) : Runnable {
    override fun run() {
        initializer.applyPendingConfig()
    }
}
