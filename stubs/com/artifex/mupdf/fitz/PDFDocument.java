// Stands in for the PDF engine's com.artifex.mupdf.fitz.PDFDocument, handing on to Apache PDFBox:
// new empty documents, low-level page building (addImage/newName/newDictionary/addPage/insertPage),
// copying pages between documents (graftPage, for merge and split), deleting pages, and saving with or
// without encryption (StandardProtectionPolicy).
// save(path, options) reads the engine's comma-separated option syntax: "decrypt", "encrypt=<method>",
// "user-password=<pw>", "owner-password=<pw>"; setEncryption()/removeEncryption() do the same in code.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PDFDocument extends Document {
    private boolean dirty;
    private String newUserPassword;
    private String newOwnerPassword;
    private boolean decrypt;

    /** A new, empty PDF. */
    public PDFDocument() {
        pdf = new PDDocument();
    }

    static PDFDocument fromBytes(byte[] bytes) {
        PDFDocument doc = new PDFDocument(bytes);
        if (!doc.load("")) {
            doc.locked = true;
        }
        return doc;
    }

    private PDFDocument(byte[] bytes) {
        source = bytes;
    }

    private PDDocument requirePdf() {
        if (pdf == null) {
            throw new IllegalStateException("document is locked");
        }
        return pdf;
    }

    void markDirty() {
        dirty = true;
    }

    /**
     * Set here only by page insert, delete and graft and by annotation update, so addImage and
     * addPage leave it false, while the engine counts any object change.
     */
    public boolean hasUnsavedChanges() {
        return dirty;
    }

    public boolean isEncrypted() {
        return locked || (pdf != null && pdf.isEncrypted());
    }

    // Low-level objects.

    public PDFObject newName(String name) {
        return new PDFObject(COSName.getPDFName(name));
    }

    public PDFObject newDictionary() {
        return new PDFObject(new COSDictionary());
    }

    public PDFObject newArray() {
        return new PDFObject(new COSArray());
    }

    public PDFObject newInteger(int value) {
        return new PDFObject(COSInteger.get(value));
    }

    public PDFObject addImage(Image image) {
        try {
            PDImageXObject xobject = PDImageXObject.createFromFileByContent(new File(image.getPath()), requirePdf());
            return new PDFObject(xobject.getCOSObject());
        } catch (IOException e) {
            throw new RuntimeException("cannot add image: " + e.getMessage(), e);
        }
    }

    /** A page dictionary with the given media box (top-left origin, as the engine takes it), rotation,
     *  resources and content stream; insertPage puts it into the page tree. */
    public PDFObject addPage(Rect mediabox, int rotate, PDFObject resources, Buffer contents) {
        COSDictionary page = new COSDictionary();
        page.setItem(COSName.TYPE, COSName.PAGE);
        PDRectangle box = new PDRectangle(Math.min(mediabox.x0, mediabox.x1), Math.min(mediabox.y0, mediabox.y1),
            Math.abs(mediabox.x1 - mediabox.x0), Math.abs(mediabox.y1 - mediabox.y0));
        page.setItem(COSName.MEDIA_BOX, box.getCOSArray());
        page.setInt(COSName.ROTATE, rotate);
        if (resources != null) {
            page.setItem(COSName.RESOURCES, resources.getCOS());
        }
        COSStream stream = requirePdf().getDocument().createCOSStream();
        try (OutputStream out = stream.createOutputStream()) {
            if (contents != null) {
                out.write(contents.toByteArray());
            }
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        page.setItem(COSName.CONTENTS, stream);
        return new PDFObject(page);
    }

    /** Inserts a page dictionary before page {@code at}; -1 (or the page count) appends. */
    public void insertPage(int at, PDFObject page) {
        COSBase base = page.getCOS();
        if (base instanceof COSObject) {
            base = ((COSObject) base).getObject();
        }
        PDPage pdPage = new PDPage((COSDictionary) base);
        insertPDPage(at, pdPage);
    }

    private void insertPDPage(int at, PDPage pdPage) {
        PDPageTree pages = requirePdf().getPages();
        if (at < 0 || at >= pages.getCount()) {
            pages.add(pdPage);
        } else {
            pages.insertBefore(pdPage, pages.get(at));
        }
        dirty = true;
    }

    public void deletePage(int number) {
        requirePdf().removePage(number);
        dirty = true;
    }

    /** Copies page {@code pageNumber} of {@code src} into this document before page {@code at} (-1 appends).
     *  src must stay open until this document is saved. */
    public void graftPage(int at, PDFDocument src, int pageNumber) {
        try {
            PDPage imported = requirePdf().importPage(src.requirePdf().getPage(pageNumber));
            if (at >= 0 && at < pdf.getNumberOfPages() - 1) {
                pdf.getPages().remove(imported);
                pdf.getPages().insertBefore(imported, pdf.getPage(at));
            }
            dirty = true;
        } catch (IOException e) {
            throw new RuntimeException("cannot copy page: " + e.getMessage(), e);
        }
    }

    // Saving.

    /** Encrypts with AES-256 on the next save. */
    public void setEncryption(String userPassword, String ownerPassword) {
        newUserPassword = userPassword == null ? "" : userPassword;
        newOwnerPassword = ownerPassword == null || ownerPassword.isEmpty() ? newUserPassword : ownerPassword;
        decrypt = false;
    }

    /** Writes the next save without encryption. */
    public void removeEncryption() {
        newUserPassword = null;
        newOwnerPassword = null;
        decrypt = true;
    }

    public void save(String filename) {
        save(filename, null);
    }

    public void save(String filename, String options) {
        PDDocument doc = requirePdf();
        if (options != null) {
            String user = null;
            String owner = null;
            boolean encrypt = false;
            for (String option : options.split(",")) {
                String opt = option.trim();
                int eq = opt.indexOf('=');
                String key = eq < 0 ? opt : opt.substring(0, eq);
                String value = eq < 0 ? "yes" : opt.substring(eq + 1);
                switch (key) {
                    case "decrypt":
                        if (!value.equals("no")) {
                            removeEncryption();
                        }
                        break;
                    case "encrypt":
                        if (value.equals("no") || value.equals("none")) {
                            removeEncryption();
                        } else {
                            // Any method but no or none gives AES-256 here, while the engine uses
                            // the method named, such as rc4-128 or aes-128.
                            encrypt = true;
                        }
                        break;
                    case "user-password":
                        user = value;
                        break;
                    case "owner-password":
                        owner = value;
                        break;
                    // Engine options such as garbage, compress, incremental or permissions have no
                    // effect here.
                    default:
                        break;
                }
            }
            if (encrypt || user != null || owner != null) {
                setEncryption(user != null ? user : "", owner);
            }
        }
        try {
            if (newUserPassword != null) {
                StandardProtectionPolicy policy =
                    new StandardProtectionPolicy(newOwnerPassword, newUserPassword, new AccessPermission());
                policy.setEncryptionKeyLength(256);
                doc.protect(policy);
            } else if (decrypt) {
                doc.setAllSecurityToBeRemoved(true);
            }
            File target = new File(filename);
            File temp = new File(target.getPath() + ".tmp");
            try (OutputStream out = new FileOutputStream(temp)) {
                doc.save(out);
            }
            if (!temp.renameTo(target)) {
                target.delete();
                if (!temp.renameTo(target)) {
                    throw new IOException("cannot write " + filename);
                }
            }
            dirty = false;
            newUserPassword = null;
            newOwnerPassword = null;
            decrypt = false;
        } catch (IOException e) {
            throw new RuntimeException("cannot save " + filename + ": " + e.getMessage(), e);
        }
    }
}
