package app.config3

import androidx.room.RoomDatabase

// The config database's DAO: writes key/value rows (values as parameters).
class FloatPreference(@JvmField val db: RoomDatabase, @JvmField val kind: Int) {
    private val insertAdapter = ConfigInsertAdapter(db, 0)

    fun insert(entry: ConfigEntry) {
        db.runInTransaction { insertAdapter.insert(entry) }
    }

    fun insertAll(entries: List<ConfigEntry>) {
        db.runInTransaction { entries.forEach { insertAdapter.insert(it) } }
    }
}
