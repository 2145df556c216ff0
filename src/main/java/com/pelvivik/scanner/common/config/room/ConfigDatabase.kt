/*
 * Room database of config entries, reached through one lazily built shared instance. The builder
 * allows queries on the main thread and recreates the tables when no migration covers a version
 * change. Reads go through queryValue, which runs a bound raw query on the calling thread. Batch
 * writes go through writeListInTransaction, which inserts every entry inside one suspending
 * transaction. Both use the DAO from getConfigHelper, whose db property backs the raw query.
 */
package com.pelvivik.scanner.common.config.room

import android.database.Cursor

import androidx.room.Room

import app.config3.FloatPreference

import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction

import core.AppHolder
import app.config3.ConfigEntry

import text.StringDecoder

import androidx.room.RoomDatabase

abstract class ConfigDatabase : RoomDatabase() {
    companion object{
        var packageKey = StringDecoder.decode("")

        /**
         * The companion's init runs on first access to the companion, so AppHolder.app must
         * already be set by then.
         */
        init {
            packageKey = AppHolder.app.packageName + StringDecoder.decode("")
        }

        @JvmField
        val lazyInstance: Lazy<ConfigDatabase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                AppHolder.app, ConfigDatabase::class.java,
                StringDecoder.decode("")
            ).allowMainThreadQueries().fallbackToDestructiveMigration()
                .build()
        }

        // The shared database (the lazy instance's value).
        @JvmStatic
        val instance: ConfigDatabase
            get() = lazyInstance.value

    }

    abstract fun getConfigHelper():FloatPreference

    // The config DAO, as the app reaches it.
    fun configDao(): FloatPreference = getConfigHelper()

    // Reads the first column of the first matching row, or null when nothing matches
    fun queryValue(key:String): String?{
        val helper = getConfigHelper()
        StringDecoder.decode("")
        // The pooled query has one bind slot and must be released in the finally block to go back
        // to the pool.
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1)
        query.bindString(1, key)
        // Throws if called inside a suspending transaction, where a blocking query is not allowed.
        helper.db.assertNotSuspendingTransaction()
        val cursor: Cursor = helper.db.query(query)
        try {
            // If several rows match, only the first one the cursor returns is read.
            return if (cursor.moveToFirst()) cursor.getString(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Any failure rolls back the whole batch, then is printed and swallowed, so callers cannot
     * tell a failed write from a successful one. An empty list commits an empty transaction.
     */
    suspend fun writeListInTransaction(configList:ArrayList<ConfigEntry>){
        try {
            val helper = getConfigHelper()
            helper.db.withTransaction {
                configList.forEach {
                    helper.insert(it)
                }
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }

    }

}
