package app.pdfviewer

import app.choice.SortOrder
import app.data.RecordInfo
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Kinds 0..4 compare two records by the captured sort order; any other kind stores
 * the second argument into the captured array at the captured index.
 */
class ComparatorLambda(private val source: Any?, private val target: Serializable, private val kind: Int) : Function2<Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        in 0..4 -> DocumentViewModel.compareFiles(first as RecordInfo, second as RecordInfo, target as SortOrder)

        else -> {
            val buffer = source as Array<Any?>
            val idx = target as Ref.IntRef
            buffer[idx.element++] = second
            Unit
        }
    }
}
