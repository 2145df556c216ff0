package com.pelvivik.scanner.ad.parser.requestlimitconfig.room

import core.AppHolder

import com.facebook.appevents.j_2

import app.requestdb.ConfigKey
import app.requestdb.LongPair

import strings.StringDecoder

import tasks.DaoCallable

import u1.b0_2

abstract class RequestDatabase : b0_2() {

    abstract fun requestDao(): ConfigKey


    companion object {
        @JvmField
        var packagePrefix: String = StringDecoder.decode("")

        init {
            packagePrefix = AppHolder.context.packageName + StringDecoder.decode("")
        }

        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED, com.ironsource.mediationsdk.b0_2(2))

    }

    suspend fun insertList(list: List<LongPair>?) {
        try {
            val dao = requestDao()
            j_2.i(dao.database as b0_2, DaoCallable(4, dao, list))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    suspend fun insertItem(item: LongPair?) {
        try {
            val dao = requestDao()
            val record = item!!
            j_2.i(dao.database as b0_2, DaoCallable(3, dao, record))
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }


    suspend fun queryByTime(typeIAlLimit: Long): List<LongPair>? {
        return try {
            val dao = requestDao()
            val ts = System.currentTimeMillis()
            val queryByTime = dao.queryByTime(ts, typeIAlLimit)
            queryByTime
        } catch (ex: Exception) {
            null
        }
    }

}
