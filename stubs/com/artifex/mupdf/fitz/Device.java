// Stands in for the PDF engine's com.artifex.mupdf.fitz.Device: a drawing target for Page.run. Subclasses draw a
// page's PDFBox rendering (a java.awt image, given in device pixels) somewhere.
package com.artifex.mupdf.fitz;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public abstract class Device {

    /** Creates the image to draw into and sets graphics up so that device pixel (0,0) is the image's origin. */
    protected abstract BufferedImage begin();

    /** Device pixel of the image's top-left corner. */
    protected abstract int originX();

    protected abstract int originY();

    /** Hands the drawn image on to the target. */
    protected abstract void finish(BufferedImage image);

    void draw(Page page, Matrix ctm) {
        BufferedImage image = begin();
        Graphics2D g = image.createGraphics();
        try {
            g.translate(-originX(), -originY());
            page.drawTo(g, ctm);
        } finally {
            g.dispose();
        }
        finish(image);
    }

    public void close() {
    }

    public void destroy() {
    }
}
