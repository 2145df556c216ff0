/*
 * Room database for events, exposed only through a lazily built, synchronized singleton that
 * recreates tables when no migration exists. Unlike the config database, it does not allow queries
 * on the main thread.
 */
package com.pelvivik.scanner.event.room

import androidx.room.Room

import core.AppHolder

import events.EventDao

import text.StringDecoder

import androidx.room.RoomDatabase

abstract class EventDatabase : RoomDatabase() {

    abstract fun getEventDao(): EventDao

    fun eventDao(): EventDao = getEventDao()
    companion object{
        val lazyDatabase = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                AppHolder.app, EventDatabase::class.java,
                StringDecoder.decode("")
            )
                .fallbackToDestructiveMigration()
                .build()}

        val instance: EventDatabase
            get() = lazyDatabase.value
    }

}
