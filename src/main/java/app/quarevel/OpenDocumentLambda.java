/*
 * Opens a document from a seekable stream in one coroutine step and keeps it on the DocumentCore
 * only if it is a PDF. It unlocks the document with the stored password when needed, records the
 * magic and page count, and returns the same core.
 */
package app.quarevel;

import kotlinx.coroutines.CoroutineScope;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.SeekableInputStream;

import kotlin.Unit;

import app.coroutines.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import support.GeneralUtils;

public final class OpenDocumentLambda extends SuspendLambda implements Function2 {

    public final DocumentCore holder;

    public final String password;

    public final SeekableInputStream stream;

    public final String magic;

    public OpenDocumentLambda(
        DocumentCore holder,
        String password,
        SeekableInputStream stream,
        String magic,
        Continuation completion
    ) {
        super(2, completion);
        this.holder   = holder;
        this.password = password;
        this.stream   = stream;
        this.magic    = magic;
    }

    @Override
    public final Continuation create(
        Object value,
        Continuation completion
    ) {
        return new OpenDocumentLambda(holder, password, stream, magic, completion);
    }

    @Override
    public final Object invoke(
        Object p1,
        Object p2
    ) {
        return ((OpenDocumentLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        GeneralUtils.throwIfFailure(value);

        DocumentCore core;
        (core = holder).password = this.password;
        SeekableInputStream stream = this.stream;
        String magic = this.magic;
        // magic is the file-type hint the library uses to choose a document handler for the
        // stream.
        Document lDoc = Document.openDocument(
            stream, 
            magic);
        // Any non-PDF document is destroyed at once and leaves document null, which later gives
        // pageCount 0.
        core.document = lDoc instanceof PDFDocument ? (PDFDocument) lDoc : null;
        if (core.document == null && lDoc != null) {
            lDoc.destroy();
        }
        Document lDoc2 = core.document;
        String     password    = this.password;
        boolean    needsPswd   = (lDoc2 != null) && (lDoc2.needsPassword());
        // The password is tried only when the document reports that it needs one, so an
        // unprotected file ignores it.
        if (needsPswd) {
            Document lDoc3 = core.document;

            if (lDoc3 != null) {
                lDoc3.authenticatePassword(password);
            }
        }
    
        core.magic = magic;
        Document lDoc3 = core.document;
        
        core.pageCount = lDoc3 != null ? lDoc3.countPages() : 0;
        
        return core;
    }
}
