/*
 * Holds two untyped slots whose contents depend on the variant chosen at construction, and reuses
 * one class for many unrelated roles: a bitmap pool keyed by size and config, a write-lock
 * registry, a cached digest-based key builder, an orientation reader, an ad SDK init listener, a
 * live-data-plus-future state publisher, and parallel int and float stop arrays. Each constructor
 * fills first and second for one role, and every method casts those slots to the types its role
 * needs. A method called on a holder built for a different role fails with a ClassCastException,
 * so the variant fixes which methods may be used.
 */
package app.data

import ads.AdErrors

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.w0_2
import androidx.work.u_2
import androidx.work.w
import androidx.work.x_2

import backend.BackendConfig
import backend.ContextBackend

import bitmap.AnimatedResource
import bitmap.PooledBitmap
import bitmap.PooledInputStream

import bitmappool.ArrayStore
import bitmappool.BitmapStore
import bitmappool.PoolStrategy
import bitmappool.SizeKey

import buffer.ByteChunk
import buffer.DataBuffer

import callbacks.DispatchFactory

import checks.Require

import codec.StringCodec

import collection.ArrayMapping

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.facebook.t_2
import com.facebook.v_2
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.mbridge.msdk.out.SDKInitStatusListener

import crash.ReportController
import crash.SendTask

import decode.SizedHeaderListener

import diskcache.DigestHolder
import diskcache.WriteLock

import executor.MainThreadPoster

import factory.ProviderFactory

import futures.ResultFuture

import geometry.InsetValues

import insets.InsetsListener
import insets.WindowInsetsState

import json.JsonEscapes

import keypool.PooledKeys

import keys.KeyPoolBase

import linked.LinkedGroups

import load.CacheKey
import load.HeaderParser
import load.LoadOptions
import load.ResultEncoder

import locks.LockPool

import padding.InsetsCallback

import poolfactory.SyncPools

import pools.ObjectPool

import provider.ValueProvider

import report.KeyValueEntry

import resource.LoadedResource

import select.ByteOptions

import settings.AppSettings

import state.OperationState

import tasks.TaskCallable

import text.Concat

import util.BoundedCache
import util.BufferUtils
import util.ClassTripleKey
import util.Utils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared holder whose [variant] selects the role it plays; [first] and [second]
 * hold the state of that role.
 */
