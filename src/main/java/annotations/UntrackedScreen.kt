package annotations

// Marks an app screen whose visits are not reported.
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class UntrackedScreen
