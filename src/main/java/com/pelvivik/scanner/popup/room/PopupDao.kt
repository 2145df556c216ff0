/*
 * Counts and reads reminder-popup records within half-open time windows so that daily limits can
 * be checked. Each public query binds its arguments to a pooled RoomSQLiteQuery. It then runs on
 * Room's coroutine executor as a plain read without a transaction. The shared code closes the
 * cursor and releases the query back to the pool.
 */
package com.pelvivik.scanner.popup.room

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import ui.PopupRecord
import java.util.concurrent.Callable

// Reads the record of shown reminder popups (table PopupRecord) for the daily limits.
class PopupDao(private val db: RoomDatabase) {

    // Popups of one type shown in [start, end).
    suspend fun countByType(type: Int, start: Long, end: Long): Int {
        // The second argument is the number of placeholders and must match the three ? marks bound
        // below.
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM `$TABLE` WHERE `type` = ? AND `shownAt` >= ? AND `shownAt` < ?", 3
        )
        // Binding indices start at 1 and follow the order of the ? marks. The window includes
        // start and excludes end: with start 1000 and end 2000, a row at 1000 counts but one at
        // 2000 does not.
        query.bindLong(1, type.toLong())
        query.bindLong(2, start)
        query.bindLong(3, end)
        return count(query)
    }

    // Popups of any type shown in [start, end).
    suspend fun countBetween(start: Long, end: Long): Int {
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM `$TABLE` WHERE `shownAt` >= ? AND `shownAt` < ?", 2
        )
        query.bindLong(1, start)
        query.bindLong(2, end)
        return count(query)
    }

    // The latest popup of one type shown in [start, end), if any.
    suspend fun findByType(type: Int, start: Long, end: Long): PopupRecord? {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM `$TABLE` WHERE `type` = ? AND `shownAt` >= ? AND `shownAt` < ? ORDER BY `shownAt` DESC LIMIT 1", 3
        )
        query.bindLong(1, type.toLong())
        query.bindLong(2, start)
        query.bindLong(3, end)
        // The false argument skips a transaction for this single read. The new CancellationSignal
        // lets Room cancel the query if the coroutine is cancelled.
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = db.query(query, null)
            try {
                // Rows are sorted newest first with LIMIT 1, so the first row is the latest one.
                // An empty window gives null.
                if (cursor.moveToFirst()) read(cursor) else null
            } finally {
                cursor.close()
                // Releasing returns the query to Room's pool, so it must not be used after this
                // point.
                query.release()
            }
        })
    }

    private suspend fun count(query: RoomSQLiteQuery): Int =
        CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = db.query(query, null)
            try {
                // COUNT(*) yields one row; the fallback of 0 covers an empty cursor.
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                query.release()
            }
        })

    /**
     * Columns are found by name, so their order in SELECT * does not matter; a missing column
     * throws.
     */
    private fun read(cursor: Cursor): PopupRecord = PopupRecord(
        cursor.getLong(cursor.getColumnIndexOrThrow("id")),
        cursor.getInt(cursor.getColumnIndexOrThrow("type")),
        cursor.getLong(cursor.getColumnIndexOrThrow("shownAt")),
        cursor.getInt(cursor.getColumnIndexOrThrow("handled"))
    )

    companion object {
        // Queries build the table name from TABLE, while CREATE_TABLE spells it out, so the two
        // must stay equal.
        const val TABLE = "PopupRecord"

        // Schema of the popup table, for the database's open callback.
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `PopupRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`type` INTEGER NOT NULL, `shownAt` INTEGER NOT NULL, `handled` INTEGER NOT NULL)"
    }
}
