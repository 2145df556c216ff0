package app.config3

import androidx.room.RoomDatabase
import strings.StringDecoder

// The config database's DAO: writes key/value rows (SQL as the code gives it, values as parameters).
class FloatPreference(@JvmField val db: RoomDatabase, @JvmField val kind: Int) {
    private val insertAdapter = ConfigInsertAdapter(db, 0)

    fun insert(entry: ConfigEntry) {
        db.runInTransaction { insertAdapter.insert(entry) }
    }

    fun insertAll(entries: List<ConfigEntry>) {
        db.runInTransaction { entries.forEach { insertAdapter.insert(it) } }
    }

    fun query(): String = StringDecoder.decode("")
}
