package app.kinds

// Kinds of notification pages; code is what the launch Intent carries.
enum class PageKind(@JvmField val code: Int) {
    WELCOME(0)
}
