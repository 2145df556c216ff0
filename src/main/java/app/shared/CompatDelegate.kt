/*
 * Implements several callback and factory interfaces, mostly as no-ops, with the integer variant
 * choosing behaviour in a few of them, and adds companion helpers. The main helpers turn a set of
 * byte-string options into an int-array trie. buildSelectOptions sorts a copy of the options, maps
 * each sorted slot back to its caller index, and drops longer options that an earlier-listed
 * prefix would always win over. It then calls buildTrie, which recursively writes nodes into a
 * BufferSink that is read back into the OptionsSelector. Other helpers cache CipherSuite objects
 * by name in a shared map, reuse one DatabaseSession per holder, filter hop-by-hop HTTP header
 * names, and patch a View's private flags through reflection, resolving the field only once.
 */
package app.shared

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.method.KeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import app.readonly.ArrayUtils
import buffers.ByteBufferPool
import bytes.BufferSink
import bytes.ByteOption
import bytes.OptionsSelector
import com.bytedance.sdk.openadsdk.activity.a_2
import com.facebook.internal.j0_2
import database.DatabaseSession
import factory.ObjectFactory
import flags.FeatureFlags
import flags.FeatureState
import pdfviewer.model.ConfigUtil
import frames.Frame
import gate.FeatureGate
import holder.ViewHolderCallback
import http.CipherSuite
import http.DeviceCheck
import http.RequestConfig
import http.RequestConfigBuilder
import imaging.ImageListener
import input.InputHelper
import java.io.InputStream
import java.lang.reflect.Field
import java.util.Collections
import loading.ImageFetcher
import loading.ImageFetcherFactory
import loading.ImageLoaderWrapper
import loading.ImageOptions
import loading.ResourceFetcher
import loading.StreamFetcher
import owner.OwnerAdapter
import owner.OwnerHost
import pool.BitmapCache
import support.LocalUriFetcher
import support.RefHolder
import text.StringUtil
import ui.BuildConfigValues

/**
 * Only build (24, 25, other) and isSupported (11, other) read variant.
 */
open class CompatDelegate(@JvmField var variant: Int) : FeatureGate, ViewHolderCallback, InputHelper, ImageListener, ImageFetcherFactory, ObjectFactory {

    /**
     * The default of 20 falls into the else branch of both build and isSupported.
     */
    constructor() : this(20)

    // Modes outside 1..17 fall back to 0
    constructor(mode: Int, extra: Int) : this(if (mode in 1..17) mode else 0)

