/*
 * Room database of popup records with helpers that count or find today's popups. Each helper
 * builds the range from local midnight today to local midnight tomorrow in milliseconds and passes
 * both bounds to a PopupDao query. Failures are caught, so callers get 0 or null instead of an
 * exception.
 */
package com.pelvivik.scanner.popup.room

import androidx.room.Room

import app.ui.PopupRecord

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import core.AppHolder

import java.util.Calendar

import text.StringDecoder

import androidx.room.RoomDatabase

abstract class PopupDatabase : RoomDatabase() {

    abstract fun getPopupDao(): PopupDao

    private val scope=CoroutineScope(Dispatchers.IO)

    companion object{
        @JvmField
        val lazyDatabase = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                AppHolder.app, PopupDatabase::class.java,
                StringDecoder.decode("")
            ).fallbackToDestructiveMigration()
                .build()}
    }

    suspend fun countForTypeToday(type: Int): Int {
        return try {
            // Clears the time of the current local moment, so 14:37:05.120 becomes 00:00:00.000 on
            // the same day.
            val start = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis

            val end = Calendar.getInstance().apply {
                // Adding a day and then zeroing the time gives the next midnight. Calendar rolls
                // the last day of a month into the first of the next and respects daylight-saving
                // shifts, which a fixed addition of 24 hours would not.
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis

            getPopupDao().countByType(type, start, end)
        } catch (e: Exception) {
            // A database error reads the same as no popups today.
            0
        }
    }

    /**
     * Uses the same window as countForTypeToday but counts popups of every type.
     */
    suspend fun countAllToday(): Int {
        return try {
            val start = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis

            val end = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis

            getPopupDao().countBetween(start, end)
        }catch (e:Exception){
            0
        }
    }

    /**
     * Returns a matching record from today's window, or null when none matches or the query
     * throws. Which record comes back when several match is decided by the DAO query.
     */
    suspend fun findTodayPopup(type: Int): PopupRecord? {
        return try {
            val start = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis

            val end = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis

             getPopupDao().findByType(type, start, end)
        }catch (e:Exception){
            null
        }
    }



}
