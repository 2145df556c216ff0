package callbacks

// The Kotlin function type with four parameters.
typealias FourArgFunction = kotlin.jvm.functions.Function4<*, *, *, *, *>
