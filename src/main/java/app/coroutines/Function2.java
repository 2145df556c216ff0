package app.coroutines;

/**
 * Kotlin's two-argument function type as the decompiled coroutine bodies use it: their classes extend
 * SuspendLambda (a Function of Object) and name Function2 raw, which javac only accepts with the type
 * arguments fixed to Object.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
