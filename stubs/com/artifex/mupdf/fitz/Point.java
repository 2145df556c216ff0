// Stands in for the PDF engine's com.artifex.mupdf.fitz.Point (page-space point, origin top-left, y down).
package com.artifex.mupdf.fitz;

public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Point(Point p) {
        this(p.x, p.y);
    }

    @Override
    public String toString() {
        return "[" + x + " " + y + "]";
    }
}
