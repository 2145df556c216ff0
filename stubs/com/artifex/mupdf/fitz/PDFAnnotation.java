// Stands in for the PDF engine's com.artifex.mupdf.fitz.PDFAnnotation, handing on to Apache PDFBox annotations
// (ink and text markup: highlight, underline, squiggly, strike-out). Coordinates are page space (see PDFPage).
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

import java.util.Calendar;

public class PDFAnnotation {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_LINK = 1;
    public static final int TYPE_FREE_TEXT = 2;
    public static final int TYPE_HIGHLIGHT = 8;
    public static final int TYPE_UNDERLINE = 9;
    public static final int TYPE_SQUIGGLY = 10;
    public static final int TYPE_STRIKE_OUT = 11;
    public static final int TYPE_INK = 15;
    public static final int TYPE_UNKNOWN = -1;

    private final PDFPage page;
    private final PDAnnotation annot;
    private Rect bounds;
    private float borderWidth = 1f;

    PDFAnnotation(PDFPage page, PDAnnotation annot) {
        this.page = page;
        this.annot = annot;
    }

    public PDAnnotation getPDAnnotation() {
        return annot;
    }

    public int getType() {
        String subtype = annot.getSubtype();
        if (subtype == null) {
            return TYPE_UNKNOWN;
        }
        switch (subtype) {
            case "Text": return TYPE_TEXT;
            case "Link": return TYPE_LINK;
            case "FreeText": return TYPE_FREE_TEXT;
            case "Highlight": return TYPE_HIGHLIGHT;
            case "Underline": return TYPE_UNDERLINE;
            case "Squiggly": return TYPE_SQUIGGLY;
            case "StrikeOut": return TYPE_STRIKE_OUT;
            case "Ink": return TYPE_INK;
            // Square, Circle, Line, Stamp and other subtypes that the engine gives their own codes
            // all come out as TYPE_UNKNOWN here.
            default: return TYPE_UNKNOWN;
        }
    }

    public String getAuthor() {
        return annot.getCOSObject().getString(COSName.T);
    }

    public void setAuthor(String author) {
        annot.getCOSObject().setString(COSName.T, author);
    }

    public String getContents() {
        return annot.getContents();
    }

    public void setContents(String contents) {
        annot.setContents(contents);
    }

    /** Colour as RGB components 0..1. */
    public void setColor(float[] rgb) {
        annot.setColor(new PDColor(rgb, PDDeviceRGB.INSTANCE));
    }

    public void setOpacity(float opacity) {
        if (annot instanceof PDAnnotationMarkup) {
            ((PDAnnotationMarkup) annot).setConstantOpacity(opacity);
        }
    }

    public void setBorder(float width) {
        borderWidth = width;
        if (annot instanceof PDAnnotationMarkup) {
            PDBorderStyleDictionary style = new PDBorderStyleDictionary();
            style.setWidth(width);
            ((PDAnnotationMarkup) annot).setBorderStyle(style);
        }
    }

    private void grow(float x, float y) {
        if (bounds == null) {
            bounds = new Rect();
        }
        // Bounds only widen here, so points from an earlier setInkList or setQuadPoints call still
        // size the rectangle in update, while the engine sizes it from the current points.
        bounds.union(new Rect(x, y, x + 0.001f, y + 0.001f));
    }

    /** Ink strokes in page space. */
    public void setInkList(Point[][] strokes) {
        if (!(annot instanceof PDAnnotationInk)) {
            throw new IllegalStateException("not an ink annotation");
        }
        float[][] paths = new float[strokes.length][];
        for (int i = 0; i < strokes.length; i++) {
            Point[] stroke = strokes[i];
            float[] path = new float[stroke.length * 2];
            for (int j = 0; j < stroke.length; j++) {
                float[] p = page.toPdf(stroke[j].x, stroke[j].y);
                path[2 * j] = p[0];
                path[2 * j + 1] = p[1];
                grow(p[0], p[1]);
            }
            paths[i] = path;
        }
        ((PDAnnotationInk) annot).setInkList(paths);
    }

    /** Text markup quads in page space. */
    public void setQuadPoints(Quad[] quads) {
        if (!(annot instanceof PDAnnotationTextMarkup)) {
            throw new IllegalStateException("not a text markup annotation");
        }
        float[] points = new float[quads.length * 8];
        for (int i = 0; i < quads.length; i++) {
            Quad q = quads[i];
            float[][] corners = {
                page.toPdf(q.ul_x, q.ul_y), page.toPdf(q.ur_x, q.ur_y),
                page.toPdf(q.ll_x, q.ll_y), page.toPdf(q.lr_x, q.lr_y)
            };
            for (int c = 0; c < 4; c++) {
                points[8 * i + 2 * c] = corners[c][0];
                points[8 * i + 2 * c + 1] = corners[c][1];
                grow(corners[c][0], corners[c][1]);
            }
        }
        ((PDAnnotationTextMarkup) annot).setQuadPoints(points);
    }

    /** Bounds in page space. */
    public Rect getRect() {
        PDRectangle r = annot.getRectangle();
        if (r == null) {
            return new Rect();
        }
        float[] a = page.fromPdf(r.getLowerLeftX(), r.getLowerLeftY());
        float[] b = page.fromPdf(r.getUpperRightX(), r.getUpperRightY());
        return new Rect(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    /** Sets the rectangle from the points given and builds the appearance stream. */
    public boolean update() {
        if (bounds != null && !bounds.isEmpty()) {
            float pad = borderWidth;
            annot.setRectangle(new PDRectangle(bounds.x0 - pad, bounds.y0 - pad,
                bounds.getWidth() + 2 * pad, bounds.getHeight() + 2 * pad));
        }
        annot.setModifiedDate(Calendar.getInstance());
        annot.constructAppearances(page.getDocument().getPDDocument());
        page.getDocument().markDirty();
        // Always true here, while the engine's update returns true only when the annotation
        // changed.
        return true;
    }
}
