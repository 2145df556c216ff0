package util

// Builds a server address piece by piece: host, path segments, query values.
class PathBuilder private constructor(start: String) {
    private val builder = StringBuilder(start)

    fun append(part: Any?): PathBuilder {
        builder.append(part)
        return this
    }

    override fun toString(): String = builder.toString()

    companion object {
        @JvmStatic
        fun startWith(host: String): PathBuilder = PathBuilder(host)

        @JvmStatic
        fun build(host: String): PathBuilder = PathBuilder(host)
    }
}
