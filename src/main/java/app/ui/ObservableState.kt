/*
 * Holds three untyped slots whose meaning depends on the constructor used. Each method casts the
 * slots to what its matching constructor stored: pool, factory and resetter for acquire and
 * release; a Database for the fetch methods; key, default and lazy SharedPreferences for the
 * preference methods; a FrameInfo for valueForFrame; a listener list for dispatchMenuItem;
 * setter-filled fields for the builders. Calling a method on an instance built by another
 * constructor fails on a cast.
 */
package app.ui

import android.content.SharedPreferences
import android.os.CancellationSignal
import android.util.Log
import android.view.MenuItem
import androidx.fragment.app.r0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import db.Database
import db.SqlQuery
import delivery.DeliveryPriority
import frames.FrameInfo
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import pager.ScrollHandler
import pooling.PoolFactory
import pooling.PoolResetter
import pooling.PooledObject
import pools.ObjectPool
import pools.SimpleObjectPool
import report.Signal
import strings.StringDecoder
import transport.TransportRecord
import values.CallbackValue

open class ObservableState : ObjectPool {
    @JvmField
    var primary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var secondary: Any? = null

    // Variants 5, 7 and 8 leave every field unset
    constructor(variant: Int) {
        when (variant) {
            5, 7, 8 -> {
            }
            6 -> primary = com.google.common.collect.i_2()
            else -> {
                // All other variants, including negatives, get a fresh FrameInfo for
                // valueForFrame, while valueFor still returns the null tertiary.
                primary = FrameInfo()
                tertiary = null
            }
        }
    }

    /**
     * The item is reset before it is offered to the pool, so any item the pool keeps is already
     * reset. The pool's answer becomes the return value.
     */
    final override fun release(item: Any): Boolean {
        if (item is PooledObject) {
            item.verifier().released = true
        }
        (secondary as PoolResetter).reset(item)
        return (tertiary as ObjectPool).release(item)
    }

    /**
     * Takes a pooled item when the pool has one and otherwise asks the factory for a new one.
     * Either way, a PooledObject is marked not released before it is returned.
     */
    final override fun acquire(): Any? {
        var item = (tertiary as ObjectPool).acquire()
        if (item == null) {
            item = (primary as PoolFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                item!!.javaClass.toString()
            }
        }
        if (item is PooledObject) {
            item.verifier().released = false
        }
        return item
    }

    /**
     * Lists each null field as missing. For example, primary set with secondary and tertiary null
     * gives "Missing required properties: code address". Only when nothing is missing are the
     * fields cast to String, String and Long.
     */
    fun buildInfo(): Signal {
        val s1 = if (primary == null) " name" else ""
        val s2 = if (secondary == null) s1 + " code" else s1
        val s3 = if (tertiary == null) "$s2 address" else s2
        return if (s3.isEmpty()) Signal(primary as String, secondary as String, tertiary as Long)
        else throw IllegalStateException("Missing required properties:$s3")
    }

    /**
     * Only primary and tertiary are required here. secondary may stay null and is passed on as a
     * nullable ByteArray.
     */
    fun buildRecord(): TransportRecord {
        val s = if (primary == null) " backendName" else ""
        val s2 = if (tertiary == null) s + " priority" else s
        return if (s2.isEmpty()) TransportRecord(primary as String, secondary as ByteArray?, tertiary as DeliveryPriority)
        else throw IllegalStateException("Missing required properties:$s2")
    }

    /**
     * Binds type, from and to to parameters 1 to 3. It then passes the Database, a new
     * CancellationSignal, QueryCallable mode 0 and the continuation to j_2.h and returns that
     * call's result.
     */
    @Throws(Exception::class)
    fun fetchSpan(type: Int, from: Long, to: Long, cont: SpanContinuation): Any? {
        StringDecoder.decode("")
        val sql = SqlQuery.acquire(3, StringDecoder.decode(""))
        sql.bindLong(1, type.toLong())
        sql.bindLong(2, from)
        sql.bindLong(3, to)
        val signal = CancellationSignal()
        return com.facebook.appevents.j_2.h(primary as Database, signal, QueryCallable(this, sql, 0), cont)
    }

