package core

// Marker type shared by every Kotlin function object.
typealias FunctionMarker = kotlin.Function<*>
