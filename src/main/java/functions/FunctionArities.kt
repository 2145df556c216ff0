package functions

// Kotlin function types by their number of parameters.
typealias NoArgFunction = kotlin.jvm.functions.Function0<*>
typealias OneArgFunction = kotlin.jvm.functions.Function1<*, *>
typealias TwoArgFunction = kotlin.jvm.functions.Function2<*, *, *>
typealias ThreeArgFunction = kotlin.jvm.functions.Function3<*, *, *, *>
typealias SixArgFunction = kotlin.jvm.functions.Function6<*, *, *, *, *, *, *>

// A function of two arguments of any type.
typealias BinaryFunction = (Any?, Any?) -> Any?
