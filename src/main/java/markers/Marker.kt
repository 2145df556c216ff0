package markers

// A named sentinel value.
class Marker(@JvmField val name: String, @JvmField val id: Int) {
    override fun toString(): String = "<$name>"
}
