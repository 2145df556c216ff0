// Stands in for the PDF engine's com.artifex.mupdf.fitz.PDFPage, handing on to Apache PDFBox: list, create and
// delete annotations. Coordinates are page space (origin top-left, y down, page rotation applied); toPdf/fromPdf
// convert to and from PDF user space.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationHighlight;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationPopup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquiggly;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationStrikeout;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationUnderline;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PDFPage extends Page {

    PDFPage(PDFDocument doc, int number, PDPage page) {
        super(doc, number, page);
    }

    public PDFDocument getDocument() {
        return doc;
    }

    private List<PDAnnotation> pdAnnotations() {
        try {
            return page.getAnnotations();
        } catch (IOException e) {
            throw new RuntimeException("cannot read annotations: " + e.getMessage(), e);
        }
    }

    /** Annotations of the page (form widgets and pop-ups left out); null if there are none. */
    public PDFAnnotation[] getAnnotations() {
        List<PDFAnnotation> result = new ArrayList<>();
        for (PDAnnotation a : pdAnnotations()) {
            if (a instanceof PDAnnotationWidget || a instanceof PDAnnotationPopup) {
                continue;
            }
            result.add(new PDFAnnotation(this, a));
        }
        return result.isEmpty() ? null : result.toArray(new PDFAnnotation[0]);
    }

    /** A new annotation of the given type (PDFAnnotation.TYPE_INK, TYPE_HIGHLIGHT, TYPE_UNDERLINE,
     *  TYPE_SQUIGGLY, TYPE_STRIKE_OUT), added to the page. Set its properties, then call update(). */
    public PDFAnnotation createAnnotation(int type) {
        PDAnnotationMarkup a;
        switch (type) {
            case PDFAnnotation.TYPE_INK: a = new PDAnnotationInk(); break;
            case PDFAnnotation.TYPE_HIGHLIGHT: a = new PDAnnotationHighlight(); break;
            case PDFAnnotation.TYPE_UNDERLINE: a = new PDAnnotationUnderline(); break;
            case PDFAnnotation.TYPE_SQUIGGLY: a = new PDAnnotationSquiggly(); break;
            case PDFAnnotation.TYPE_STRIKE_OUT: a = new PDAnnotationStrikeout(); break;
            // Only these five markup types are accepted, and any other type throws
            // IllegalArgumentException, whereas MuPDF also creates text, free-text, square,
            // circle, line and other annotations.
            default: throw new IllegalArgumentException("unsupported annotation type " + type);
        }
        a.setCreationDate(Calendar.getInstance());
        a.setModifiedDate(Calendar.getInstance());
        a.setPrinted(true);
        a.setPage(page);
        List<PDAnnotation> list = pdAnnotations();
        list.add(a);
        page.setAnnotations(list);
        doc.markDirty();
        return new PDFAnnotation(this, a);
    }

    public void deleteAnnotation(PDFAnnotation annot) {
        List<PDAnnotation> list = pdAnnotations();
        List<PDAnnotation> kept = new ArrayList<>();
        PDAnnotation target = annot.getPDAnnotation();
        for (PDAnnotation a : list) {
            if (a.getCOSObject() == target.getCOSObject()) {
                continue;
            }
            if (a instanceof PDAnnotationPopup && ((PDAnnotationPopup) a).getParent() != null
                && ((PDAnnotationPopup) a).getParent().getCOSObject() == target.getCOSObject()) {
                continue;
            }
            kept.add(a);
        }
        page.setAnnotations(kept);
        doc.markDirty();
    }

    private int rotation() {
        return ((page.getRotation() % 360) + 360) % 360;
    }

    /** Page space to PDF user space: {x, y}. */
    public float[] toPdf(float x, float y) {
        PDRectangle box = page.getCropBox();
        switch (rotation()) {
            case 90: return new float[] {box.getLowerLeftX() + y, box.getLowerLeftY() + x};
            case 180: return new float[] {box.getUpperRightX() - x, box.getLowerLeftY() + y};
            case 270: return new float[] {box.getUpperRightX() - y, box.getUpperRightY() - x};
            default: return new float[] {box.getLowerLeftX() + x, box.getUpperRightY() - y};
        }
    }

    /** PDF user space to page space: {x, y}. */
    public float[] fromPdf(float ux, float uy) {
        PDRectangle box = page.getCropBox();
        switch (rotation()) {
            case 90: return new float[] {uy - box.getLowerLeftY(), ux - box.getLowerLeftX()};
            case 180: return new float[] {box.getUpperRightX() - ux, uy - box.getLowerLeftY()};
            case 270: return new float[] {box.getUpperRightY() - uy, box.getUpperRightX() - ux};
            default: return new float[] {ux - box.getLowerLeftX(), box.getUpperRightY() - uy};
        }
    }
}
