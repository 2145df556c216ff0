package app.quarevel

import com.artifex.mupdf.fitz.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import snapshot.TextBox

// The line rectangles covered by a selection region (body in CollectRectsLambda).
@Suppress("UNCHECKED_CAST")
suspend fun collectRects(lines: List<List<TextBox>>, clip: Rect, context: Any?): List<Rect> =
    coroutineScope(CollectRectsLambda(lines, clip, context, null) as suspend CoroutineScope.() -> List<Rect>)
