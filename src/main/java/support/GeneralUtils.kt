/*
 * Gathers unrelated static helpers. They cover a lazily created shared factory, drawable state
 * arrays and color state list builders, Kotlin function arity checks, stream reading, array
 * helpers for list implementations, reflection calls and a single-thread executor tied to a JVM
 * shutdown hook. The class itself only supplies empty AdLoadListener callbacks, so subclasses
 * override just what they need. Shared state lives in companion fields, and sharedFactory is
 * created under a lock so one instance is published.
 */
package support

import app.config.ContextCombiner
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.StateSet
import android.view.inputmethod.EditorInfo
import kotlin.jvm.functions.Function4
import consent.ConsentSource
import consent.ConsentStatus
import db.Entries
import factory.SecondaryFactory
import factory.SharedFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function6
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function2
import androidx.core.graphics.ColorUtils
import kotlin.jvm.internal.FunctionBase
import markers.Marker
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.core.util.Pools
import sources.ContextSource
import strings.StringDecoder
import adload.AdLoadListener
import threads.NamedThreadFactory
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

abstract class GeneralUtils : AdLoadListener {

    /**
     * Each AdLoadListener callback does nothing by default.
     */
    override fun onStart() {}

    override fun onFailure(error: Throwable) {}

    override fun onError(error: Throwable) {}

    override fun onStatus(value: String, flag: Boolean, secondFlag: Boolean) {}

    companion object {
        // The settings action of an item.
        @JvmStatic
        fun toAction(item: app.settings.SettingsItem): app.settings.SettingsAction = app.settings.SettingsAction(item)

        @Volatile
        @JvmField
        var secondaryFactory: SecondaryFactory? = null

        /**
         * Drawable state arrays used by the color helpers below. Arrays are mutable, so changing
         * one changes every color list built from it.
         */
        @JvmField
        val PRESSED_STATE = intArrayOf(android.R.attr.state_pressed)

        @JvmField
        val FOCUSED_STATE = intArrayOf(android.R.attr.state_focused)

        /** The pressed state for a selectable item.  */
        @JvmField
        val SELECTED_PRESSED_STATE = intArrayOf(android.R.attr.state_selected, android.R.attr.state_pressed)

        @JvmField
        val SELECTED_STATE = intArrayOf(android.R.attr.state_selected)

        /** The pressed state for a selectable item.  */
        @JvmField
        val ENABLED_PRESSED_STATE = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed)

        /**
         * Upper bound for the first buffer size in readAllBytes.
         */
        private const val AVERAGE_BUFFER_SIZE = 8192

        /**
         * Holds at most 7 pooled objects, and acquire and release are guarded by a lock inside
         * SynchronizedPool.
         */
        @JvmField
        val defaultPool: Pools.SynchronizedPool<Any> = Pools.SynchronizedPool(7)

        @Volatile
        @JvmField
        var sharedFactory: SharedFactory? = null

        /**
         * Double-checked lazy creation. The volatile read skips the lock once the field is set,
         * and the second read inside the lock stops two threads from each creating a factory. The
         * application context is used so no Activity is kept alive by the shared instance.
         */
        @JvmStatic
        fun getSharedFactory(context: Context): SharedFactory {
            val applicationContext = context.applicationContext
            return sharedFactory
                ?: synchronized(SharedFactory::class.java) {
                    sharedFactory
                        ?: SharedFactory(ContextSource(applicationContext), 0).also { sharedFactory = it }
                }
        }

        @JvmField
        var refCount: Int = 0

        @JvmStatic
        fun decrementRefCount() {
            // Calling this at zero does nothing, so the count never goes below zero.
            if (refCount > 0) refCount--
        }

        /**
         * Kotlin lambdas extend FunctionBase and report their own arity, which takes precedence
         * over the interfaces below. Other objects are matched against the listed FunctionN
         * interfaces in order. Anything else yields -1, which matches no requested arity, and a
         * non-function gives false at once.
         */
        @JvmStatic
        fun isFunctionOfArity(arity: Int, any: Any?): Boolean = any is Function<*> && when (any) {
            is FunctionBase<*> -> any.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            is Function4<*, *, *, *, *> -> 4
            is Function6<*, *, *, *, *, *, *> -> 6
            else -> -1
        } == arity

        @JvmField
        val noDecision: Marker = Marker("NO_DECISION", 2)

        @JvmStatic
        fun getConsentStatus(source: ConsentSource): ConsentStatus {
            // The value must equal one of the two decoded strings to give LISTED; any other value,
            // including a differently cased one, gives OTHER.
            val str = source.value()
            return if (str == StringDecoder.decode("") ||
                str == StringDecoder.decode(""))
                ConsentStatus.LISTED
            else
                ConsentStatus.OTHER
        }

