/*
 * Room database implementation for a single table whose CREATE and name strings come from
 * RequestDao. createOpenHelper builds an inline delegate that creates, drops and validates that
 * table, then wraps it in a RoomOpenHelper for the configured factory. When the database opens,
 * the delegate's onOpen stores the connection and starts invalidation tracking. requestDao() hands
 * out one lazily created RequestDao that any thread can share.
 */
package com.pelvivik.scanner.ad.parser.requestlimitconfig.room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.requestdb.RequestDao;

import strings.StringDecoder;

public final class RequestDatabase_Impl extends RequestDatabase {
    public static final int FLAGS;
    public volatile RequestDao requestDao;

    static {
        FLAGS = 0;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker gets no shadow tables and no view-to-table mappings.
        HashMap tableMap = new HashMap(0);
        HashMap viewTableMap = new HashMap(0);
        return new InvalidationTracker(this, tableMap, viewTableMap, StringDecoder.decode(""));
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        int version = 1;
        // RoomOpenHelper compares schema version 1 with the version stored in the file to choose
        // between create, open and migrate.
        RoomOpenHelper.Delegate callback = new RoomOpenHelper.Delegate(version) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(RequestDao.CREATE_TABLE);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + RequestDao.TABLE + "`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Accepts any existing schema without checking columns, so a file with a different
                // table layout is not rejected here.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        RoomOpenHelper openHelper = new RoomOpenHelper(config, callback, StringDecoder.decode(""), StringDecoder.decode(""));
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration helperConfig = builder.build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // Empty: no automatic migrations are supplied for any version step.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> map = new HashMap();
        // Declares that RequestDao needs no type converters.
        map.put(RequestDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final void clearAllTables() {
        // Deletes every row but keeps the table and its schema; getWritableDatabase opens the
        // connection first if needed.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + RequestDao.TABLE + "`");
    }

    /**
     * Double-checked locking: once the volatile field is set, the fast path skips the lock, and
     * the second null check inside synchronized gives concurrent first callers the same single
     * RequestDao.
     */
    @Override
    public final RequestDao requestDao() {
        RequestDao configKey;
        if (this.requestDao != null) {
            configKey = this.requestDao;
        } else {
            synchronized (this) {
                if (this.requestDao == null) {
                    this.requestDao = new RequestDao(this);
                }
                configKey = this.requestDao;
            }
        }
        return configKey;
    }
}
