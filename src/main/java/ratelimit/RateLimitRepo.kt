package ratelimit

import app.requestdb.LongPair
import com.pelvivik.scanner.ad.parser.requestlimitconfig.room.RequestDatabase

// The stored request attempts of the rate limiter.
object RateLimitRepo {
    suspend fun save(req: LongPair) {
        RequestDatabase.lazyInstance.value.insertItem(req)
    }

    suspend fun remove(list: List<LongPair>) {
        RequestDatabase.lazyInstance.value.insertList(list)
    }
}
