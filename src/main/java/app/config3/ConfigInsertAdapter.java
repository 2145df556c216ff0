/*
 * Room insertion adapter that writes ConfigEntry rows; variant is fixed at construction and
 * selects which SQL statement createQuery hands to Room.
 */
package app.config3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;


public final class ConfigInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int variant;

    public ConfigInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        if (this.variant == 0) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    /**
     * Room passes each entity here as Object, so anything other than a ConfigEntry fails the cast
     * with ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        if (this.variant == 0) {
            bindEntry(statement, (ConfigEntry) entity);
            return;
        }
        bindEntry(statement, (ConfigEntry) entity);
    }

    /**
     * Binds key to the first placeholder and value to the second, since SQLite parameter positions
     * start at 1. Both variants bind the same way, so each variant's query needs exactly those two
     * parameters in that order.
     */
    public final void bindEntry(SupportSQLiteStatement statement, ConfigEntry entry) {
        if (this.variant == 0) {
            statement.bindString(1, entry.key);
            statement.bindString(2, entry.value);
            return;
        }
        statement.bindString(1, entry.key);
        statement.bindString(2, entry.value);
    }
}
