// Stands in for the PDF engine's com.artifex.mupdf.fitz.Matrix: affine transform [a b c d e f] from page space
// (points, origin top-left, y down) to device pixels.
package com.artifex.mupdf.fitz;

public class Matrix {
    public float a, b, c, d, e, f;

    public Matrix(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public Matrix(float sx, float sy) {
        this(sx, 0, 0, sy, 0, 0);
    }

    public Matrix(float s) {
        this(s, s);
    }

    public Matrix() {
        this(1, 0, 0, 1, 0, 0);
    }

    public static Matrix Identity() {
        return new Matrix();
    }

    public static Matrix Scale(float sx, float sy) {
        return new Matrix(sx, sy);
    }

    public static Matrix Translate(float tx, float ty) {
        return new Matrix(1, 0, 0, 1, tx, ty);
    }

    @Override
    public String toString() {
        return "[" + a + " " + b + " " + c + " " + d + " " + e + " " + f + "]";
    }
}