    companion object {

        @JvmField
        var instance: CompatDelegate? = null

        // Stays null when View has no mViewFlags field, in which case setViewFlags does nothing.
        @JvmField
        var viewFlagsField: Field? = null

        // Set after the first lookup whether it succeeded or not, so a missing field is looked up
        // only once per process.
        @JvmField
        var viewFlagsFieldResolved: Boolean = false

        // Always creates a new CipherSuite and overwrites any existing map entry for the name,
        // unlike getCipherSuiteForName, which reuses cached entries.
        @JvmStatic
        fun register(delegate: CompatDelegate, javaName: String): CipherSuite {
            val suite = CipherSuite(javaName)
            CipherSuite.instances.put(javaName, suite)
            return suite
        }

        /**
         * Returns a copy without the body when a body is present.
         */
        @JvmStatic
        fun stripBody(requestOrigin: RequestConfig?): RequestConfig? {
            // Reads the shared marker value (loads its class)
            val marker = BuildConfigValues.marker
            var source = requestOrigin
            // Builds a new config through RequestConfigBuilder instead of changing the argument,
            // so the caller's RequestConfig keeps its body. A null input, or one without a body,
            // is returned as it is.
            if (source?.body != null) {
                val builder = RequestConfigBuilder(source)
                builder.body = null
                source = builder.build()
            }
            return source
        }

        /**
         * Writes the trie node for the options src1[src2 until n], starting at byte position [key].
         */
        @JvmStatic
        fun buildTrie(
            nodeOffset: Long,
            buffer: BufferSink,
            key: Int,
            src1: ArrayList<ByteOption>,
            src2: Int,
            n: Int,
            src3: ArrayList<Int>
        ) {
            // The range must be non-empty, and every option in it must be at least key bytes long.
            // Because the options are sorted, options that share a prefix sit next to each other.
            require(src2 < n)
            for (i in src2 until n) {
                require(src1[i].size() >= key)
            }
            var index = src2
            var first: ByteOption = src1[index]
            val last = src1[n - 1]
            var fromIndex = -1
            // An option that ends exactly at key is the shortest in the sorted range, so it comes
            // first. Its caller index becomes the node's fallback (fromIndex) and it leaves the
            // range. Otherwise fromIndex stays -1, meaning no option ends here.
            if (key == first.size()) {
                fromIndex = src3[index]
                index++
                first = src1[index]
            }
            val trieBuf: BufferSink
            // Options differ at byte key, so this writes a select node: branch count, fallback,
            // the distinct bytes in ascending order, then one result int per byte.
            if (first.byteAt(key) != last.byteAt(key)) {
                var elementCount = 1
                // In sorted order, each change of byte between neighbours adds one branch. For
                // example, bytes a, a, b, c give elementCount 3.
                for (i in index + 1 until n) {
                    if (src1[i - 1].byteAt(key) != src1[i].byteAt(key)) {
                        elementCount++
                    }
                }
                // Position in ints just past this node: the node's start (buffer.size/4 +
                // nodeOffset), plus 2 header ints, plus elementCount bytes and elementCount
                // results. For example, a node at 0 with 3 branches puts its children at 8.
                val childOffset = elementCount * 2 + (buffer.size / 4 + nodeOffset + 2)
                buffer.writeInt(elementCount)
                buffer.writeInt(fromIndex)
                for (i in index until n) {
                    val b = src1[i].byteAt(key)
                    if (i == index || b != src1[i - 1].byteAt(key)) {
                        buffer.writeInt(b.toInt() and 0xff)
                    }
                }
                // Children go into a separate buffer that is appended after this node. Each
                // child's position is therefore childOffset plus whatever trieBuf already holds.
                trieBuf = BufferSink()
                var i = index
                while (i < n) {
                    val b = src1[i].byteAt(key)
                    var rangeEnd = i + 1
                    while (rangeEnd < n) {
                        if (b != src1[rangeEnd].byteAt(key)) {
                            break
                        }
                        rangeEnd++
                    }
                    // Non-negative result ints are caller indexes and negative ones are child
                    // positions in ints. That sign is how a reader tells the two apart.
                    if (i + 1 == rangeEnd && key + 1 == src1[i].size()) {
                        // A single option ends right here
                        buffer.writeInt(src3[i])
                    } else {
                        // Jump to the child node written into trieBuf
                        buffer.writeInt(-((trieBuf.size / 4 + childOffset).toInt()))
                        buildTrie(childOffset, trieBuf, key + 1, src1, i, rangeEnd, src3)
                    }
                    // Skips the run of options that share byte b, so each branch recurses once.
                    i = rangeEnd
                }
            } else {
                // All options share a common run of bytes; write it as one node
                val minLength: Int = Math.min(first.size(), last.size())
                var expandLength = 0
                var i = key
                // For example, first "abcx" and last "abd" with key 0 give expandLength 2.
                while (i < minLength && first.byteAt(i) == last.byteAt(i)) {
                    expandLength++
                    i++
                }
                // The scan node is a header of 2 ints, then expandLength bytes, then one next int,
                // and its child starts right after. The negative length separates it from a select
                // node, whose count is positive.
                val childOffset = buffer.size / 4 + nodeOffset + 2 + expandLength + 1L
                buffer.writeInt(-expandLength)
                buffer.writeInt(fromIndex)
                val end = key + expandLength
                for (k in key until end) {
                    buffer.writeInt(first.byteAt(k).toInt() and 0xff)
                }
                // With one option left, it must end exactly after the run, and its caller index is
                // the node's result.
                if (index + 1 == n) {
                    check(end == src1[index].size())
                    buffer.writeInt(src3[index])
                    return
                }
                trieBuf = BufferSink()
                // trieBuf is still empty here, so the value written is -childOffset.
                buffer.writeInt(-((trieBuf.size / 4 + childOffset).toInt()))
                buildTrie(childOffset, trieBuf, end, src1, index, n, src3)
            }
            // Children are appended only after the whole node is written, which keeps the offsets
            // computed above correct.
            buffer.write(trieBuf)
        }

        @JvmStatic
        fun newOwnerAdapter(owner: OwnerHost): OwnerAdapter {
            return OwnerAdapter(owner)
        }

        @JvmStatic
        fun getDatabaseSession(refHolder: RefHolder, sqLiteDatabase: SQLiteDatabase): DatabaseSession {
            // Reuses the cached session while it wraps the same database. Otherwise a new session
            // replaces the cache, so each holder keeps at most one session.
            var session = refHolder.value as DatabaseSession?
            if (session == null || session.database != sqLiteDatabase) {
                session = DatabaseSession(sqLiteDatabase)
                refHolder.value = session
            }
            return session
        }

        @JvmStatic
        fun isEndToEnd(name: String): Boolean {
            // Returns true unless name is one of eight connection-level (hop-by-hop) headers.
            // Whether case matters depends on StringUtil.equalsText.
            return !StringUtil.equalsText("Connection", name) && !StringUtil.equalsText("Keep-Alive", name) &&
                    !StringUtil.equalsText("Proxy-Authenticate", name) &&
                    !StringUtil.equalsText("Proxy-Authorization", name) && !StringUtil.equalsText("TE", name) &&
                    !StringUtil.equalsText("Trailers", name) &&
                    !StringUtil.equalsText("Transfer-Encoding", name) && !StringUtil.equalsText("Upgrade", name)
        }

        @JvmStatic
        fun buildSelectOptions(vararg byteStrings: ByteOption): OptionsSelector {
            if (byteStrings.isEmpty()) {
                // With no options, returns an empty selector whose trie has only two ints.
                return OptionsSelector(emptyArray(), intArrayOf(0, -1))
            }

            // Sorts a copy so the trie can rely on shared prefixes being adjacent, while
            // byteStrings keeps the caller's order.
            val list = ArrayUtils.toArrayList(byteStrings)
            if (list.size > 1) {
                Collections.sort(list)
            }

            // Each slot starts at -1. After the search loop, slot i holds the caller index of the
            // option at sorted position i.
            val initialIndexes = ArrayList<Int>(byteStrings.size)
            for (option in byteStrings) {
                initialIndexes.add(-1)
            }
            val defaults = initialIndexes.toTypedArray()
            val sortedIndexes: ArrayList<Int> = j0_2.n0(*defaults)

            var callerIndex = 0
            for (option in byteStrings) {
                val toIndex = list.size
                val size = list.size
                if (toIndex < 0) {
                    throw IllegalArgumentException(a_2.j("fromIndex (0) is greater than toIndex (", toIndex, ")."))
                }
                if (toIndex > size) {
                    throw IndexOutOfBoundsException(
                        ConfigUtil.join("toIndex (", toIndex, ") is greater than size (", size, ").")
                    )
                }
                // Binary search for the option's position in the sorted list
                var low = 0
                var high = toIndex - 1
                var position = 0
                while (true) {
                    if (low > high) {
                        position = -(low + 1)
                        break
                    }
                    position = (low + high) ushr 1
                    val cmp = j0_2.k(list[position] as Comparable<*>, option)
                    if (cmp < 0) {
                        low = position + 1
                    } else if (cmp > 0) {
                        high = position - 1
                    } else {
                        break
                    }
                }
                // Example: caller ["b", "a"] sorts to ["a", "b"], giving sortedIndexes [1, 0].
                sortedIndexes[position] = callerIndex
                callerIndex++
            }

            // Sorting puts the shortest option first, so checking list[0] rejects an empty option
            // anywhere in the input.
            require(list[0].size() > 0) { "the empty byte string is not a supported option" }

            run {
                var a = 0
                while (a < list.size) {
                    val prefix: ByteOption = list[a]
                    var b = a + 1
                    while (b < list.size) {
                        val byteString: ByteOption = list[b]
                        if (!byteString.startsWith(
                                prefix,
                                prefix.size()
                            )
                        ) break  // If b doesn't start with a, we're done looking for prefix overlaps.
                        // Same length plus a matching prefix means identical bytes, which is
                        // rejected.
                        require(byteString.size() != prefix.size()) { "duplicate option: $byteString" }
                        // A longer option listed after its prefix can never be chosen, because the
                        // prefix matches first, so it and its index are removed. For example,
                        // caller ["ab", "abc"] drops "abc", but ["abc", "ab"] keeps both.
                        if (sortedIndexes[b] > sortedIndexes[a]) {
                            list.removeAt(b)
                            sortedIndexes.removeAt(b)
                        } else {
                            b++
                        }
                    }
                    a++
                }
            }
            val trieBytes = BufferSink()
            // The root node starts at int offset 0 and byte 0, over the whole pruned list.
            buildTrie(0L, trieBytes, 0, list, 0, list.size, sortedIndexes)

            // writeInt stores four bytes per value, so the trie length is size/4.
            val trie = IntArray((trieBytes.size / 4).toInt())
            var index = 0
            while (!trieBytes.exhausted()) {
                trie[index] = trieBytes.readInt()
                index++
            }

            // The selector keeps every option in the caller's order, pruned ones included, so
            // result indexes refer to this array.
            @Suppress("UNCHECKED_CAST")
            val copy = byteStrings.copyOf() as Array<ByteOption>
            return OptionsSelector(copy, trie)
        }
    }

