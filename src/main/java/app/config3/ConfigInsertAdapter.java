package app.config3;

import persistence.DatabaseBase;
import persistence.StatementBase;

import sqlite.SqlStatement;

import strings.StringDecoder;

public final class ConfigInsertAdapter extends StatementBase {
    public final int variant;

    public ConfigInsertAdapter(DatabaseBase database, int variant) {
        super(database, 1);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        if (this.variant == 0) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    @Override
    public final void bind(SqlStatement statement, Object entity) {
        if (this.variant == 0) {
            bindEntry(statement, (ConfigEntry) entity);
            return;
        }
        bindEntry(statement, (ConfigEntry) entity);
    }

    public final void bindEntry(SqlStatement statement, ConfigEntry entry) {
        if (this.variant == 0) {
            statement.bindValue(1, entry.key);
            statement.bindValue(2, entry.value);
            return;
        }
        statement.bindValue(1, entry.key);
        statement.bindValue(2, entry.value);
    }
}
