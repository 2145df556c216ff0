package app.random

import java.util.Random

// The app's shared random source.
object RandomUtil {
    @JvmField
    val instance: Random = Random()
}