    fun setAllCaps(allCaps: Boolean) {}

    fun setVisible(visible: Boolean) {}

    fun setActive(active: Boolean) {}

    fun onAttached() {}

    fun setViewFlags(view: View, flags: Int) {
        // If the field is missing or access fails, the call quietly does nothing.
        if (!viewFlagsFieldResolved) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
            }
            viewFlagsFieldResolved = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val current = field.getInt(view)
                // Clears bits 0x4 and 0x8 of the current value, keeps the other bits, and ORs in
                // flags. For example, current 0x1C with flags 0x4 becomes 0x14.
                field.setInt(view, flags or (current and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    fun onDetached() {}

    override fun isCacheEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun currentFrame(): Frame {
        throw IllegalStateException("not implemented")
    }

    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    override fun onDecoded(bitmap: Bitmap, cache: BitmapCache) {}

    /**
     * Each call returns a new ByteBufferPool.
     */
    override fun create(): Any {
        return ByteBufferPool()
    }

    override fun onBoundsRead() {}

    override fun bindFrames(index: Int, value: Any?) {}

    /**
     * Variant 24 wraps a LocalUriFetcher bound to this delegate, 25 returns a ResourceFetcher, and
     * any other value returns a StreamFetcher over the Uri-to-InputStream loader taken from
     * options.
     */
    override fun build(options: ImageOptions): ImageFetcher {
        return when (variant) {
            24 -> ImageLoaderWrapper(LocalUriFetcher(this), 0)
            25 -> ResourceFetcher(0)
            else -> StreamFetcher(options.build(Uri::class.java, InputStream::class.java), 0)
        }
    }

    /**
     * The progress range is fixed at 0 to 1, and isEmpty always reports true.
     */
    override fun startProgress(): Float {
        return 0.0f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun reset() {}

    override fun endProgress(): Float {
        return 1.0f
    }

    override fun onError(error: Throwable) {}

    /**
     * Holds this delegate's monitor while reading and writing the shared CipherSuite.instances
     * map. A cached name is returned directly; otherwise the result is stored under javaName so
     * later calls reuse it.
     */
    @Synchronized
    fun getCipherSuiteForName(javaName: String): CipherSuite {
        val map: LinkedHashMap<String, CipherSuite> = CipherSuite.instances

        var result: CipherSuite? = map[javaName]

        if (result == null) {
            val baseName = when {
                StringUtil.startsWith(javaName, "TLS_", false) ->
                    javaName.substring(4) + "SSL_"
                StringUtil.startsWith(javaName, "SSL_", false) ->
                    javaName.substring(4) + "TLS_"
                else ->
                    javaName
            }

            result = map[baseName] ?: CipherSuite(javaName)
            map[javaName] = result
        }

        return result
    }

    /**
     * Filters, key listener and input connection are all returned unchanged.
     */
    fun getFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    fun getKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    fun refresh() {}

    /**
     * Variant 11 reads FeatureFlags.supported. Other variants need DeviceCheck.isAvailable() and
     * API level 29 or higher.
     */
    fun isSupported(): Boolean {
        return when (variant) {
            11 -> FeatureFlags.supported
            else -> {
                val state = FeatureState.instance
                DeviceCheck.isAvailable() && Build.VERSION.SDK_INT >= 29
            }
        }
    }

    fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo): InputConnection? {
        return connection
    }

    fun setEnabled(enabled: Boolean) {}
}
