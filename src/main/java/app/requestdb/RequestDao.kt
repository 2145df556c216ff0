/*
 * Reads, adds and removes rows of the LongPair table through the Room database's SQLite access,
 * where each row is an id plus a request time in milliseconds. queryByTime returns the rows inside
 * a time window, insert stores a time and writes the new row id back into the pair, and delete
 * removes pairs by that id.
 */
package app.requestdb

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import java.util.concurrent.TimeUnit

// The rate limiter's stored ad requests: `first` is the row id, `second` the request time (ms).
class RequestDao(@JvmField val database: RoomDatabase) {

    // Requests made within the last `windowMinutes` before `now`.
    fun queryByTime(now: Long, windowMinutes: Long): List<LongPair> {
        // This is the lower bound of the window, and it is inclusive: with now = 600000 and
        // windowMinutes = 5, from = 600000 - 300000 = 300000, so rows at 300000 ms or later are
        // returned.
        val from = now - TimeUnit.MINUTES.toMillis(windowMinutes)
        val query = SimpleSQLiteQuery("SELECT `first`, `second` FROM `$TABLE` WHERE `second` >= ?", arrayOf<Any>(from))
        val result = ArrayList<LongPair>()
        database.query(query).use { cursor ->
            while (cursor.moveToNext()) {
                val pair = LongPair()
                pair.first = cursor.getLong(0)
                pair.second = cursor.getLong(1)
                result.add(pair)
            }
        }
        return result
    }

    fun insert(item: LongPair) {
        val values = ContentValues()
        values.put("second", item.second)
        // Only `second` is put, so AUTOINCREMENT picks the id; the returned row id is written back
        // into item.first so that delete can match the row later.
        item.first = database.openHelper.writableDatabase.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    fun delete(items: List<LongPair>) {
        val db = database.openHelper.writableDatabase
        // Each pair gets its own DELETE matched on the id. An empty list does nothing, and an id
        // with no row deletes nothing.
        for (item in items) {
            db.delete(TABLE, "`first` = ?", arrayOf<Any>(item.first))
        }
    }

    companion object {
        const val TABLE = "LongPair"
        const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `LongPair` (`first` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `second` INTEGER NOT NULL)"
    }
}
