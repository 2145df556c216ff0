// Stands in for the PDF engine's com.artifex.mupdf.fitz.Buffer (growable byte buffer, used for content streams).
package com.artifex.mupdf.fitz;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class Buffer {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public Buffer() {
    }

    public int getLength() {
        return bytes.size();
    }

    public void write(byte[] b) {
        bytes.write(b, 0, b.length);
    }

    public void writeByte(byte b) {
        bytes.write(b);
    }

    public void writeLine(String line) {
        write(line.getBytes(StandardCharsets.ISO_8859_1));
        bytes.write('\n');
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    /**
     * Does nothing here, while the engine's destroy frees its native buffer.
     */
    public void destroy() {
    }
}
