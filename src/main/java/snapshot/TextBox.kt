package snapshot

import com.artifex.mupdf.fitz.Quad
import com.artifex.mupdf.fitz.Rect

// One word of a page's text: its characters and the page-space box around them.
class TextBox : Rect() {
    @JvmField
    val text: StringBuilder = StringBuilder()

    fun append(c: Int, quad: Quad) {
        text.appendCodePoint(c)
        union(Rect(quad))
    }
}
