package hooks

// Steps run at the start, when ready and at the end of the app's initialisation (set in PDFApplication).
object LifecycleHooks {
    @JvmStatic var onStart: Runnable? = null
    @JvmStatic var onReady: Runnable? = null
    @JvmStatic var onFinish: Runnable? = null
}
