/*
 * PDFDocument that carries one page's resource dictionary and content buffer while
 * ImagesToPdfLambda builds that page.
 */
package app.quarevel;

import com.artifex.mupdf.fitz.Buffer;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ImagePdfDocument extends PDFDocument {
    public static final int stable = 0;
    public static final int NO_FLAGS = 0;
    public PDFObject resources;
    public Buffer contents = new Buffer();

    // Rounds to six decimal places for content stream operands.
    public static BigDecimal formatDecimal(float f) {
        // Going through String.valueOf keeps the float's short decimal form, so 0.1f becomes
        // 0.100000 rather than its exact binary value; NaN or infinity throws
        // NumberFormatException.
        return new BigDecimal(String.valueOf(f)).setScale(6, RoundingMode.HALF_DOWN);
    }
}
