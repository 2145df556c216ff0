package app.draw

import android.graphics.Paint
import android.graphics.Path

// One Paint (created with the given Paint flags) and one Path, reused for every draw of an overlay.
class PaintPathHolder(flags: Int) {
    val paint = Paint(flags)
    val path = Path()
}
