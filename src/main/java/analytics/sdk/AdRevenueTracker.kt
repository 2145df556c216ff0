/*
 * Fans each analytics or ad-revenue event out to a local Room event table, the Facebook app-events
 * logger, AnalyticsProvider's analytics, Singular and Adjust. sendEvent filters names against a
 * remotely loaded blocklist and an optional once-only preference flag, then launches
 * handleAdRevenue on an IO coroutine, which routes the event by EventType. When callbacks is set,
 * ad revenue also feeds a pending tier amount and a running total kept in RemoteConfigCache, and a
 * milestone event is emitted for each configured threshold that the total crosses. The three load
 * methods re-parse remote config strings only when they change, and each must be called after its
 * lateinit key is assigned.
 */
package analytics.sdk

import analytics.AnalyticsProvider
import android.os.Bundle
import ads.model.AdRevenueInfo
import ads.model.RevenueSource
import app.config.AdRevenueValue
import app.config.EventCallbacks
import app.config.RemoteConfigCache
import app.config.RevenueMilestone
import app.events.EventType
import app.layout2.Placement
import app.startup.AppStartupHelper
import app.sync.EventUploader
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.facebook.appevents.AppEventsLogger
import com.pelvivik.scanner.event.room.EventDatabase
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import events.data.EventEntity
import prefs.PreferenceDelegate
import util.StringDecoder
import java.math.BigDecimal
import java.util.Currency
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements EventCallbacks through logFacebookEvent and logFirebaseEvent, which handleAdRevenue
 * also calls directly for every event it routes.
 */
class AdRevenueTracker : EventCallbacks {
    /**
     * Filled by addPendingEvent with one EventUploader for every 50 rows stored by trackEvent.
     */
    val eventQueue = LinkedBlockingQueue<EventUploader>()
    /**
     * sendEvent launches handleAdRevenue here, so database inserts and SDK calls run off the
     * caller's thread.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Counts rows handed to insertEvent since the last EventUploader was queued; trackEvent resets
     * it to 0 at 50.
     */
    val eventCounter = AtomicInteger()

    lateinit var adUnitKey: String
    /**
     * Keys passed to AppStartupHelper.getConfigValue by loadEvents, loadSettings and loadRules;
     * reading one before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var eventsJson: String
    lateinit var configJson: String
    lateinit var rulesJson: String
    lateinit var revenueConfigKey: String
    /**
     * Every use is guarded by isInitialized, so Facebook logging is skipped until this is
     * assigned.
     */
    lateinit var facebookLogger: AppEventsLogger

    /**
     * Event names dropped by sendEvent and trackPeriodicEvent; loadEvents replaces the whole list.
     */
    val blockedEvents = ArrayList<String>()
    /**
     * Each last* field holds the raw string of the last successful parse, so an unchanged string
     * is skipped and a failed parse is retried on the next load.
     */
    var lastEventsJson = ""
    var lastConfigJson = ""
    var lastRulesJson = ""
    var config: ConfigValues = ConfigValues(720, 30)
    var rules: Placement = Placement(null, null)
    /**
     * Starts at 0, so the first trackPeriodicEvent call always passes the cooldown check.
     */
    var lastFetchTime: Long = 0L
    /**
     * Minimum gap between periodic sends, recomputed as interval plus random jitter at each
     * periodic send and in loadSettings.
     */
    var cooldownMillis: Long = TimeUnit.MINUTES.toMillis(720)
    /**
     * When non-null, AD_REVENUE impressions get tier and milestone processing and no Facebook
     * purchase is logged for them.
     */
    var callbacks: RevenueCallbacks? = null
    var ironSource: Any? = null

    /**
     * Holds a reference back to this tracker; trackEvent and facebookLogger are reached through
     * bridge.tracker.
     */
    val bridge = FacebookPurchaseTracker(this)

    companion object {
        @JvmField
        val instance: AdRevenueTracker = AdRevenueTracker()

        // Sends an event with the default options (sent every time, no extra properties or revenue info).
        @JvmStatic
        fun trackEventDefaults(
            tracker: AdRevenueTracker,
            eventName: String,
            type: EventType,
            params: LinkedHashMap<String, Any?>?,
            defaultsMask: Int
        ) {
            tracker.sendEvent(eventName, type, false, params, null, null)
        }
    }

    /**
     * Picks a whole number of minutes in [0, jitterMinutes); with 30 the result is 0 to 29
     * minutes, at most 1,740,000 ms. A bound of zero or less returns 0, because nextInt rejects a
     * non-positive bound.
     */
    fun randomDelayMillis(): Long {
        val max = config.jitterMinutes
        if (max <= 0) return 0L
        val minutes = Random(System.currentTimeMillis()).nextInt(max).toLong()
        return TimeUnit.MINUTES.toMillis(minutes)
    }

