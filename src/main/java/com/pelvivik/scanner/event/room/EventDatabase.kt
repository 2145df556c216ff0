package com.pelvivik.scanner.event.room

import androidx.room.Room

import core.AppHolder

import eventstore.HashUtils

import strings.StringDecoder

import u1.b0_2

abstract class EventDatabase : b0_2() {

    abstract fun getEventDao(): HashUtils
    companion object{
        val lazyDatabase = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                AppHolder.app, EventDatabase::class.java,
                StringDecoder.decode("")
            )
                .fallbackToDestructiveMigration()
                .build()}
    }

}
