/*
 * Room database of LongPair records reached through RequestDao; a single instance is built lazily
 * under a lock and shared. The suspend helpers run DAO work and absorb any exception, either
 * printing it or, for queries, returning null.
 */
package com.pelvivik.scanner.ad.parser.requestlimitconfig.room

import app.AppHolder

import androidx.room.CoroutinesRoom
import androidx.room.Room

import app.requestdb.RequestDao
import app.requestdb.LongPair

import strings.StringDecoder

import java.util.concurrent.Callable

import androidx.room.RoomDatabase

abstract class RequestDatabase : RoomDatabase() {

    abstract fun requestDao(): RequestDao


    companion object {
        @JvmField
        var packagePrefix: String = StringDecoder.decode("")

        init {
            // Runs when the companion is first loaded, so AppHolder.context must already be set;
            // the database name begins with the app's package name.
            packagePrefix = AppHolder.context.packageName + StringDecoder.decode("")
        }

        @JvmField
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(AppHolder.context, RequestDatabase::class.java, packagePrefix).build()
        }

    }

    suspend fun insertList(list: List<LongPair>?) {
        try {
            val dao = requestDao()
            // Passes the list to the DAO's delete inside a Room transaction; a null list becomes
            // an empty one.
            CoroutinesRoom.execute(dao.database, true, Callable { dao.delete(list ?: emptyList()) })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    suspend fun insertItem(item: LongPair?) {
        try {
            val dao = requestDao()
            // A null item throws here, and the catch below prints it, so nothing is written.
            val record = item!!
            CoroutinesRoom.execute(dao.database, true, Callable { dao.insert(record) })
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }


    suspend fun queryByTime(typeIAlLimit: Long): List<LongPair>? {
        return try {
            val dao = requestDao()
            val ts = System.currentTimeMillis()
            // Passes the current time in milliseconds and the given limit; any exception yields
            // null rather than an empty list.
            val queryByTime = dao.queryByTime(ts, typeIAlLimit)
            queryByTime
        } catch (ex: Exception) {
            null
        }
    }

}
