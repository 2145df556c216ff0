/*
 * Concrete PDFDatabase that builds the open helper from an OpenHelperCallback and empties
 * session_record on clearAllTables. It supplies the single DatabaseRef that the suspend methods in
 * PDFDatabase query through. The DAO is created on first request and reused for the life of the
 * instance.
 */
package com.pelvivik.scanner.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dbhelper.OpenHelperCallback;

import pdfcache.DatabaseRef;

import strings.StringDecoder;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


public final class PDFDatabase_Impl extends PDFDatabase {
    /**
     * Volatile so that a DAO published by one thread is fully visible to others reading it without
     * the lock in pdfDao().
     */
    public volatile DatabaseRef dao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Empty maps: no shadow tables or view-to-table mappings are registered with the tracker.
        HashMap tableMap = new HashMap(0);
        HashMap viewTableMap = new HashMap(0);
        return new InvalidationTracker(this, tableMap, viewTableMap, StringDecoder.decode(""));
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Same OpenHelperCallback type as ConfigDatabase_Impl, here with 3 as its last argument.
        OpenHelperCallback callback = new OpenHelperCallback(this, 1, 3);
        RoomOpenHelper openHelper = new RoomOpenHelper(config, callback, StringDecoder.decode(""), StringDecoder.decode(""));
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration helperConfig = builder.build();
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
        map.put(DatabaseRef.class, Collections.emptyList());
        return map;
    }

    /**
     * The second null check under the lock keeps two first callers from creating two DatabaseRef
     * instances.
     */
    @Override
    public final DatabaseRef pdfDao() {
        DatabaseRef dao;
        if (this.dao != null) {
            dao = this.dao;
        } else {
            synchronized (this) {
                if (this.dao == null) {
                    this.dao = new DatabaseRef(this);
                }
                dao = this.dao;
            }
        }
        return dao;
    }

    @Override
    public final void clearAllTables() {
        // Removes every session_record row; the table stays in place.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM session_record");
    }
}
