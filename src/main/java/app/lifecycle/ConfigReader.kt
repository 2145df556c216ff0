/*
 * Function object that returns whether AppInitializer has a non-blank stored config.
 */
package app.lifecycle

class ConfigReader(private val receiver: AppInitializer) : () -> Boolean {
    override fun invoke(): Boolean {
        return AppInitializer.isConfigSet()
    }
}
