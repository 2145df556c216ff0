package pdfcache

import com.pelvivik.scanner.db.PDFDatabase
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// Holds the app's document database, built in PDFApplication.onCreate.
class PdfDatabaseHolder {
    // Stores a document's record (settings, last access, last page read); once started it runs to its end, also when
    // the screen that asked for it is destroyed (the viewer saves its last page in onStop, just before onDestroy).
    suspend fun save(record: SessionRecord) = withContext(NonCancellable) {
        db.insert(record)
    }

    suspend fun saveRecord(record: SessionRecord) {
        db.insert(record)
    }

    // Drops the stored record of a path that is no longer there.
    suspend fun savePath(path: String) {
        db.deleteByName(path)
    }

    companion object {
        @JvmField
        val INSTANCE: PdfDatabaseHolder = PdfDatabaseHolder()

        @JvmField
        val instance: PdfDatabaseHolder = INSTANCE

        @JvmStatic
        lateinit var db: PDFDatabase

        @JvmStatic
        val database: PDFDatabase
            get() = db

        @JvmStatic
        val dao: DatabaseRef
            get() = db.pdfDao()
    }
}
