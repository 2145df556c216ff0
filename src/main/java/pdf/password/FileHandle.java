/*
 * Opens the file once, in the constructor, and keeps the resulting PDF document until release();
 * the query methods all work through that one field. Every alias forwards to needsPassword,
 * checkPassword, release, open or saveTo. open and saveTo first change the held document's
 * encryption in memory. They then start their job in the activity's lifecycle scope on IO, with
 * the callback wrapped to run on the main thread. Once the handle is released, its checks return
 * false.
 */
package pdf.password;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.PDFDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// One PDF file on disk opened for its password: test it, check a password, lock it with one
// (SavePdfJob) or write an unlocked copy (AuthenticatePdfJob). The jobs' save options are hidden texts, so the
// handle sets the document's encryption (or its removal) before it hands the document to them.
public final class FileHandle {
    public final String path;
    public final String source;
    public final String filePath;
    public final String lockKey;
    public final String tag = FileHandle.class.getSimpleName();
    public PDFDocument document;

    /**
     * All four path fields get the same path. A file that fails to open still yields a handle,
     * just one with no document.
     */
    public FileHandle(String path) {
        this.path = path;
        this.source = path;
        this.filePath = path;
        this.lockKey = path;
        try {
            Document doc = Document.openDocument(path);
            // A file that opens as some other document type is destroyed at once and counts as not
            // open.
            this.document = doc instanceof PDFDocument ? (PDFDocument) doc : null;
            if (this.document == null && doc != null) {
                doc.destroy();
            }
        } catch (Exception e) {
            this.document = null;
        }
    }

    /**
     * Returns false when no document is held, so an unreadable file reads as needing no password.
     */
    public boolean needsPassword() {
        PDFDocument doc = this.document;
        return doc != null && doc.needsPassword();
    }

    public boolean isEncrypted() {
        return needsPassword();
    }

    public boolean isLocked() {
        return needsPassword();
    }

    public boolean isProtected() {
        return needsPassword();
    }

    public boolean isCompleted() {
        return needsPassword();
    }

    public boolean checkPassword(String password) {
        PDFDocument doc = this.document;
        // A null password, or a handle with no document, gives false without asking the document.
        return doc != null && password != null && doc.authenticatePassword(password);
    }

    public boolean authenticate(String password) {
        return checkPassword(password);
    }

    public boolean accepts(String password) {
        return checkPassword(password);
    }

    public boolean isPasswordValid(String password) {
        return checkPassword(password);
    }

    public boolean verifyPassword(String password) {
        return checkPassword(password);
    }

    public void release() {
        PDFDocument doc = this.document;
        if (doc != null) {
            doc.destroy();
        }
        // Clearing the field makes a second release harmless, and later checks then return false.
        this.document = null;
    }

    public void prepare() {
        release();
    }

    public void close() {
        release();
    }

    public void reset() {
        release();
    }

    public void clearPassword() {
        release();
    }

    // Locks the file in place with [password].
    public void open(Activity activity, String password, Function1 callback) {
        // Without a document the job is still launched; only the encryption step is skipped. The
        // same password is passed for both arguments.
        if (this.document != null) {
            this.document.setEncryption(password, password);
        }
        launch(activity, new SavePdfJob(this, password, onMain(callback), null));
    }

    public void setPassword(Activity activity, String password, Function1 callback) {
        open(activity, password, callback);
    }

    public void openPassword(Activity activity, String password, Function1 callback) {
        open(activity, password, callback);
    }

    // Writes the document, unlocked with [password], to [outPath].
    public void saveTo(Activity activity, String password, String outPath, Function1 callback) {
        if (this.document != null) {
            // Encryption is dropped from the held document before the job starts, while the
            // password is still handed to the job.
            this.document.removeEncryption();
        }
        launch(activity, new AuthenticatePdfJob(this, password, onMain(callback), outPath, null));
    }

    public void unlock(Activity activity, String password, String outPath, Function1 callback) {
        saveTo(activity, password, outPath, callback);
    }

    public void removePassword(Activity activity, String password, String outPath, Function1 callback) {
        saveTo(activity, password, outPath, callback);
    }

    @SuppressWarnings("unchecked")
    private static void launch(Activity activity, kotlin.jvm.functions.Function2 job) {
        // The activity must be a LifecycleOwner or this cast throws. The job is cancelled when
        // that lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity),
                Dispatchers.getIO(), CoroutineStart.DEFAULT, job);
    }

    // The jobs run on IO; their result goes back to the main thread.
    @SuppressWarnings("unchecked")
    private static Function1 onMain(Function1 callback) {
        // Each call makes a new main-looper handler. The wrapper only posts the result and returns
        // at once, so the job does not wait for the callback to finish.
        Handler handler = new Handler(Looper.getMainLooper());
        return (Function1<Object, Unit>) result -> {
            handler.post(() -> callback.invoke(result));
            return Unit.INSTANCE;
        };
    }
}