    /**
     * Does nothing for null; an IllegalArgumentException from the DAO is swallowed, and trackEvent
     * still counts the row toward its batch of 50.
     */
    suspend fun insertEvent(event: EventEntity?) {
        if (event != null) {
            try { // hidden text, empty here: the event database's name
                EventDatabase.instance.eventDao().insert(event)
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    /**
     * Runs on the caller's coroutine, not through sendEvent, so it never uses the once-only flag.
     */
    suspend fun trackPeriodicEvent() {
        val eventName = StringDecoder.decode("")
        if (blockedEvents.contains(eventName)) return
        // Still inside the cooldown since the last send
        if (System.currentTimeMillis() - lastFetchTime < cooldownMillis) return
        val intervalMillis = TimeUnit.MINUTES.toMillis(config.intervalMinutes.toLong())
        // The next gap is chosen before sending; with interval 720 and jitter 30 it falls between
        // 720 and 749 minutes.
        cooldownMillis = randomDelayMillis() + intervalMillis
        handleAdRevenue(eventName, EventType.HEARTBEAT)
        // Set after handleAdRevenue returns, so the cooldown is measured from when the send
        // completes.
        lastFetchTime = System.currentTimeMillis()
    }

    fun sendEvent(
        eventName: String,
        type: EventType = EventType.GENERAL,
        onlyOnce: Boolean = false,
        params: LinkedHashMap<String, Any?>? = null,
        properties: LinkedHashMap<String, Any?>? = null,
        info: AdRevenueInfo? = null
    ) {
        if (blockedEvents.contains(eventName)) return
        var alreadySent = false
        // The flag is written here, before the launched coroutine runs, so a repeat call with the
        // same name returns even if the first dispatch has not run yet.
        if (onlyOnce) {
            // Remembers per event name whether it has been sent before
            var sentBefore by PreferenceDelegate(eventName, false)
            if (sentBefore) {
                alreadySent = true
            } else {
                sentBefore = true
            }
        }
        if (alreadySent) return
        scope.launch {
            handleAdRevenue(eventName, type, params, properties, info)
        }
    }

    /**
     * With info, the event name falls back to eventName when info.eventName is blank, and the
     * value goes to logEvent when trackEvent is set. A purchase is logged through the bridge only
     * when trackPurchase is set and the value is positive. Without info, only a plain logEvent is
     * sent, and only when trackEvent is set.
     */
    override fun logFacebookEvent(eventName: String, info: AdRevenueInfo?, trackPurchase: Boolean, trackEvent: Boolean) {
        val b = Bundle()
        val bridgeRef = bridge
        if (info != null) {
            b.putInt(StringDecoder.decode(""), 1)
            b.putString(StringDecoder.decode(""), info.currency)
            b.putString(
                StringDecoder.decode(""),
                StringDecoder.decode("") + info.placement + "_" + info.id
            )
            b.putString(StringDecoder.decode(""), info.adType)
            // Currency.getInstance throws IllegalArgumentException for a code it does not
            // recognise, and this runs before the logger check, so such a code ends the call even
            // when Facebook logging is off.
            val currency = Currency.getInstance(info.currency)
            var name = info.eventName
            if (name.isBlank()) {
                name = eventName
            }
            if (::facebookLogger.isInitialized) {
                if (trackEvent) {
                    val value = info.value
                    bridgeRef.tracker.facebookLogger.logEvent(name, value, b)
                }
                val decimal = BigDecimal.valueOf(info.value)
                // A value of 0.0 or below logs no purchase; 0.002 does.
                if (trackPurchase && decimal > BigDecimal.ZERO) {
                    bridgeRef.logPurchase(decimal, currency, b)
                }
            }
        }
        if (info == null && ::facebookLogger.isInitialized && trackEvent) {
            bridgeRef.tracker.facebookLogger.logEvent(eventName, b)
        }
    }

    override fun logFirebaseEvent(eventName: String, extra: LinkedHashMap<String, Any?>?, info: AdRevenueInfo?) {
        var name = eventName
        val b = Bundle()
        // Only String, Int, Long, Double, Float and Boolean values are copied; null and any other
        // type are dropped without notice.
        extra?.forEach {
            val value = it.value
            val key = it.key
            when (value) {
                is String -> b.putString(key, value)
                is Int -> b.putInt(key, value)
                is Long -> b.putLong(key, value)
                is Double -> b.putDouble(key, value)
                is Float -> b.putFloat(key, value)
                is Boolean -> b.putBoolean(key, value)
            }
        }
        if (info != null) {
            b.putString(StringDecoder.decode(""), info.currency)
            b.putDouble(StringDecoder.decode(""), info.value)
            b.putString(StringDecoder.decode(""), info.network)
            b.putString(StringDecoder.decode(""), info.adSource)
        }
        val eventNameOverride = info?.eventName
        // A non-blank info.eventName replaces the caller's name, as in logFacebookEvent.
        if (!eventNameOverride.isNullOrBlank()) {
            name = info?.eventName!!
        }
        // The stored user id is applied to the analytics instance before every event is logged.
        val userId by PreferenceDelegate(StringDecoder.decode(""), "")
        val analytics = AnalyticsProvider.getAnalytics()
        analytics.setUserId(userId)
        AnalyticsProvider.getAnalytics().logEvent(name, b)
    }

    /**
     * AD_REVENUE is stored, sent to Facebook and analytics, given tier and milestone processing
     * when callbacks is set, sent to Singular for PRIMARY sources, and sent to Adjust. IAP_REVENUE
     * skips storage and never logs a Facebook purchase here. ANALYTICS_ONLY goes only to
     * analytics. Every other type is stored and sent to analytics.
     */
    suspend fun handleAdRevenue(
        eventName: String,
        type: EventType,
        impressions: LinkedHashMap<String, Any?>? = null,
        req: LinkedHashMap<String, Any?>? = null,
        info: AdRevenueInfo? = null
    ) {
        // These two event types are not stored in the local event database
        if (EventType.IAP_REVENUE != type && EventType.ANALYTICS_ONLY != type) {
            // impressions become trackEvent's numbered properties and req its extra map;
            // impressions is also the analytics bundle source.
            bridge.tracker.trackEvent(eventName, type, impressions, req, info)
        }
        if (EventType.AD_REVENUE == type || EventType.IAP_REVENUE == type) {
            // trackPurchase is true only for AD_REVENUE with no callbacks, so IAP_REVENUE never
            // logs a purchase through this path.
            logFacebookEvent(eventName, info, callbacks == null && type == EventType.AD_REVENUE, true)
        }
        logFirebaseEvent(eventName, impressions, info)
        if (EventType.AD_REVENUE == type && info != null) {
            val scale = callbacks
            if (scale != null) {
                val value = info.value
                val revenue = AdRevenueValue(value, info)
                val decimal = BigDecimal(value.toString())
                val manager = scale.manager
                val table = manager.tierTable()
                val pending = (RemoteConfigCache.defaultZoom.value as Number).toFloat()
                // defaultZoom accumulates revenue not yet reported as a tier: pending 0.003 plus
                // value 0.002 stores 0.005. The amount resets to 0 only when the tier table
                // returns a tier for this impression's own value.
                RemoteConfigCache.defaultZoom.value = decimal.toFloat() + pending
                val tier = table.convert(decimal)
                if (tier != null) {
                    manager.callbacks.logFacebookEvent("", TierRevenue(tier.value, revenue), true, false)
                    RemoteConfigCache.defaultZoom.value = 0.0f
                }
                // When the cache is not fresh, the running total is left unchanged and no
                // milestones fire.
                if (RemoteConfigCache.isCacheFresh()) {
                    val previousTotal = BigDecimal(RemoteConfigCache.defaultRatio.value.toString())
                    RemoteConfigCache.decodeKey()
                    val newTotal = previousTotal.add(decimal)
                    // Thresholds crossed by this impression
                    val milestones = scale.thresholdConfig.values()?.mapNotNull { threshold ->
                        val thresholdValue = BigDecimal(threshold.toFloat().toString())
                        val prefix = StringDecoder.decode("")
                        // A threshold counts once, at the impression that first reaches it: with
                        // previous 0.08 and value 0.03 the new total is 0.11, so 0.1 fires while
                        // 0.05 and 0.2 do not. A threshold equal to the previous total is not
                        // fired again.
                        if (previousTotal < thresholdValue && thresholdValue <= newTotal) {
                            // Truncates toward zero, so 0.1 gives 10 and 0.125 gives 12 in the
                            // formatted name.
                            val percent = thresholdValue.multiply(BigDecimal(100.0f.toString())).toInt()
                            val milestoneName = String.format(
                                Locale.getDefault(),
                                prefix + StringDecoder.decode(""),
                                percent
                            )
                            RevenueMilestone(milestoneName, thresholdValue.toFloat())
                        } else {
                            null
                        }
                    }
                    for (milestone in milestones ?: emptyList()) {
                        val total = newTotal.toDouble()
                        val tracker = scale.tracker
                        val milestoneInfo = ThresholdRevenue(total, revenue, milestone.name)
                        // Each crossed threshold is logged to analytics and Facebook with the new
                        // running total, never as a Facebook purchase.
                        tracker.logFirebaseEvent(milestone.name, null, milestoneInfo)
                        tracker.logFacebookEvent(milestone.name, milestoneInfo, false, true)
                    }
                    RemoteConfigCache.decodeKey()
                    val newTotalValue = newTotal.toFloat()
                    RemoteConfigCache.decodeKey()
                    // The running total is stored as a Float, so later sums start from its float
                    // value.
                    RemoteConfigCache.defaultRatio.value = newTotalValue
                }
            }
            when (info.source) {
                RevenueSource.PRIMARY -> Singular.adRevenue(
                    SingularAdData(StringDecoder.decode(""), info.currency, info.value)
                )
                else -> Unit
            }
            val placement = info.placement
            val id = info.id
            val revenueValue = info.value
            val currency = info.currency
            val network = info.network
            val sourceKey = when (info.source) {
                RevenueSource.PRIMARY -> ""
                else -> ""
            }
            val source = StringDecoder.decode(sourceKey)
            // Adjust receives the revenue, unit id, placement and network for every AD_REVENUE
            // event with info, whatever the source and whether or not callbacks is set.
            val adRevenue = AdjustAdRevenue(source)
            adRevenue.setRevenue(revenueValue, currency)
            adRevenue.setAdRevenueUnit(id)
            adRevenue.setAdRevenuePlacement(placement)
            adRevenue.setAdRevenueNetwork(network)
            Adjust.trackAdRevenue(adRevenue)
        }
    }

    /**
     * Keys missing from the JSON fall back to 720 and 30. A parse failure keeps the previous
     * config and leaves lastConfigJson unchanged, so the same string is retried.
     */
    fun loadSettings() {
        val config = AppStartupHelper.getConfigValue(configJson)
        if (lastConfigJson == config) return
        try {
            val json = JSONObject(config)
            this.config = ConfigValues(
                json.optInt(StringDecoder.decode(""), 720),
                json.optInt(StringDecoder.decode(""), 30)
            )
            lastConfigJson = config
            cooldownMillis = TimeUnit.MINUTES.toMillis(this.config.intervalMinutes.toLong())
            // lastFetchTime is untouched, so the new cooldown is counted from the last periodic
            // send.
            cooldownMillis = randomDelayMillis() + cooldownMillis
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadRules() {
        val rulesStr = AppStartupHelper.getConfigValue(rulesJson)
        if (lastRulesJson == rulesStr) return
        try {
            // A null parse returns without recording the string, so it is parsed again on the next
            // call.
            val parsedRules = RemoteConfigCache.parseConfig(rulesStr) ?: return
            rules = parsedRules
            lastRulesJson = rulesStr
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun loadEvents() {
        val eventsStr = AppStartupHelper.getConfigValue(eventsJson)
        if (lastEventsJson == eventsStr) return
        try {
            val array = JSONArray(eventsStr)
            // The list is cleared only after the string parses as a JSON array, so malformed input
            // keeps the previous blocklist.
            blockedEvents.clear()
            for (i in 0 until array.length()) blockedEvents.add(array.getString(i))
            lastEventsJson = eventsStr
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addPendingEvent() {
        try {
            eventQueue.add(EventUploader())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun trackEvent(
        eventName: String,
        type: EventType,
        properties: LinkedHashMap<String, Any?>?,
        event: LinkedHashMap<String, Any?>?,
        info: AdRevenueInfo?
    ) {
        // Rows carry type.category and type.key alongside the name and the current time in epoch
        // milliseconds.
        val entity = EventEntity(0L, eventName, type.category, System.currentTimeMillis(), type.key)
        val payload = JSONObject()
        val extra = JSONObject()
        properties?.let {
            var buckets = 0
            for (entry in properties.keys) {
                val idx = buckets++
                // The first five parameters go into numbered top-level slots
                if (idx < 5) {
                    // buckets is already incremented, so the first five properties take suffixes 1
                    // to 5; with keys a to f, f goes into extra instead. Values are stringified,
                    // so null becomes "null".
                    payload.put(StringDecoder.decode("") + buckets, properties[entry].toString())
                } else {
                    extra.put(entry, properties[entry].toString())
                }
            }
        }
        event?.let { ev ->
            ev.forEach { item ->
                val value = item.value
                val key = item.key
                // The event map goes into extra after the properties, so a matching key replaces
                // the value from properties.
                extra.put(key, value.toString())
            }
        }
        if (extra.length() != 0) payload.put(StringDecoder.decode(""), extra)
        // extra is nested only when non-empty, and an entity with neither map gets an empty extras
        // string.
        entity.extras = if (payload.length() == 0) "" else payload.toString()
        if (info != null) {
            entity.value = info.value
            entity.network = info.network
            entity.currency = info.currency
            entity.revenuePrecision = info.revenuePrecision
            entity.adFormat = info.adFormat
        }
        insertEvent(entity)
        // The 50th counted row queues an EventUploader and restarts the count at 0.
        if (eventCounter.addAndGet(1) >= 50) {
            addPendingEvent()
            eventCounter.set(0)
        }
    }
}