    /**
     * Works like fetchSpan with only the two bounds bound, using QueryCallable mode 1.
     */
    @Throws(Exception::class)
    fun fetchRange(from: Long, to: Long, cont: RangeContinuation): Any? {
        StringDecoder.decode("")
        val sql = SqlQuery.acquire(2, StringDecoder.decode(""))
        sql.bindLong(1, from)
        sql.bindLong(2, to)
        val signal = CancellationSignal()
        return com.facebook.appevents.j_2.h(primary as Database, signal, QueryCallable(this, sql, 1), cont)
    }

    /**
     * The runtime type of the default picks the getter, so a default of 5L calls getLong(key, 5L).
     * A null default yields an empty string.
     */
    fun readPreference(): Any {
        val key = primary as String?
        val defaultValue = secondary
        val sp = (tertiary as Lazy<*>).value as SharedPreferences
        val value: Any? = when (defaultValue) {
            is Int -> sp.getInt(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is String -> sp.getString(key, defaultValue)
            else -> ""
        }
        return value!!
    }

    open fun valueFor(frameInfo: FrameInfo): Any? {
        return tertiary
    }

    /**
     * Overwrites the single FrameInfo in primary on every call, so a FrameInfo kept from an
     * earlier call changes on the next one.
     */
    fun valueForFrame(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        val frameInfo = primary as FrameInfo
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return valueFor(frameInfo)
    }

    /**
     * Stops at the first entry whose entry.a.p(item) returns true. The copy-on-write list lets
     * entries be added or removed during iteration.
     */
    fun dispatchMenuItem(item: MenuItem): Boolean {
        for (entry in secondary as CopyOnWriteArrayList<r0_2>) {
            if (entry.a.p(item)) return true
        }
        return false
    }

    /**
     * Works like fetchSpan, with QueryCallable mode 2.
     */
    @Throws(Exception::class)
    fun fetchCount(type: Int, from: Long, to: Long, cont: CountContinuation): Any? {
        StringDecoder.decode("")
        val sql = SqlQuery.acquire(3, StringDecoder.decode(""))
        sql.bindLong(1, type.toLong())
        sql.bindLong(2, from)
        sql.bindLong(3, to)
        val signal = CancellationSignal()
        return com.facebook.appevents.j_2.h(primary as Database, signal, QueryCallable(this, sql, 2), cont)
    }

    /**
     * A null argument throws a NullPointerException that names the field.
     */
    fun setBackendName(a: String?) {
        primary = a ?: throw NullPointerException("Null backendName")
    }

    fun setPriority(priority: DeliveryPriority?) {
        tertiary = priority ?: throw NullPointerException("Null priority")
    }

    /**
     * The parameter is a Long?, so a value goes through putLong, while null stores an empty
     * string. apply does not wait for the write to finish.
     */
    fun putPreference(e: Long?) {
        val key = primary as String?
        val sp = (tertiary as Lazy<*>).value as SharedPreferences
        val editor = sp.edit()
        val boxed: Any? = e
        when (boxed) {
            is Int -> editor.putInt(key, boxed)
            is Float -> editor.putFloat(key, boxed)
            is Long -> editor.putLong(key, boxed)
            is Boolean -> editor.putBoolean(key, boxed)
            is String -> editor.putString(key, boxed)
            else -> editor.putString(key, "")
        }.apply()
    }

    constructor(a: ViewPager2, b: ScrollHandler, c: RecyclerView) {
        primary = a
        secondary = b
        tertiary = c
    }

    constructor(a: Runnable) {
        secondary = CopyOnWriteArrayList<r0_2>()
        tertiary = HashMap<Any, Any>()
        primary = a
    }

    constructor(a: String, defaultValue: Long?) {
        primary = a
        secondary = defaultValue
        // The SharedPreferences are resolved on first use, not here.
        tertiary = lazy(com.ironsource.mediationsdk.b0_2(4))
    }

    constructor(pool: SimpleObjectPool, factory: PoolFactory, resetter: PoolResetter) {
        tertiary = pool
        primary = factory
        secondary = resetter
    }

    constructor(database: Database) {
        primary = database
        secondary = StatementAdapter(database, 0)
        tertiary = StatementAdapter(database, 1)
    }

    constructor(value: CallbackValue) {
        primary = FrameInfo()
        tertiary = value
    }
}
