/*
 * A two-argument function object whose behaviour is chosen by kind. Kind 0 hands the captured
 * event list and a response code to an EventTask on the FacebookSdk executor. Every other kind is
 * a fold step over coroutine context elements: it counts the elements that match those held by the
 * captured object, and throws when an emission's job chain does not lead back to the collecting
 * element.
 */
package app.events

import app.tasks.EventTask
import ci.d1_2
import ci.k_2
import ci.u0_2
import com.facebook.FacebookSdk
import hi.w
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class EventsFunction(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                // For kind 0 the response code comes from the second argument, and the first
                // argument is ignored.
                val responseCode = second as Int?
                val events = captured as List<*>
                val task = EventTask(17, responseCode, events)
                try {
                    FacebookSdk.getExecutor().execute(task)
                } catch (e: Exception) {
                }
                // Any exception raised while submitting the task is dropped, and Unit is still
                // returned.
                Unit
            }
            else -> {
                // The first argument is the running count. Each element that is identical to the
                // entry stored under the same key in the captured object's g adds one, so three
                // matching elements fold 0 to 3.
                var count = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (captured as gi.f_2).g[key]
                if (key === u5.a_2.g) {
                    val collectJob = collectElement as u0_2?
                    var emissionParent = element as u0_2?
                    // Walk up through scope coroutines until the collecting job or another job is reached
                    while (true) {
                        if (emissionParent == null) {
                            break
                        }
                        if (emissionParent === collectJob || emissionParent !is w<*>) {
                            break
                        }
                        val handle = d1_2.b.get(emissionParent as d1_2) as k_2?
                        emissionParent = handle?.parent
                    }
                    // The check passes only if the walk stopped exactly at collectJob. When
                    // collectJob is null, this means the parent chain ran out.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A mismatch forces Int.MIN_VALUE, and later elements add at most one each, so
                    // the result stays negative. For example, match, mismatch, match gives 1, then
                    // MIN_VALUE, then MIN_VALUE + 1.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
        }
    }
}
