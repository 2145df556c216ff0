// Stands in for the PDF engine's com.artifex.mupdf.fitz.Page, handing on to Apache PDFBox: bounds, rendering into
// an android.graphics.Bitmap (PDFRenderer into a BufferedImage, pixels copied with setPixels), text with positions
// (PDFTextStripper) and search. run(AndroidDrawDevice, Matrix, Cookie) draws as the engine does. Page space has its origin top-left, y down, in points, after the page rotation.
package com.artifex.mupdf.fitz;

import android.graphics.Bitmap;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class Page {
    protected final PDFDocument doc;
    protected final int number;
    protected final PDPage page;

    Page(PDFDocument doc, int number, PDPage page) {
        this.doc = doc;
        this.number = number;
        this.page = page;
    }

    public int getNumber() {
        return number;
    }

    public PDPage getPDPage() {
        return page;
    }

    private boolean isTurned() {
        int rotation = ((page.getRotation() % 360) + 360) % 360;
        return rotation == 90 || rotation == 270;
    }

    /** Page size in points, as displayed (rotation applied); x0 = y0 = 0. */
    public Rect getBounds() {
        PDRectangle box = page.getCropBox();
        float w = box.getWidth();
        float h = box.getHeight();
        return isTurned() ? new Rect(0, 0, h, w) : new Rect(0, 0, w, h);
    }

    /**
     * Renders the page scaled to pageWidth x pageHeight pixels; the part starting at (patchX, patchY) is drawn
     * into bitmap (as large as the bitmap). White background.
     */
    public void render(Bitmap bitmap, int pageWidth, int pageHeight, int patchX, int patchY) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        Rect bounds = getBounds();
        BufferedImage image = new BufferedImage(bw, bh, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, bw, bh);
            g.setBackground(Color.WHITE);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.translate(-patchX, -patchY);
            PDFRenderer renderer = new PDFRenderer(doc.getPDDocument());
            renderer.renderPageToGraphics(number, g, pageWidth / bounds.getWidth(), pageHeight / bounds.getHeight());
        } catch (IOException e) {
            throw new RuntimeException("cannot render page " + number + ": " + e.getMessage(), e);
        } finally {
            g.dispose();
        }
        int[] pixels = new int[bw * bh];
        image.getRGB(0, 0, bw, bh, pixels, 0, bw);
        bitmap.setPixels(pixels, 0, bw, 0, 0, bw, bh);
    }

    /** Draws the page through ctm (page space to device pixels) on dev; skipped if cookie was aborted. */
    public void run(Device dev, Matrix ctm, Cookie cookie) {
        // The cookie is checked once, before drawing, so aborting it while the page draws has no
        // effect here, whereas MuPDF checks it as the page content runs.
        if (cookie != null && cookie.isAborted()) {
            return;
        }
        dev.draw(this, ctm);
    }

    void drawTo(Graphics2D g, Matrix ctm) {
        // PDFBox clears the page area with the background colour first
        g.setBackground(Color.WHITE);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.transform(new AffineTransform(ctm.a, ctm.b, ctm.c, ctm.d, ctm.e, ctm.f));
        try {
            new PDFRenderer(doc.getPDDocument()).renderPageToGraphics(number, g, 1f, 1f);
        } catch (IOException e) {
            throw new RuntimeException("cannot render page " + number + ": " + e.getMessage(), e);
        }
    }

    /**
     * Builds at most one block holding every line of the page, unlike MuPDF, which splits page
     * text into many blocks.
     */
    public StructuredText toStructuredText() {
        final List<StructuredText.TextLine> lines = new ArrayList<>();
        final List<StructuredText.TextChar> current = new ArrayList<>();
        try {
            PDFTextStripper stripper = new PDFTextStripper() {
                private StructuredText.TextChar last;

                @Override
                protected void writeString(String text, List<TextPosition> positions) {
                    for (TextPosition tp : positions) {
                        float x = tp.getXDirAdj();
                        float y = tp.getYDirAdj();
                        float w = tp.getWidthDirAdj();
                        float h = tp.getHeightDir();
                        Quad quad = new Quad(x, y - h, x + w, y - h, x, y, x + w, y);
                        String unicode = tp.getUnicode();
                        if (unicode == null || unicode.isEmpty()) {
                            continue;
                        }
                        for (int i = 0; i < unicode.length(); ) {
                            int cp = unicode.codePointAt(i);
                            last = new StructuredText.TextChar(cp, new Point(x, y), quad);
                            current.add(last);
                            i += Character.charCount(cp);
                        }
                    }
                }

                @Override
                protected void writeWordSeparator() {
                    if (last != null) {
                        Quad q = last.quad;
                        current.add(new StructuredText.TextChar(' ', new Point(q.lr_x, q.lr_y),
                            new Quad(q.ur_x, q.ur_y, q.ur_x, q.ur_y, q.lr_x, q.lr_y, q.lr_x, q.lr_y)));
                    }
                }

                @Override
                protected void writeLineSeparator() {
                    endLine(lines, current);
                    last = null;
                }
            };
            stripper.setSortByPosition(true);
            stripper.setStartPage(number + 1);
            stripper.setEndPage(number + 1);
            stripper.writeText(doc.getPDDocument(), Writer.nullWriter());
        } catch (IOException e) {
            throw new RuntimeException("cannot read text of page " + number + ": " + e.getMessage(), e);
        }
        endLine(lines, current);
        Rect bbox = new Rect();
        for (StructuredText.TextLine line : lines) {
            bbox.union(line.bbox);
        }
        StructuredText.TextBlock block =
            new StructuredText.TextBlock(bbox, lines.toArray(new StructuredText.TextLine[0]));
        return new StructuredText(lines.isEmpty() ? new StructuredText.TextBlock[0]
            : new StructuredText.TextBlock[] {block});
    }

    private static void endLine(List<StructuredText.TextLine> lines, List<StructuredText.TextChar> current) {
        if (current.isEmpty()) {
            return;
        }
        Rect bbox = new Rect();
        for (StructuredText.TextChar ch : current) {
            bbox.union(new Rect(ch.quad));
        }
        lines.add(new StructuredText.TextLine(bbox, current.toArray(new StructuredText.TextChar[0])));
        current.clear();
    }

    /** Every case-insensitive hit of needle; one Quad[] per hit. */
    public Quad[][] search(String needle) {
        return toStructuredText().search(needle);
    }

    /**
     * Empty here, whereas MuPDF's destroy frees the native page.
     */
    public void destroy() {
    }
}
