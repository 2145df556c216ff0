/*
 * Writes, reads and removes rows of the local event queue. insert runs insertNow inside a Room
 * transaction on the coroutine executor. query maps every row of a caller-built query to an
 * EventEntity through read and string, which turn NULL text into empty strings. delete removes
 * rows one id at a time. The column names used here must match CREATE_TABLE.
 */
package events

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import events.data.EventEntity
import java.util.concurrent.Callable

// Data access for the local event queue (table EventEntity).
class EventDao(@JvmField val db: RoomDatabase) {

    suspend fun insert(event: EventEntity) {
        // The true argument runs insertNow in a transaction on Room's executor, so the suspending
        // caller does not block on disk.
        CoroutinesRoom.execute(db, true, Callable {
            insertNow(event)
        })
    }

    fun insertNow(event: EventEntity): Long {
        val values = ContentValues()
        // An id of 0 is left out so AUTOINCREMENT assigns a new one. A nonzero id, combined with
        // CONFLICT_REPLACE, overwrites the existing row with that id.
        if (event.id != 0L) values.put(COLUMN_ID, event.id)
        values.put("name", event.name)
        values.put("category", event.category)
        values.put("createdAt", event.createdAt)
        values.put("action", event.action)
        values.put("tag", event.tag)
        values.put("version", event.version)
        values.put("source", event.source)
        values.put("sessionId", event.sessionId)
        values.put("extras", event.extras)
        values.put("value", event.value)
        values.put("network", event.network)
        values.put("currency", event.currency)
        values.put("revenuePrecision", event.revenuePrecision)
        values.put("adFormat", event.adFormat)
        // Returns the id of the inserted row.
        return db.openHelper.writableDatabase.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    // Runs the given query over the table and reads every row back as an EventEntity.
    fun query(query: RoomSQLiteQuery): List<EventEntity> {
        val cursor = db.query(query, null)
        try {
            // cursor.count sizes the list up front so it does not grow while rows are read.
            val events = ArrayList<EventEntity>(cursor.count)
            while (cursor.moveToNext()) {
                events.add(read(cursor))
            }
            return events
        } finally {
            cursor.close()
            // The query goes back to Room's pool after reading, so callers must not reuse it.
            query.release()
        }
    }

    fun delete(events: List<EventEntity>) {
        val database = db.openHelper.writableDatabase
        for (event in events) {
            // Rows are matched by id alone; the entity's other fields are not compared.
            database.delete(TABLE, "$COLUMN_ID = ?", arrayOf<Any>(event.id))
        }
    }

    private fun read(cursor: Cursor): EventEntity {
        // The five constructor fields are read first, and the rest are set as properties
        // afterwards.
        val event = EventEntity(
            cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)),
            string(cursor, "name"),
            string(cursor, "category"),
            cursor.getLong(cursor.getColumnIndexOrThrow("createdAt")),
            string(cursor, "action")
        )
        event.tag = string(cursor, "tag")
        event.version = string(cursor, "version")
        event.source = string(cursor, "source")
        event.sessionId = string(cursor, "sessionId")
        event.extras = string(cursor, "extras")
        // value is read as a double with no null check, unlike the text columns.
        event.value = cursor.getDouble(cursor.getColumnIndexOrThrow("value"))
        event.network = string(cursor, "network")
        event.currency = string(cursor, "currency")
        event.revenuePrecision = string(cursor, "revenuePrecision")
        event.adFormat = string(cursor, "adFormat")
        return event
    }

    private fun string(cursor: Cursor, column: String): String {
        val index = cursor.getColumnIndexOrThrow(column)
        // A NULL text column becomes an empty string, so read never puts null into a text field.
        return if (cursor.isNull(index)) "" else cursor.getString(index)
    }

    companion object {
        const val TABLE = "EventEntity"
        /**
         * Names the key column used by insertNow, read and delete.
         */
        const val COLUMN_ID = "id"

        // Schema of the queue table, for the database's open callback.
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `EventEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`name` TEXT NOT NULL, `category` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `action` TEXT NOT NULL, " +
            "`tag` TEXT NOT NULL, `version` TEXT NOT NULL, `source` TEXT NOT NULL, `sessionId` TEXT NOT NULL, " +
            "`extras` TEXT NOT NULL, `value` REAL NOT NULL, `network` TEXT NOT NULL, `currency` TEXT NOT NULL, " +
            "`revenuePrecision` TEXT NOT NULL, `adFormat` TEXT NOT NULL)"
    }
}
