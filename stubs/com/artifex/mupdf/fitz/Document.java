// Stands in for the PDF engine's com.artifex.mupdf.fitz.Document, handing on to Apache PDFBox.
// Only PDF is read: openDocument returns a PDFDocument, or throws a RuntimeException if the bytes are no PDF.
// An encrypted file whose user password is not empty stays locked (needsPassword() true, no pages) until
// authenticatePassword() loads it with the right password.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Document {
    /** The PDFBox document; null while the file is locked. */
    protected PDDocument pdf;
    /** The file bytes the document was read from (null for a new document). */
    protected byte[] source;
    protected String password = "";
    protected boolean locked;

    protected Document() {
    }

    public static Document openDocument(String filename) {
        try {
            return PDFDocument.fromBytes(Files.readAllBytes(new File(filename).toPath()));
        } catch (IOException e) {
            throw new RuntimeException("cannot open " + filename + ": " + e.getMessage(), e);
        }
    }

    public static Document openDocument(SeekableInputStream stream, String magic) {
        try {
            stream.seek(0, SeekableInputStream.SEEK_SET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return PDFDocument.fromBytes(out.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException("cannot open document: " + e.getMessage(), e);
        }
    }

    public static Document openDocument(byte[] buffer, String magic) {
        return PDFDocument.fromBytes(buffer);
    }

    /** Loads source with the given password; false if the password is wrong. */
    protected boolean load(String pw) {
        try {
            PDDocument loaded = Loader.loadPDF(source, pw == null ? "" : pw);
            if (pdf != null) {
                pdf.close();
            }
            pdf = loaded;
            password = pw == null ? "" : pw;
            locked = false;
            return true;
        } catch (InvalidPasswordException e) {
            return false;
        } catch (IOException e) {
            throw new RuntimeException("cannot read document: " + e.getMessage(), e);
        }
    }

    public boolean isPDF() {
        return true;
    }

    public boolean needsPassword() {
        return locked;
    }

    public boolean authenticatePassword(String pw) {
        if (!locked) {
            return true;
        }
        return load(pw);
    }

    /** The password the document was opened with ("" if none). */
    public String getPassword() {
        return password;
    }

    public int countPages() {
        return pdf == null ? 0 : pdf.getNumberOfPages();
    }

    public Page loadPage(int number) {
        if (pdf == null) {
            throw new IllegalStateException("document is locked");
        }
        if (number < 0 || number >= pdf.getNumberOfPages()) {
            throw new IllegalArgumentException("invalid page number " + number);
        }
        return new PDFPage((PDFDocument) this, number, pdf.getPage(number));
    }

    /** The PDFBox document behind this one (null while locked). */
    public PDDocument getPDDocument() {
        return pdf;
    }

    public void destroy() {
        if (pdf != null) {
            try {
                pdf.close();
            } catch (IOException ignored) {
            }
            pdf = null;
        }
    }
}
