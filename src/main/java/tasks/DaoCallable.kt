package tasks

typealias DaoCallable<V> = java.util.concurrent.Callable<V>
