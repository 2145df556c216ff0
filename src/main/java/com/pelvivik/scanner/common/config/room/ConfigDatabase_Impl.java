/*
 * Room database implementation whose single accessor is a FloatPreference, created once and reused
 * for the life of the instance. Schema handling is delegated to an OpenHelperCallback wrapped in a
 * RoomOpenHelper, which is handed to the factory from the configuration. clearAllTables empties
 * the config_entry table.
 */
package com.pelvivik.scanner.common.config.room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.config3.FloatPreference;

import dbhelper.OpenHelperCallback;

import strings.StringDecoder;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


public final class ConfigDatabase_Impl extends ConfigDatabase {
    public static final int FLAGS;
    public volatile FloatPreference configDao;

    static {
        FLAGS = 0;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap tableMap = new HashMap(0);
        HashMap viewTableMap = new HashMap(0);
        return new InvalidationTracker(this, tableMap, viewTableMap, StringDecoder.decode(""));
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema setup, opening and validation go to OpenHelperCallback rather than an inline
        // delegate.
        OpenHelperCallback callback = new OpenHelperCallback(this, 1, 2);
        // On open, RoomOpenHelper checks the stored identity hash against these strings and routes
        // create, open and migrate events to the callback.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, callback, StringDecoder.decode(""), StringDecoder.decode(""));
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration helperConfig = builder.build();
        // The concrete SQLite helper comes from the configuration's factory; the builder passes
        // only context, name and callback.
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> map = new HashMap();
        map.put(FloatPreference.class, Collections.emptyList());
        return map;
    }

    /**
     * Uses the same double-checked locking as the other databases: one FloatPreference, built with
     * this database and 0, is shared by all callers, and the volatile read avoids the lock once it
     * exists.
     */
    @Override
    public final FloatPreference getConfigHelper() {
        FloatPreference configDao;
        if (this.configDao != null) {
            configDao = this.configDao;
        } else {
            synchronized (this) {
                if (this.configDao == null) {
                    this.configDao = new FloatPreference(this, 0);
                }
                configDao = this.configDao;
            }
        }
        return configDao;
    }

    @Override
    public final void clearAllTables() {
        // Empties config_entry in place; the table itself stays.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM config_entry");
    }
}
