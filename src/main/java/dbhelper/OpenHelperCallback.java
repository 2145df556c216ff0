// Room open-helper delegate shared by the app's generated databases (table SQL as the app hides it).
package dbhelper;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import strings.StringDecoder;

public final class OpenHelperCallback extends RoomOpenHelper.Delegate {
    public final RoomDatabase database;
    public final int kind;

    public OpenHelperCallback(RoomDatabase database, int kind, int version) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(StringDecoder.decode(""));
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL(StringDecoder.decode(""));
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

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
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
