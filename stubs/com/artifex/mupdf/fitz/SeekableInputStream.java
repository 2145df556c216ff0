// Stands in for the PDF engine's com.artifex.mupdf.fitz.SeekableInputStream (byte source for Document.openDocument).
package com.artifex.mupdf.fitz;

import java.io.IOException;

public interface SeekableInputStream {
    int SEEK_SET = 0;
    int SEEK_CUR = 1;
    int SEEK_END = 2;

    int read(byte[] buffer) throws IOException;

    long seek(long offset, int whence) throws IOException;

    long position() throws IOException;
}
