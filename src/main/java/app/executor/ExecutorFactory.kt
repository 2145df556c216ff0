/*
 * Builds ExecutorDispatcher instances for a component container. Each factory holds a kind number,
 * looks up an Executor registered under the qualifier that kind selects, and wraps it in a new
 * dispatcher. The container calls create, which always goes through createDispatcher, so kind
 * alone decides the qualifier. The companion exposes one shared factory for each kind from 0 to 7.
 * There are four qualifiers: Blocking, Background, Lightweight and LightweightExecutor.
 */
package app.executor

import androidx.appcompat.widget.d4_2
import components.ComponentFactory
import components.Dependency
import dispatch.ExecutorDispatcher
import java.util.concurrent.Executor
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightExecutorQualifier
import qualifiers.LightweightQualifier

/**
 * kind is fixed at construction and read on every call, so one instance always yields dispatchers
 * over executors with the same qualifier.
 */
class ExecutorFactory(@JvmField val kind: Int) : ComponentFactory {
    // Kinds 4 to 7 resolve the same qualifiers as 0 to 3.
    fun createDispatcher(container: d4_2): ExecutorDispatcher {
        // For kinds 0 to 7 the qualifier follows kind modulo four, so kinds 1 and 5 both use
        // BackgroundQualifier. Any kind outside 0 to 6, including negatives and numbers above 7,
        // falls to the else branch and gets LightweightExecutorQualifier.
        when (kind) {
            0 -> {
                val dependency = Dependency(BlockingQualifier::class.java, Executor::class.java)
                // The lookup key pairs a qualifier class with Executor. The non-null cast throws
                // if container.f returns null or something that is not an Executor, and each call
                // builds a new ExecutorDispatcher around whatever the lookup returns.
                val executor = container.f(dependency) as Executor
                return ExecutorDispatcher(executor)
            }
            1 -> {
                val dependency = Dependency(BackgroundQualifier::class.java, Executor::class.java)
                val executor = container.f(dependency) as Executor
                return ExecutorDispatcher(executor)
            }
            2 -> {
                val dependency = Dependency(LightweightQualifier::class.java, Executor::class.java)
                val executor = container.f(dependency) as Executor
                return ExecutorDispatcher(executor)
            }
            3 -> {
                val dependency = Dependency(LightweightExecutorQualifier::class.java, Executor::class.java)
                val executor = container.f(dependency) as Executor
                return ExecutorDispatcher(executor)
            }
            4 -> {
                val dependency = Dependency(BlockingQualifier::class.java, Executor::class.java)
                val executor = container.f(dependency) as Executor
                return ExecutorDispatcher(executor)
            }
            5 -> {
                val dependency = Dependency(BackgroundQualifier::class.java, Executor::class.java)
                val executor = container.f(dependency) as Executor
                return ExecutorDispatcher(executor)
            }
            6 -> {
                val dependency = Dependency(LightweightQualifier::class.java, Executor::class.java)
                val executor = container.f(dependency) as Executor
                return ExecutorDispatcher(executor)
            }
            else -> {
                val dependency = Dependency(LightweightExecutorQualifier::class.java, Executor::class.java)
                val executor = container.f(dependency) as Executor
                return ExecutorDispatcher(executor)
            }
        }
    }

    /**
     * Every branch calls createDispatcher, so the result matches a direct call to it.
     */
    override fun create(container: d4_2): Any {
        when (kind) {
            0 -> return createDispatcher(container)
            1 -> return createDispatcher(container)
            2 -> return createDispatcher(container)
            3 -> return createDispatcher(container)
            4 -> return createDispatcher(container)
            5 -> return createDispatcher(container)
            6 -> return createDispatcher(container)
            else -> return createDispatcher(container)
        }
    }

    companion object {
        @JvmField
        val IO_EXECUTOR_A: ExecutorFactory = ExecutorFactory(0)
        @JvmField
        val IO_EXECUTOR_B: ExecutorFactory = ExecutorFactory(1)
        @JvmField
        val IO_EXECUTOR_C: ExecutorFactory = ExecutorFactory(2)
        @JvmField
        val IO_EXECUTOR_D: ExecutorFactory = ExecutorFactory(3)
        @JvmField
        val IO_EXECUTOR_E: ExecutorFactory = ExecutorFactory(4)
        @JvmField
        val IO_EXECUTOR_F: ExecutorFactory = ExecutorFactory(5)
        @JvmField
        val IO_EXECUTOR_G: ExecutorFactory = ExecutorFactory(6)
        @JvmField
        val IO_EXECUTOR_H: ExecutorFactory = ExecutorFactory(7)
    }
}
