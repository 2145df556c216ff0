/*
 * Bundles several unrelated two-argument operations into one function object and picks the
 * operation by the integer passed at construction. The operations are: reading a JSONArray entry
 * as a float, ordering RecordInfo values by start time, comparing ints, and folding coroutine
 * context elements into a string or a merged context. Each branch casts its arguments to fixed
 * types, so a caller must pair a flag with matching arguments or get a ClassCastException.
 * RemoteConfigCache creates flag 0 to read its scale list.
 */
package app.config

import app.data.RecordInfo
import app.files.FileItem
import com.pelvivik.scanner.ui.split.preview.SplitPreviewPageActivity
import org.json.JSONArray
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Several two-argument callbacks in one class; [flag] selects which one runs.
class CombinerFunction(val flag: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when(flag) {
            0 -> {
                val array = first as JSONArray
                val index = second as Int
                // optDouble yields NaN for a missing or non-numeric entry instead of throwing, so
                // the result is NaN as a Float in that case.
                return array.optDouble(index).toFloat()
            }
            1 -> {
                val record = first as RecordInfo
                val otherRecord = second as RecordInfo
                // Comparing the second record against the first gives descending order: start
                // times 5 and 9 give 9.compareTo(5) = 1, so the later record sorts first.
                return otherRecord.startTime.compareTo(record.startTime)
            }
            2 -> {
                val record = first as RecordInfo
                val otherRecord = second as RecordInfo
                return otherRecord.startTime.compareTo(record.startTime)
            }
            3 -> {
                val record = first as RecordInfo
                val otherRecord = second as RecordInfo
                return otherRecord.startTime.compareTo(record.startTime)
            }
            4 -> {
                first as FileItem
                second as Int
                return Unit
            }
            5 -> {
                val left = first as Int
                val right = second as Int
                SplitPreviewPageActivity.DEFAULT_FLAG
                return left.compareTo(right)
            }
            6 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // The separator goes only between elements: folding A then B onto "" gives "A",
                // then "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            else -> {
                // Adds the element to the accumulated scope, keeping the priority element outermost
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Removing any element with the same key first makes the new element replace it
                // rather than sit beside it.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext)
                    return element
                else {
                    val priority = removed[ContinuationInterceptor]
                    if (priority == null)
                        return removed + element
                    else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // The interceptor is stripped and re-added last: {Job, Interceptor} folded
                        // with Name becomes (Job + Name) + Interceptor.
                        val inner = if (left === EmptyCoroutineContext) element else left + element
                        return inner + priority
                    }
                }
            }
        }
    }
}
