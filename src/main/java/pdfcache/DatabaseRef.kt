/*
 * Runs raw SQL against session_record on the Room database. getAll runs on the calling thread, and
 * upsert and save move write onto IO. write and deleteByPath each run inside their own
 * transaction.
 */
package pdfcache

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The document database's DAO: the per-document records (values as parameters).
class DatabaseRef(@JvmField val database: RoomDatabase) {

    // All records as a query that DocumentViewModel runs on demand.
    fun queryAll(): dbquery.QueryResult = dbquery.QueryResult(this)

    fun getAll(): ArrayList<SessionRecord> {
        // The 0 is the count of bound arguments, since this query has no placeholders.
        val query = RoomSQLiteQuery.acquire("SELECT title, summary, timestamp, count, pinned, archived FROM session_record", 0)
        @Suppress("UNCHECKED_CAST")
        return RowQueryCallable(this, query, 0).readEntries() as ArrayList<SessionRecord>
    }

    // Inserts the record, or replaces the stored one with the same key: a suspend DAO call, off the main thread.
    suspend fun upsert(record: SessionRecord?) = withContext(Dispatchers.IO) { write(record) }

    fun write(record: SessionRecord?) {
        // A null record writes nothing.
        if (record == null) return
        database.runInTransaction {
            val statement = database.compileStatement(
                "INSERT OR REPLACE INTO session_record (title, summary, timestamp, count, pinned, archived) VALUES (?, ?, ?, ?, ?, ?)"
            )
            // use closes the statement even when the insert throws; that exception then rolls the
            // transaction back.
            statement.use {
                bind(it, record)
                it.executeInsert()
            }
        }
    }

    suspend fun save(record: SessionRecord) = upsert(record)

    fun deleteByPath(path: String) {
        database.runInTransaction {
            // Removes every row whose summary equals path, whether that is none, one or many.
            val statement = database.compileStatement("DELETE FROM session_record WHERE summary = ?")
            statement.use {
                it.bindString(1, path)
                it.executeUpdateDelete()
            }
        }
    }

    private fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, record: SessionRecord) {
        record.title?.let { statement.bindString(1, it) } ?: statement.bindNull(1)
        // A null summary is stored as an empty string rather than NULL, so deleteByPath("") also
        // removes such records.
        statement.bindString(2, record.summary ?: "")
        record.timestamp?.let { statement.bindLong(3, it) } ?: statement.bindNull(3)
        record.count?.let { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
        // Flags are stored as 1 or 0; an unset flag stays NULL.
        record.pinned?.let { statement.bindLong(5, if (it) 1L else 0L) } ?: statement.bindNull(5)
        record.archived?.let { statement.bindLong(6, if (it) 1L else 0L) } ?: statement.bindNull(6)
    }
}
