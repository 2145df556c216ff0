// Room open-helper delegate shared by the app's generated databases: the config table or the document records table.
package dbhelper;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelvivik.scanner.common.config.room.ConfigDatabase;

/**
 * Picks the schema by the database's concrete class. A ConfigDatabase gets the key/value config
 * table; any other database gets the session record table.
 */
public final class OpenHelperCallback extends RoomOpenHelper.Delegate {
    public final RoomDatabase database;
    public final int kind;

    public OpenHelperCallback(RoomDatabase database, int kind, int version) {
        // RoomOpenHelper compares this version with the file's version to decide between creating
        // and migrating.
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        if (database instanceof ConfigDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS config_entry (key TEXT NOT NULL PRIMARY KEY, value TEXT NOT NULL)");
        } else {
            // summary is the primary key, so two records with the same summary cannot both be
            // stored.
            db.execSQL("CREATE TABLE IF NOT EXISTS session_record (title TEXT, summary TEXT NOT NULL PRIMARY KEY, "
                    + "timestamp INTEGER, count INTEGER, pinned INTEGER, archived INTEGER)");
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL(database instanceof ConfigDatabase ? "DROP TABLE IF EXISTS config_entry" : "DROP TABLE IF EXISTS session_record");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    /**
     * Runs on each open, so the invalidation tracker is set up against this connection before
     * observers use it.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // RoomDatabase.internalInitInvalidationTracker is protected: the tracker's own init is what it runs
        database.getInvalidationTracker().internalInit$room_runtime_release(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Validation always reports a match, so Room never rejects an existing file whose tables
        // differ from the definitions above.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
