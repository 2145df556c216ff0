package app.pdf.files

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull

import util.StringDecoder

class FlowStore {
    val flows = mutableMapOf<String, MutableSharedFlow<Any?>>()

    val replayFlows = mutableMapOf<String, MutableSharedFlow<Any?>>()

    companion object {
        @JvmField
        val DEFAULT = FlowStore()
    }

    suspend fun collect(key: String, onUpdate: (Any?) -> Unit) {
        getOrCreateFlow(key,false).collect {
            try { // hidden text, empty here: messages of other types are sent under the same key
                onUpdate(it)
            } catch (e: ClassCastException) {
            }
        }
    }

    suspend fun put(key: String, replay: Boolean,message: Any?) {
        if (replay) {
            getOrCreateFlow(key,true).emit(message)
        }
        getOrCreateFlow(key,false).emit(message)
    }

    // Other names callers use for receiveShared and put.
    suspend fun get(key: String): Any? = receiveShared(key)

    suspend fun load(key: String): Any? = receiveShared(key)

    suspend fun save(key: String, replay: Boolean, message: Any?) = put(key, replay, message)

    suspend fun receiveShared(key: String): Any? {
        val flow = getOrCreateFlow(key,true)
        // the value is taken once: the flow goes when it has come, so a put made later still reaches this one
        return flow.firstOrNull().also { replayFlows.remove(key) }
    }

    fun getOrCreateFlow(key: String, replay: Boolean): MutableSharedFlow<Any?> {
        val maps = if (replay) replayFlows else flows
        // Replay flows keep the latest value for collectors that subscribe later.
        val flow = maps[key].let {
            if (it == null) {
                MutableSharedFlow<Any?>(
                    if (replay) 1 else 0,
                    Int.MAX_VALUE
                )
            } else it
        }.also {
            if (replay) {
                replayFlows[key] = it
            } else {
                flows[key] = it
            }
        }
        StringDecoder.decode("")
        return flow
    }
}
