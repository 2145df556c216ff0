// Stands in for the PDF engine's com.artifex.mupdf.fitz.Cookie (progress/abort token of a render); abort() makes
// Page.run skip the drawing if called before it starts.
package com.artifex.mupdf.fitz;

public class Cookie {
    private volatile boolean aborted;

    public Cookie() {
    }

    public void abort() {
        aborted = true;
    }

    public boolean isAborted() {
        return aborted;
    }

    public void destroy() {
    }
}
