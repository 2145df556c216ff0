package com.pelvivik.scanner.popup.room;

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


import common.StringDecoder;


public final class PopupDatabase_Impl extends PopupDatabase {
    public static final int VERSION = 0;

    public volatile PopupDao popupDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap tableMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);

        String str = StringDecoder.decode("");
        return new InvalidationTracker(this, tableMap, viewTables, str);
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {

        RoomOpenHelper open = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(PopupDao.CREATE_TABLE);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + PopupDao.TABLE + "`");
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
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));

        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);

        builder.name(configuration.name);
        builder.callback(open);
        SupportSQLiteOpenHelper.Configuration sqliteConf = builder.build();

        return configuration.sqliteOpenHelperFactory.create(sqliteConf);
    }

    @Override
    public final List getAutoMigrations(Map migrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        HashMap typeConverterMap = new HashMap();
        typeConverterMap.put(PopupDao.class, Collections.emptyList());

        return typeConverterMap;
    }

    @Override
    public final void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + PopupDao.TABLE + "`");
    }

    @Override
    public final PopupDao getPopupDao() {
        PopupDao popupDao;
        if (this.popupDao != null) {
            popupDao = this.popupDao;
        } else {
            Object self = this;
            synchronized (self) {
                if (this.popupDao == null) {
                    this.popupDao = new PopupDao(this);
                }
                popupDao = this.popupDao;
            }
        }
        return popupDao;
    }
}
