package annotations

// Marks a screen that belongs to an outside SDK (an ad's full-screen activity): not counted as an app screen.
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ExternalScreen