class MultiHolder : x_2, PoolStrategy, ResultEncoder, SDKInitStatusListener, ProviderFactory, InsetsListener,
    SuccessContinuation<Any?, Void?> {

    /**
     * Selects the role of this holder.
     */
    @JvmField
    val variant: Int

    /**
     * The first component of the current role.
     */
    @JvmField
    var first: Any? = null

    /**
     * The second component of the current role.
     */
    @JvmField
    var second: Any? = null

    /**
     * Sets up the slots for each listed variant. Variants 19, 20, 28 and 29 leave both slots null,
     * and 22 fills only second. Any variant not listed, including values such as 2 or 7 that other
     * constructors use, gets two string arrays of 6 and 13 entries.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            // setState is called last because it casts both first and second, so the live data and
            // the future must already be in place before it runs.
            6 -> {
                first = MutableLiveData<Any?>()
                second = ResultFuture()
                setState(x_2.d1)
            }
            // putClassList locks on and writes into the ArrayMapping held in second.
            16 -> {
                first = AtomicReference<Any?>()
                second = ArrayMapping()
            }
            22 -> second = HashMap<Any?, Any?>()
            19, 20, 28, 29 -> {}
            10 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
            // This is the layout put, fetch, removeLast and the variant 11 toString expect: a key
            // pool in first and size-grouped bitmaps in second.
            11 -> {
                first = PooledKeys(0)
                second = LinkedGroups(12, 0)
            }
            // releaseLock expects this layout: safe keys mapped to WriteLock in first and a pool
            // of 10 locks in second.
            12 -> {
                first = HashMap<Any?, Any?>()
                second = LockPool(10)
            }
            // safeKeyFor caches up to 1000 keys in first, and computeDigest borrows digest holders
            // from the pool in second.
            13 -> {
                first = BoundedCache(1000L)
                second = SyncPools.create(10, DispatchFactory(this, 9))
            }
            else -> {
                // joinEntries reads second as an Array<String>, so only this default layout suits
                // it.
                first = arrayOf(
                    StringCodec.decode(""), StringCodec.decode(""),
                    StringCodec.decode(""), StringCodec.decode(""),
                    StringCodec.decode(""), StringCodec.decode("")
                )
                second = arrayOf(
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    StringCodec.decode("")
                )
            }
        }
    }

    /**
     * Two int values at positions 0 and 1.
     */
    constructor(start: Int, end: Int) {
        variant = 2
        first = intArrayOf(start, end)
        second = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three int values at positions 0, 0.5 and 1.
     */
    constructor(start: Int, center: Int, end: Int) {
        variant = 2
        first = intArrayOf(start, center, end)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(variant: Int, first: Any?, second: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    constructor(context: Context) {
        variant = 25
        first = context
        second = null
    }

    constructor(textView: TextView) {
        variant = 1
        first = textView
    }

    /**
     * The latch with a count of 1 is created before the task is submitted, so it already exists
     * when the task starts on the executor; first stays null here.
     */
    constructor(source: t_2) {
        variant = 17
        second = CountDownLatch(1)
        v_2.c().execute(FutureTask(TaskCallable(2, this, source)))
    }

    /**
     * Same effect as the (variant, first, second) constructor, with the arguments in a different
     * order.
     */
    constructor(second: Any?, first: Any?, variant: Int) {
        this.variant = variant
        this.second = second
        this.first = first
    }

    /**
     * Builds the same parallel arrays from lists. Each values entry must be an Int, each offsets
     * entry a Float, and offsets must be at least as long as values, otherwise a cast or index
     * exception is thrown. Passing values [a, b] and offsets [0f, 1f] gives the same state as the
     * two-argument constructor.
     */
    constructor(values: ArrayList<*>, offsets: ArrayList<*>) {
        variant = 2
        val size = values.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = values[i] as Int
            (second as FloatArray)[i] = offsets[i] as Float
        }
    }

    companion object {
        @JvmStatic
        fun joinEntries(holder: MultiHolder): String {
            val builder = StringBuilder()
            val length = (holder.second as Array<String>).size
            val result: String
            if (length <= 0) {
                result = ""
            } else {
                for (i in 0 until length) {
                    val entry = (holder.second as Array<String>)[i]
                    builder.append(StringCodec.decode(""))
                    builder.append(StringCodec.decode(""))
                    builder.append(StringCodec.decode(""))
                    builder.append(StringCodec.decode(""))
                    builder.append(StringCodec.decode(""))
                    builder.append(entry)
                    builder.append(StringCodec.decode(""))
                    if (i != length - 1) {
                        builder.append(StringCodec.decode(""))
                        builder.append(StringCodec.decode(""))
                        builder.append(StringCodec.decode(""))
                    }
                }
                result = builder.toString()
            }
            return result
        }

        // Falls back to the last path segment when the name is missing or blank
        @JvmStatic
        fun nameOrFileName(holder: MultiHolder, name: String?, path: String): String? {
            var result = name
            if (name == null || name.isBlank()) {
                // For "docs/report.pdf" with a blank name this yields "report.pdf". When no
                // separator is present, lastIndexOf returns -1, so the substring starts at 0 and
                // the whole path is returned.
                result = path.substring(path.lastIndexOf(File.separator) + 1)
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: LoadOptions): AnimatedResource {
            // The listener receives the requested size and options. A result that is not an
            // AnimatedImageDrawable, such as a still image, is rejected with an IOException
            // instead of being returned.
            val drawable = ImageDecoder.decodeDrawable(source, SizedHeaderListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return AnimatedResource(drawable, 2)
        }

        @JvmStatic
        fun sizeLabel(width: Int, height: Int, config: Bitmap.Config?): String {
            return Concat.start("[", width, "", height, "], ").append(config).toString()
        }

        // Each name is written quoted, with characters escaped through the replacement table
        @JvmStatic
        fun optionsOf(vararg names: String): MultiHolder {
            // Byte 34 is the double-quote character, written before and after each name. The
            // variable start marks the first character not yet copied. Runs without a replacement
            // are copied as one range when a replaced character appears or the name ends. For a
            // five-character name whose only replacement is at index 2, this writes range 0 to 2,
            // the replacement, then range 3 to 5.
            try {
                val chunks = arrayOfNulls<ByteChunk>(names.size)
                val buffer = DataBuffer()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = JsonEscapes.REPLACEMENT_CHARS
                    buffer.writeByte(34)
                    val length = name.length
                    var start = 0
                    for (j in 0 until length) {
                        val ch = name[j]
                        val replacement: String
                        // Below U+0080, a character is replaced only if the table has an entry for
                        // its code. U+2028 and U+2029 are always replaced, and every other
                        // character is copied unchanged.
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = ""
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = ""
                        }
                        if (start < j) {
                            buffer.writeUtf8Range(start, j, name)
                        }
                        buffer.writeUtf8(replacement)
                        start = j + 1
                    }
                    if (start < length) {
                        buffer.writeUtf8Range(start, length, name)
                    }
                    buffer.writeByte(34)
                    buffer.readByte()
                    chunks[i] = buffer.readByteChunk()
                }
                // The result is a variant 7 holder that keeps a copy of the names alongside the
                // encoded options. An IOException from the buffer is rethrown as an
                // AssertionError.
                return MultiHolder(7, names.clone(), ByteOptions.of(chunks))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }

    /**
     * The key comes from the pool and is filled with this bitmap's width, height and config, so
     * bitmaps that match on all three share one group.
     */
    override fun put(bitmap: Bitmap) {
        val keyPool: KeyPoolBase = first as PooledKeys
        val width = bitmap.width
        val height = bitmap.height
        val config = bitmap.config
        val key = keyPool.obtain() as SizeKey
        key.width = width
        key.height = height
        key.config = config
        (second as LinkedGroups).put(key, bitmap)
    }

    /**
     * The lookup key is built the same way as in put, so a bitmap is returned only when width,
     * height and config all match.
     */
    override fun fetch(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        val key = (first as PooledKeys).obtain() as SizeKey
        key.width = width
        key.height = height
        key.config = config
        return (second as LinkedGroups).get(key) as Bitmap?
    }

    override fun describe(bitmap: Bitmap): String {
        return sizeLabel(bitmap.width, bitmap.height, bitmap.config)
    }

    /**
     * Delegates unchanged to the encoder held in second.
     */
    override fun encodeStrategy(options: LoadOptions): Int {
        return (second as ResultEncoder).encodeStrategy(options)
    }

    override fun describeSize(width: Int, height: Int, config: Bitmap.Config?): String {
        return sizeLabel(width, height, config)
    }

    override fun sizeOf(bitmap: Bitmap): Int {
        return Utils.bitmapByteSize(bitmap)
    }

    /**
     * Passes an object constructed from second, not second itself, to the callback in first.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        return (first as InsetsCallback).onApply(view, insets, w0_2(second as w0_2))
    }

    /**
     * Both providers are queried again on every call, so each call builds a new ContextBackend.
     */
    override fun get(): Any {
        val context = (first as ValueProvider).get() as Context
        val config = (second as ValueProvider).get()
        return ContextBackend(context, config as BackendConfig)
    }

    /**
     * Collects every missing field before throwing. With both null the message reads "Missing
     * required properties: key value".
     */
    fun build(): KeyValueEntry {
        var missing = if (first as String? == null) " key" else ""
        if (second as String? == null) {
            missing = missing + " value"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return KeyValueEntry(first as String?, second as String?)
    }

    // Hex string of the key's digest
    fun computeDigest(key: CacheKey): String {
        // The borrowed holder goes back to the pool in the finally block, even when updating the
        // digest throws. Each digest byte becomes two characters: byte 0xAB gives value 171, so
        // index 171 ushr 4 = 10 and index 171 and 15 = 11. The shared character array is filled
        // and turned into a string while its lock is held, and the whole array is used, so its
        // length must be exactly twice the digest length.
        val pooled = (second as ObjectPool).acquire()
        Require.nonNull(pooled)
        val holder = pooled as DigestHolder
        return try {
            key.updateDigest(holder.digest)
            val bytes = holder.digest.digest()
            val chars = Utils.DIGEST_CHARS
            synchronized(chars) {
                for (i in bytes.indices) {
                    val value = bytes[i].toInt() and 0xff
                    val index = i * 2
                    val hexChars = Utils.HEX_CHARS
                    chars[index] = hexChars[value ushr 4]
                    chars[index + 1] = hexChars[value and 0xf]
                }
                String(chars)
            }
        } finally {
            (second as ObjectPool).release(holder)
        }
    }

    /**
     * The drawable's bitmap is wrapped together with the BitmapStore in first before the encoder
     * in second receives it.
     */
    override fun encode(data: Any?, file: File, options: LoadOptions): Boolean {
        val resource = data as LoadedResource
        return (second as ResultEncoder).encode(
            PooledBitmap((resource.get() as BitmapDrawable).bitmap, first as BitmapStore),
            file,
            options
        )
    }

    @Throws(IOException::class)
    fun readOrientation(parser: HeaderParser): Int {
        // Variant 8 reads from the buffer in first and always rewinds it afterwards, so a later
        // reader starts at the beginning. Any other variant opens a stream on the rewound
        // descriptor. The finally block releases that stream and rewinds the descriptor again for
        // the next reader.
        return when (variant) {
            8 -> try {
                parser.orientationFromBuffer(first as ByteBuffer, second as ArrayStore)
            } finally {
                BufferUtils.rewind(first as ByteBuffer)
            }
            else -> {
                var stream: PooledInputStream? = null
                try {
                    stream = PooledInputStream(
                        FileInputStream((first as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor),
                        second as ArrayStore
                    )
                    parser.orientationFromStream(stream, second as ArrayStore)
                } finally {
                    stream?.release()
                    (first as ParcelFileDescriptorRewinder).rewindAndGet()
                }
            }
        }
    }

    override fun onInitFail(message: String?) {
        // Code 105 and the SDK message are wrapped into an error, and only its message is passed
        // to the callback.
        val error = AdErrors.create(105, message)
        (first as InitializationCompleteCallback).onInitializationFailed(error.message)
        error.toString()
    }

    override fun onInitSuccess() {
        (first as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * The cache is locked only for the lookup and the store. The digest is computed outside the
     * lock, so two threads missing on the same key may both compute it. The hash is stored again
     * even after a hit.
     */
    fun safeKeyFor(key: CacheKey): String {
        var hash = synchronized(first as BoundedCache) {
            (first as BoundedCache).get(key) as String?
        }
        if (hash == null) {
            hash = computeDigest(key)
        }
        synchronized(first as BoundedCache) {
            (first as BoundedCache).put(key, hash)
            return hash
        }
    }

    fun putClassList(firstClass: Class<*>?, secondClass: Class<*>?, thirdClass: Class<*>?, list: List<*>?) {
        // The three classes together form the key, and the write locks the same map that the
        // constructor created for variant 16.
        synchronized(second as ArrayMapping) {
            (second as ArrayMapping).put(ClassTripleKey(firstClass, secondClass, thirdClass), list)
        }
    }

    override fun removeLast(): Bitmap? {
        return (second as LinkedGroups).removeLast() as Bitmap?
    }

    /**
     * The interest count is decremented under this holder's monitor. A count of 2 drops to 1 and
     * the lock stays mapped, while a count of 1 drops to 0 and the lock is removed and returned to
     * the pool. The lock is unlocked only after the monitor is released.
     */
    fun releaseLock(safeKey: String?) {
        val writeLock = synchronized(this) {
            val found = (first as MutableMap<String?, Any?>)[safeKey]
            Require.nonNull(found)
            val lock = found as WriteLock
            val held = lock.interestedThreads
            if (held < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey
                            + ", interestedThreads: " + lock.interestedThreads
                )
            }
            lock.interestedThreads = held - 1
            if (lock.interestedThreads == 0) {
                val removed = (first as MutableMap<String?, Any?>).remove(safeKey) as WriteLock
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock
                                + ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                (second as LockPool).release(removed)
            }
            lock
        }
        writeLock.lock.unlock()
    }

    // Posts the state to the live data and completes the future on success or failure
    fun setState(state: OperationState?) {
        // Follows the LiveData postValue scheme. A main-thread post is queued only when no value
        // was pending, so a quick burst of calls collapses into one delivery of the newest state.
        // A state of type w completes the future, a u_2 state fails it with its a field, and any
        // other state reaches only the live data.
        val liveData: LiveData<*> = first as MutableLiveData<*>
        val post = synchronized(liveData.mDataLock) {
            val wasNotSet = liveData.mPendingData === LiveData.NOT_SET
            liveData.mPendingData = state
            wasNotSet
        }
        if (post) {
            MainThreadPoster.getInstance().postToMainThread(liveData.mPostValueRunnable)
        }
        if (state is w) {
            (second as ResultFuture).set(state)
        } else if (state is u_2) {
            (second as ResultFuture).setException(state.a)
        }
    }

    /**
     * With a non-null result, the controller's reports are processed, sent on the executor in
     * first, and marked handled. A null result skips all of that, and in both cases an
     * already-completed task is returned.
     */
    override fun then(result: Any?): Task<Void?> {
        if (result as AppSettings? != null) {
            ReportController.process(((second as SendTask).source as LinkedGroups).target as ReportController)
            (((second as SendTask).source as LinkedGroups).target as ReportController).coordinator
                .sendReports(null, first as Executor)
            (((second as SendTask).source as LinkedGroups).target as ReportController).reportsHandled
                .trySetResult(null)
        }
        return Tasks.forResult(null)
    }

    override fun toString(): String {
        // Only variants 3 and 11 have custom text; every other variant uses the default object
        // string.
        return when (variant) {
            3 -> "Bounds{lower=" + (first as InsetValues) + " upper=" + (second as InsetValues) + "}"
            11 -> "AttributeStrategy:\n  " + (second as LinkedGroups)
            else -> super.toString()
        }
    }
}
