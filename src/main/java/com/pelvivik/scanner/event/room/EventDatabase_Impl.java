package com.pelvivik.scanner.event.room;

import events.EventDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import database.OpenCallback;

import strings.StringDecoder;

import u1.e0_2;
import u1.h_2;
import u1.r_2;

import y1.b_2;
import y1.c_2;
import y1.e_2;

public final class EventDatabase_Impl extends EventDatabase {
    public static final int VERSION = 0;
    public volatile EventDao eventDao;

    @Override
    public final r_2 d() {
        HashMap tableMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);

        String str = StringDecoder.decode("");
        return new r_2(this, tableMap, viewTables, str);
    }

    @Override
    public final e_2 e(h_2 configuration) {

        e0_2 open = new e0_2(configuration, new OpenCallback(this, 1, 4), StringDecoder.decode(""), StringDecoder.decode(""));

        b_2 builder = c_2.a(configuration.a);

        builder.b = configuration.b;
        builder.c = open;
        c_2 sqliteConf = builder.a();

        return configuration.c.d(sqliteConf);
    }

    @Override
    public final List f(LinkedHashMap migrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        HashMap typeConverterMap = new HashMap();
        typeConverterMap.put(EventDao.class, Collections.emptyList());

        return typeConverterMap;
    }

    @Override
    public final EventDao getEventDao() {
        EventDao eventDao;
        if (this.eventDao != null) {
            eventDao = this.eventDao;
        } else {
            Object object = this;
            synchronized (object) {
                if (this.eventDao == null) {
                    this.eventDao = new EventDao(this);
                }
                eventDao = this.eventDao;
            }
        }
        return eventDao;
    }
}
