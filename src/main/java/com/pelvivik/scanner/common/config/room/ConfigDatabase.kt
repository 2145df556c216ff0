package com.pelvivik.scanner.common.config.room

import android.database.Cursor

import androidx.room.Room

import app.config3.FloatPreference

import com.facebook.appevents.j_2
import com.facebook.internal.j0_2

import core.AppHolder

import strings.StringDecoder

import u1.b0_2
import u1.f0_2

abstract class ConfigDatabase : b0_2() {
    companion object{
        var packageKey = StringDecoder.decode("")

        init {
            packageKey = AppHolder.app.packageName + StringDecoder.decode("")
        }

        val lazyInstance: Lazy<ConfigDatabase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                AppHolder.app, ConfigDatabase::class.java,
                StringDecoder.decode("")
            ).fallbackToDestructiveMigration()
                .build()
        }

    }

    abstract fun getConfigHelper():FloatPreference

    // Reads the first column of the first matching row, or null when nothing matches
    fun queryValue(key:String): String?{
        val helper = getConfigHelper()
        StringDecoder.decode("")
        val query = f0_2.a(1, StringDecoder.decode(""))
        query.f(1, key)
        helper.db.b()
        val cursor: Cursor = j0_2.s0(helper.db, query)
        try {
            return if (cursor.moveToFirst()) cursor.getString(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    suspend fun writeListInTransaction(configList:ArrayList<ConfigData>){
        try {
            val helper = getConfigHelper()
            j_2.i(helper.db) {
                configList.forEach {
                    helper.insert(it)
                }
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }

    }

}