        @JvmStatic
        fun ensureColorStateList(colorStateList: ColorStateList?): ColorStateList {
            // Null yields a single-color list of 0, which is fully transparent; any non-null input
            // is returned as passed.
            if (colorStateList == null) {
                return ColorStateList.valueOf(0)
            }

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(colorStateList.defaultColor) == 0) {
                Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0))
            }

            return colorStateList
        }

        @JvmStatic
        fun setEditorSurroundingText(editorInfo: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            val textPassedToFramework = if (text != null) SpannableStringBuilder(text) else null
            editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", textPassedToFramework)
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        @JvmStatic
        fun hasInteractiveState(states: IntArray): Boolean {
            var hasEnabledState = false
            var hasInteractiveState = false
            for (state in states) {
                if (state == android.R.attr.state_enabled) {
                    hasEnabledState = true
                } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered
                ) {
                    hasInteractiveState = true
                }
            }

            return hasEnabledState && hasInteractiveState
        }

        @JvmStatic
        fun plusContext(base: CoroutineContext, context: CoroutineContext): CoroutineContext =
            if (context !== EmptyCoroutineContext) {
                context.fold(base, ContextCombiner(7)) as CoroutineContext
            } else base

        @JvmField
        val emptyStrings: Array<String> = emptyArray()

        @JvmStatic
        fun throwClassCastException(any: Any?, castTo: String) {
            val className = when (any) {
                null -> "null"
                else -> any.javaClass.name
            } + " cannot be cast to " + castTo

            val throwable = ClassCastException(className)
            throwable.stackTrace = throwable.stackTrace.filter { it.className != GeneralUtils::class.java.name }.toTypedArray()
            throw throwable
        }

        @JvmStatic
        fun throwIfFailure(any: Any?) {
            // A coroutine result that holds a failure throws its exception
            Result.success(any).getOrThrow()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(inputStream: InputStream): ByteArray {
            val bufs = ArrayDeque<ByteArray>(20)
            var totalLen = 0
            // Integer.highestOneBit(0) is 0, so this is min(8192, max(128, 0)), giving a first
            // buffer of 128 bytes.
            var bufSize = AVERAGE_BUFFER_SIZE.coerceAtMost(
                (128).coerceAtLeast(Integer.highestOneBit(0) * 2))

            while (totalLen < Int.MAX_VALUE - 8) {
                // don't grow past Int.MAX_VALUE - 8 bytes in total
                val size = bufSize.coerceAtMost(Int.MAX_VALUE - 8 - totalLen)
                val buf = ByteArray(size)
                bufs.add(buf)

                var nRead = 0
                // Each buffer is filled completely before the next one is allocated, so every
                // buffer but the last is full, which concatBuffers relies on.
                while (nRead < size) {
                    val n = inputStream.read(buf, nRead, size - nRead)
                    if (n == -1) {
                        // Returns what has been read so far. An empty stream returns here with one
                        // 128-byte buffer and totalLen 0, which gives an empty array.
                        return concatBuffers(bufs, totalLen)
                    }
                    nRead += n
                    totalLen += n
                }

                // Sizes grow four times while below 4096 and twice afterwards: 128, 512, 2048,
                // 8192, 16384. Long arithmetic keeps the multiplication from overflowing Int.
                bufSize = bufSize.toLong()
                    .times(if (bufSize < 4096) 4 else 2)
                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            }

            // Once the size limit has been read, one extra byte tells whether the stream really
            // ended or holds more than an array can take.
            return if (inputStream.read() == -1) {
                concatBuffers(bufs, Int.MAX_VALUE - 8)
            } else {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
        }

        @JvmStatic
        fun concatBuffers(bufs: ArrayDeque<ByteArray>, totalLen: Int): ByteArray {
            if (bufs.isEmpty()) {
                return ByteArray(0)
            }

            val result = bufs.removeFirst()
            // no need to copy if the first and only buffer is totalLen bytes long
            if (result.size == totalLen) {
                return result
            }

            var remaining = totalLen - result.size
            val output = result.copyOf(totalLen)
            while (remaining > 0) {
                val buf = bufs.removeFirst()
                val bytesToCopy = remaining.coerceAtMost(buf.size)
                System.arraycopy(buf, 0, output, totalLen - remaining, bytesToCopy)
                remaining -= bytesToCopy
            }
            return output
        }

        @JvmStatic
        fun arrayOfNulls(capacity: Int): Array<Any?> {
            if (capacity < 0) {
                throw IllegalArgumentException("capacity must be non-negative.")
            }
            return kotlin.arrayOfNulls<Any>(capacity)
        }

        @JvmStatic
        fun fillNulls(array: Array<Any?>, start: Int, end: Int) {
            for (i in start..<end) {
                array[i] = null
            }
        }

        @JvmStatic
        fun contentEqualsList(array: Array<Any?>, offset: Int, length: Int, list: List<*>): Boolean {
            if (length != list.size) {
                return false
            }
            for (i in 0 ..< length) {
                if (array[offset + i] != list[i]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun arrayToString(array: Array<Any?>, offset: Int, length: Int, collection: Collection<*>?): String {
            val builder = StringBuilder(2 + 3 * length)
            builder.append("[")
            for (i in 0 ..< length) {
                if (i > 0) {
                    builder.append(", ")
                }
                val element = array[offset + i]
                if (element === collection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun checkFunctionType(arity: Int, function: Any?) {
            if (function != null && !isFunctionOfArity(arity, function)) {
                throwClassCastException(function, "kotlin.jvm.functions.Function$arity")
            }
        }

        @JvmStatic
        fun wrapFailure(exception: Throwable): Result<Nothing> =
            Result.failure(exception)

        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        fun getStaticFieldValue(className: String, fieldName: String, configuration: Configuration): Any? {
            val clazz = try {
                Class.forName(className)
            } catch (_: Throwable) {
                null
            } ?: return null
            val field = clazz.getField(fieldName) ?: return null
            return field.get(configuration)
        }

        @Throws(InvocationTargetException::class, NoSuchMethodException::class, IllegalAccessException::class)
        @JvmStatic
        fun invokeMethodOn(
            clazz: Class<*>,
            methodName: String,
            instance: Any?,
            method: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            val method =
                clazz.getMethod(methodName, *method) ?: return null
            return method.invoke(instance, *args)
        }

        @Throws(InvocationTargetException::class, NoSuchMethodException::class, IllegalAccessException::class)
        @JvmStatic
        fun invokeMethod(
            instance: Any,
            methodName: String,
            method: Array<Class<*>>,
            vararg args: Any?
        ): Any? =
            invokeMethodOn(instance.javaClass, methodName, instance, method, *args)

        @JvmStatic
        fun throwIfNotEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                Entries.reject(iterator.next())
                throw NullPointerException()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(
            inputStream: InputStream,
            outputStream: OutputStream,
            bufferSize: Int
        ): Long {
            var totalRead: Long = 0
            val buffer = ByteArray(bufferSize)
            var bytesRead = inputStream.read(buffer)
            while (bytesRead >= 0) {
                outputStream.write(buffer, 0, bytesRead)
                totalRead += bytesRead.toLong()
                bytesRead = inputStream.read(buffer)
            }
            return totalRead
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readText(reader: Reader): String =
            StringWriter().also {
                var buffer = CharArray((8192))
                var charsRead: Int
                while (reader.read(buffer).also { charsRead = it } >= 0) {
                    it.write(buffer, 0, charsRead)
                }
            }.toString()

        @JvmStatic
        fun getTranslucentColor(
            base: ColorStateList?,
            state: IntArray
        ): Int {
            val baseColor = base?.getColorForState(state, base.defaultColor) ?: 0
            val alpha = Color.alpha(baseColor)
            val newAlpha = (alpha * 2).coerceAtMost(255)
            return ColorUtils.setAlphaComponent(baseColor, newAlpha)
        }

        @JvmStatic
        fun createColorStateList(baseColor: ColorStateList?): ColorStateList {
            val states = kotlin.arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            var i = 0
            states[i] = SELECTED_STATE
            colors[i] = getTranslucentColor(baseColor, SELECTED_PRESSED_STATE)
            i++
            states[i] = FOCUSED_STATE
            colors[i] = getTranslucentColor(baseColor, FOCUSED_STATE)
            i++
            // Default enabled state.
            states[i] = StateSet.NOTHING
            colors[i] = getTranslucentColor(baseColor, PRESSED_STATE)
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun createShutdownExecutor(appName: String): ExecutorService =
            Executors.unconfigurableExecutorService(
                ThreadPoolExecutor(
                    1,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue(),
                    NamedThreadFactory(appName, AtomicLong(1L)),
                    ThreadPoolExecutor.DiscardPolicy()))
                .also {
                    Runtime.getRuntime().addShutdownHook(
                        Thread(ShutdownTask(
                            appName, it, TimeUnit.SECONDS), "Crashlytics Shutdown Hook for $appName"))
                }

        @JvmStatic
        fun checkArgument(b: Boolean) {
            if (!b) throw IllegalArgumentException()
        }
    }
}
