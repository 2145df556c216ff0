// Stands in for the PDF engine's com.artifex.mupdf.fitz.PDFObject: a wrapper over a PDFBox COS object.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObject;

public class PDFObject {
    private final COSBase object;

    public PDFObject(COSBase object) {
        this.object = object;
    }

    /** The wrapped PDFBox object. */
    public COSBase getCOS() {
        return object;
    }

    private COSBase resolved() {
        return object instanceof COSObject ? ((COSObject) object).getObject() : object;
    }

    public boolean isDictionary() {
        return resolved() instanceof COSDictionary;
    }

    public boolean isArray() {
        return resolved() instanceof COSArray;
    }

    public boolean isName() {
        return resolved() instanceof COSName;
    }

    public void put(String key, PDFObject value) {
        COSBase target = resolved();
        if (!(target instanceof COSDictionary)) {
            throw new IllegalStateException("not a dictionary");
        }
        ((COSDictionary) target).setItem(COSName.getPDFName(key), value == null ? null : value.getCOS());
    }

    public PDFObject get(String key) {
        COSBase target = resolved();
        if (!(target instanceof COSDictionary)) {
            return null;
        }
        COSBase value = ((COSDictionary) target).getDictionaryObject(COSName.getPDFName(key));
        return value == null ? null : new PDFObject(value);
    }

    public void push(PDFObject value) {
        COSBase target = resolved();
        if (!(target instanceof COSArray)) {
            throw new IllegalStateException("not an array");
        }
        ((COSArray) target).add(value.getCOS());
    }

    /**
     * Empty here, whereas MuPDF's destroy releases the native object, so this call frees nothing.
     */
    public void destroy() {
    }

    @Override
    public String toString() {
        // Gives PDFBox's description of the COS object, not the PDF syntax that MuPDF prints.
        return String.valueOf(object);
    }
}
