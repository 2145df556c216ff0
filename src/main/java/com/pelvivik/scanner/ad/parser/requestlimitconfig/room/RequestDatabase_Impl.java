package com.pelvivik.scanner.ad.parser.requestlimitconfig.room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dbhelper.OpenHelperCallback;

import app.requestdb.ConfigKey;

import strings.StringDecoder;

import u1.e0_2;
import u1.h_2;

import y1.b_2;
import y1.c_2;
import y1.e_2;

public final class RequestDatabase_Impl extends RequestDatabase {
    public static final int FLAGS;
    public volatile ConfigKey requestDao;

    static {
        FLAGS = 0;
    }

    @Override
    public final u1.r_2 d() {
        HashMap tableMap = new HashMap(0);
        HashMap viewTableMap = new HashMap(0);
        return new u1.r_2(this, tableMap, viewTableMap, StringDecoder.decode(""));
    }

    @Override
    public final e_2 e(h_2 config) {
        int version = 1;
        OpenHelperCallback callback = new OpenHelperCallback(this, version, 1);
        e0_2 openHelper = new e0_2(config, callback, StringDecoder.decode(""), StringDecoder.decode(""));
        b_2 builder = c_2.a(config.a);
        builder.b = config.b;
        builder.c = openHelper;
        c_2 helperConfig = builder.a();
        return config.c.d(helperConfig);
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        Map<Class<?>, List<Class<?>>> map = new HashMap();
        map.put(ConfigKey.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ConfigKey requestDao() {
        ConfigKey configKey;
        if (this.requestDao != null) {
            configKey = this.requestDao;
        } else {
            synchronized (this) {
                if (this.requestDao == null) {
                    this.requestDao = new ConfigKey(this);
                }
                configKey = this.requestDao;
            }
        }
        return configKey;
    }
}
