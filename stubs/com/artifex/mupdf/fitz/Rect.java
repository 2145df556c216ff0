// Stands in for the PDF engine's com.artifex.mupdf.fitz.Rect (page-space rectangle, origin top-left, y down).
// new Rect() is the "empty" rect (x0/y0 at +MAX, x1/y1 at -MAX) that union() replaces.
package com.artifex.mupdf.fitz;

/**
 * Holds a page-space box that counts as empty when x0 >= x1 or y0 >= y1; union copies another box
 * outright into an empty one, and contains excludes the x1 and y1 edges.
 */
public class Rect {
    public static final float MAX = 0x7fffff80;
    public static final float MIN = -0x7fffff80;

    public float x0;
    public float y0;
    public float x1;
    public float y1;

    public Rect() {
        x0 = MAX;
        y0 = MAX;
        x1 = MIN;
        y1 = MIN;
    }

    public Rect(float x0, float y0, float x1, float y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    public Rect(Rect r) {
        this(r.x0, r.y0, r.x1, r.y1);
    }

    public Rect(Quad q) {
        this(Math.min(Math.min(q.ul_x, q.ur_x), Math.min(q.ll_x, q.lr_x)),
            Math.min(Math.min(q.ul_y, q.ur_y), Math.min(q.ll_y, q.lr_y)),
            Math.max(Math.max(q.ul_x, q.ur_x), Math.max(q.ll_x, q.lr_x)),
            Math.max(Math.max(q.ul_y, q.ur_y), Math.max(q.ll_y, q.lr_y)));
    }

    public boolean isEmpty() {
        return x0 >= x1 || y0 >= y1;
    }

    public boolean contains(float x, float y) {
        return !isEmpty() && x >= x0 && x < x1 && y >= y0 && y < y1;
    }

    public void union(Rect r) {
        if (r == null || r.isEmpty()) {
            return;
        }
        if (isEmpty()) {
            x0 = r.x0;
            y0 = r.y0;
            x1 = r.x1;
            y1 = r.y1;
            return;
        }
        x0 = Math.min(x0, r.x0);
        y0 = Math.min(y0, r.y0);
        x1 = Math.max(x1, r.x1);
        y1 = Math.max(y1, r.y1);
    }

    public float getWidth() {
        return x1 - x0;
    }

    public float getHeight() {
        return y1 - y0;
    }

    @Override
    public String toString() {
        return "[" + x0 + " " + y0 + " " + x1 + " " + y1 + "]";
    }
}
