package com.pelvivik.scanner.core

import adconfig.AdUnitConfig
import ads.AdFormat
import analytics.sdk.AdRevenueTracker
import analytics.DeviceInfo
import analytics.sdk.FacebookPurchaseTracker
import analytics.FirstLaunchTask
import analytics.TrackerLoopTask
import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.NetworkType
import core.AppHolder
import attribution.AttributionListener
import app.enummap.AttributionManager
import buildinfo.BuildFlags
import cleanup.CacheCleaner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.gms.tasks.Tasks
import com.pelvivik.scanner.common.config.room.ConfigDatabase
import com.pelvivik.scanner.db.PDFDatabase
import com.pelvivik.scanner.sdk.alive.WorkerServiceNormal
import com.pelvivik.scanner.sdk.receiver.UserPresentReceiver
import app.config2.AppConfig
import app.config2.ConfigStrings
import events.AppEventListener
import foreground.NotificationFactory
import hooks.LifecycleHooks
import info.AppInfo
import app.lifecycle.AppInitializer
import initializer.FinishHook
import initializer.InitializerActivityCallbacks
import initializer.ReadyHook
import initializer.StartHook
import app.shared.CompatDelegate
import app.shared.ForegroundNotifier
import labels.LabelConfig
import launch.LaunchTracker
import app.locale.LocaleUtils
import main.AppEventHandler
import app.pdfviewer.DocumentViewModel
import app.pdfviewer.PdfAppLifecycleObserver
import main.ViewModelLoadJob
import main.ViewModelSyncJob
import main.ViewModelWatchJob
import mediation.MediationConfig
import modules.ModuleRegistry
import notification.NotificationRegistry
import placement.PlacementConfig
import preference.BooleanPref
import app.pdf.files.KeyValueStore
import prefs.dataStore
import privacy.PrivacyManager
import app.receiver.PdfActionReceiver
import remote.FeatureConfig
import sdkmodule.SdkModule
import session.SessionTimer
import settings.ConfigEntry
import settings.PrefValue
import app.startup.AppStartupHelper
import state.DelayedStartTask
import state.StateHolder
import pdfcache.PdfDatabaseHolder
import strings.StringDecoder as StringCipher
import app.lifecycle.ActivityTracker
import tracking.ServiceLocator
import app.watch.FileWatcher
import java.io.IOException
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PDFApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        AppHolder.application = this
        this.registerActivityLifecycleCallbacks(ActivityTracker(2))
        ProcessLifecycleOwner.get()
            .lifecycle.addObserver(PdfAppLifecycleObserver())
        KeyValueStore.dataStore = dataStore
        val darkMode by KeyValueStore(StringCipher.decode(""), false)
        if (darkMode) {
            i.q_2.l(2)
        } else {
            i.q_2.l(1)
        }
        appContext = LocaleUtils.getAppLocale(this, null)
        val databaseContext = appContext
        PdfDatabaseHolder.db = com.facebook.appevents.o_2.H(
            databaseContext,
            PDFDatabase::class.java,
            databaseContext.packageName + StringCipher.decode("")
        ).b() as PDFDatabase

        val stringsBuilder = ConfigStrings()
        stringsBuilder.buttonLabel = StringCipher.decode("")
        stringsBuilder.cancelLabel = StringCipher.decode("")
        stringsBuilder.confirmLabel = StringCipher.decode("")
        val cfg = ConfigStrings(stringsBuilder)

        val builder = AppConfig()
        builder.appId = StringCipher.decode("")
        builder.appName = StringCipher.decode("")
        builder.keys = cfg
        builder.versionName = StringCipher.decode("")
        builder.source = StringCipher.decode("")
        builder.remoteDefaults = BuildFlags.remoteDefaults
        builder.faqUrl = StringCipher.decode("")
        builder.termsUrl = StringCipher.decode("")
        builder.region = StringCipher.decode("")
        builder.rateUrl = StringCipher.decode("")
        builder.languageCode = StringCipher.decode("")
        builder.buildCode = StringCipher.decode("")
        builder.shareUrl = StringCipher.decode("")
        builder.channel = StringCipher.decode("")
        val emptyValue = ""
        builder.singularApiKey = ""
        builder.singularSecret = ""
        builder.adjustAppToken = ""
        val debug = BuildFlags.isDebug
        builder.isDebugMode = debug
        if (debug) {
            builder.startDelayMillis = TimeUnit.MILLISECONDS.toMillis(15000L)
        }
        val appConfig = AppConfig(builder)

        val adUnits = androidx.lifecycle.k0_2(1)
        adUnits.a.put(
            AdFormat.PRIMARY.id,
            gh.i_2(StringCipher.decode(""), StringCipher.decode(""))
        )
        adUnits.a.put(
            AdFormat.SECONDARY.id,
            gh.i_2(StringCipher.decode(""), StringCipher.decode(""))
        )
        adUnits.a.put(
            AdFormat.TERTIARY.id,
            gh.i_2(StringCipher.decode(""), StringCipher.decode(""))
        )
        val adUnitConfig = AdUnitConfig(adUnits)

        val eventHandler = AppEventHandler()
        val eventListener = AppEventListener()
        ServiceLocator.handler = eventHandler
        ServiceLocator.listener = eventListener
        val fileWatcher = FileWatcher.instance
        fileWatcher.listener = ServiceLocator.listener
        fileWatcher.start()

        ContextCompat.registerReceiver(
            this,
            UserPresentReceiver(),
            IntentFilter(StringCipher.decode("")),
            ContextCompat.RECEIVER_EXPORTED
        )
        val startupCallback = com.ironsource.mediationsdk.b0_2(14)
        AppHolder.application = this
        AppHolder.appKey = appConfig.keys.appKey
        AppInfo.appId = appConfig.appId
        AppInfo.appName = appConfig.appName
        AppInfo.buildCode = appConfig.buildCode
        AppInfo.versionName = appConfig.versionName
        AppInfo.shareUrl = appConfig.shareUrl
        AppInfo.termsUrl = appConfig.termsUrl
        AppInfo.languageCode = appConfig.languageCode
        AppInfo.region = appConfig.region
        AppInfo.source = appConfig.source
        AppInfo.channel = appConfig.channel

        val startupHelper = AppStartupHelper.instance
        startupHelper.defaults = appConfig.remoteDefaults
        startupHelper.callback = startupCallback
        var defaultsStored by BooleanPref(StringCipher.decode(""), false)
        if (!defaultsStored) {
            // Copy the bundled defaults into the config database once
            val defaults = kotlin.jvm.internal.k_2.y(AppHolder.application)
            val entries = ArrayList<ConfigEntry>()
            for (entry in defaults.entries) {
                entries.add(ConfigEntry(entry.key as String, entry.value as String))
            }
            val database = ConfigDatabase.instance
            var stored = false
            try {
                database.configDao().insertAll(entries)
                stored = true
            } catch (e: Throwable) {
            }
            defaultsStored = stored
        }

        try {
            val settingsBuilder = c1.w()
            settingsBuilder.b = 3600L
            val settings = c1.w(settingsBuilder)
            val remoteConfig = com.facebook.internal.j0_2.O()
            val remoteDefaults = kotlin.jvm.internal.k_2.y(remoteConfig.a)
            val container: ba.e_2? = try {
                JSONObject()
                ba.e_2(
                    JSONObject(remoteDefaults),
                    ba.e_2.h,
                    JSONArray(),
                    JSONObject(),
                    0L,
                    JSONArray()
                )
            } catch (e: JSONException) {
                Tasks.forResult<Void?>(null)
                null
            }
            if (container != null) {
                remoteConfig.f.d(container).onSuccessTask(v8.h_2.INSTANCE, m8.i_2(19))
            }
            val applySettings = y2.f_2(5, remoteConfig, settings)
            Tasks.call(remoteConfig.c, applySettings)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startupHelper.refresh(false)

        val mediationConfig = MediationConfig.instance
        mediationConfig.configKey = appConfig.keys.mediationKey
        mediationConfig.isDebug = appConfig.isDebugMode
        mediationConfig.update(AppStartupHelper.getString(mediationConfig.configKey))

        val keys = appConfig.keys
        LabelConfig.buttonLabel = keys.buttonLabel
        FeatureConfig.configKey = keys.featureKey
        val featureJson = AppStartupHelper.getString(keys.featureKey)
        StringCipher.decode("")
        StringCipher.decode("")
        FeatureConfig.update(featureJson)

        val placementKey = appConfig.keys.placementKey
        PlacementConfig.configKey = placementKey
        PlacementConfig.adUnits = adUnitConfig
        val placementJson = AppStartupHelper.getString(placementKey)
        StringCipher.decode("")
        PlacementConfig.validate(placementJson)
        PlacementConfig.update(placementJson)

        val privacyManager = PrivacyManager.instance
        val privacyKeys = appConfig.keys
        privacyManager.privacyPolicyUrl = privacyKeys.privacyPolicyUrl
        privacyManager.termsOfServiceUrl = privacyKeys.termsOfServiceUrl
        privacyManager.contactEmail = privacyKeys.contactEmail
        privacyManager.setup(true)

        for (module in ModuleRegistry.modules as ArrayList<SdkModule>) {
            try {
                module.initialize(this, appConfig)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        val initializer = AppInitializer
        val delayedCallback = com.ironsource.mediationsdk.b0_2(15)
        val startHook = StartHook(initializer)
        val readyHook = ReadyHook(initializer)
        val finishHook = FinishHook(initializer)
        LifecycleHooks.onStart = startHook
        LifecycleHooks.onReady = readyHook
        LifecycleHooks.onFinish = finishHook

        val deviceInfo = DeviceInfo.instance
        deviceInfo.appId = appConfig.appId
        deviceInfo.appName = appConfig.appName
        deviceInfo.androidId = Settings.Secure.getString(contentResolver, StringCipher.decode(""))
        if (ai.l_2.U(deviceInfo.deviceId)) {
            val seed = StringBuilder()
                .append(deviceInfo.androidId)
                .append(Build.BRAND)
                .append(Build.BOARD)
                .append(Build.DEVICE)
                .toString()
            val hash: String?
            if (seed != null) {
                val digest = MessageDigest.getInstance(StringCipher.decode(""))
                val bytes = seed.toByteArray(Charsets.UTF_8)
                val hashed = digest.digest(bytes)
                // Two lowercase hex digits per byte
                val hex = StringBuilder(hashed.size * 2)
                for (value in hashed) {
                    var part = Integer.toHexString(value.toInt())
                    if (value < 16) {
                        part = a0.h_2.m("0", part)
                    }
                    hex.append(part.substring(part.length - 2))
                }
                hash = hex.toString()
            } else {
                hash = null
            }
            deviceInfo.deviceId = hash ?: emptyValue
        }
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 128)
            deviceInfo.versionCode = packageInfo.versionCode
            deviceInfo.versionName = packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val screenSize: String? = try {
            val windowManager = getSystemService(StringCipher.decode("")) as WindowManager?
            if (windowManager != null) {
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getRealMetrics(metrics)
                metrics.widthPixels.toString() + "*" + metrics.heightPixels
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        deviceInfo.screenSize = screenSize

        val tracker = AdRevenueTracker.instance
        val trackerKeys = appConfig.keys
        tracker.confirmLabel = trackerKeys.confirmLabel
        tracker.cancelLabel = trackerKeys.cancelLabel
        tracker.eventToken = trackerKeys.eventToken
        tracker.purchaseToken = trackerKeys.purchaseToken
        tracker.revenueToken = trackerKeys.revenueToken
        tracker.setupConfig()
        tracker.setupListeners()
        tracker.setupSession()
        val sessionCallback = tracker.sessionCallback
        if (sessionCallback != null) {
            (sessionCallback.b as SessionTimer).clock.restart()
        }
        if (com.facebook.v_2.h()) {
            tracker.eventsLogger = com.facebook.appevents.l_2(AppHolder.application)
        }
        var firstLaunchTracked by PrefValue(StringCipher.decode(""), false)
        val trackerScope = tracker.scope
        if (!firstLaunchTracked) {
            var firstLaunchTime by PrefValue(StringCipher.decode(""), 0L)
            firstLaunchTime = System.currentTimeMillis()
            firstLaunchTracked = true
            ci.x_2.g0(trackerScope, null, FirstLaunchTask(tracker, null), 3)
        }
        val intervalMillis = TimeUnit.MINUTES.toMillis(tracker.settings.reportIntervalMinutes)
        tracker.nextReportTime = tracker.currentTime() + intervalMillis
        ci.x_2.g0(trackerScope, null, TrackerLoopTask(tracker, null), 3)
        tracker.sessionTimer = SessionTimer(tracker, FacebookPurchaseTracker(tracker))

        val startDelay = appConfig.startDelayMillis
        StringCipher.decode("")
        StringCipher.decode("")
        StringCipher.decode("")
        ci.x_2.g0(StateHolder.scope, null, DelayedStartTask(delayedCallback, startDelay, null), 3)
        registerActivityLifecycleCallbacks(InitializerActivityCallbacks())

        // Bitmask: 1 = VPN transport, 2 = no SIM, 4 and 8 = device checks, -1 = check failed
        var environmentFlags by PrefValue(StringCipher.decode(""), -2)
        if (environmentFlags == -2) {
            var flags: Int
            try {
                val connectivityManager = getSystemService("connectivity") as ConnectivityManager
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                flags = if (networkCapabilities != null && networkCapabilities.hasTransport(4)) {
                    1
                } else {
                    0
                }
                val simState = (getSystemService("phone") as TelephonyManager).simState
                if (simState == 1 || simState == 0) {
                    flags += 2
                }
                if (AppInfo.hasSuspiciousSystem()) {
                    flags += 4
                }
                if (AppInfo.hasSuspiciousSettings(this)) {
                    flags += 8
                }
            } catch (e: Exception) {
                e.printStackTrace()
                flags = -1
            }
            StringCipher.decode("")
            StringCipher.decode("")
            environmentFlags = flags
        }

        val singularApiKey = appConfig.singularApiKey
        val singularSecret = appConfig.singularSecret
        val singularDebug = appConfig.isDebugMode
        if (!ai.l_2.U(singularApiKey) && !ai.l_2.U(singularSecret)) {
            val singularConfig = ig.c_2(singularApiKey, singularSecret)
            singularConfig.j = m8.i_2(24)
            val linkIntent = Intent()
            val linkHandler = m8.i_2(25)
            if (singularConfig.c == null) {
                singularConfig.c = androidx.recyclerview.widget.d_2(3)
            }
            singularConfig.i = linkHandler
            singularConfig.k = 10L
            singularConfig.h = linkIntent.data
            if (singularConfig.h != null && "android.intent.action.VIEW" == linkIntent.action) {
                singularConfig.l = true
            }
            if (singularDebug) {
                singularConfig.f = true
                singularConfig.g = 1
            }
            val logger = ig.a_2.a
            try {
                ig.a_2.c = ig.a_2.b != null
                val singularInstance = jg.y0_2.a(this, singularConfig)
                ig.a_2.b = singularInstance
                if (ig.a_2.c && singularInstance.d.h != null) {
                    val linkTask = jg.g_2(singularInstance, 4)
                    singularInstance.c.a().post(linkTask)
                }
                ig.a_2.d = applicationContext
                ig.a_2.e = singularConfig.n
            } catch (e: IOException) {
                logger.a("Failed to init() Singular SDK")
                logger.c(jg.e1_2.b(e))
                ig.a_2.b = null
            } catch (e: RuntimeException) {
                try {
                    val reporter = jg.u0_2.b(ig.a_2.d, ig.a_2.e)
                    val reportHandler = reporter.a
                    if (reportHandler != null) {
                        val reportTask = jg.o_2(3, reporter, e)
                        reportHandler.removeCallbacksAndMessages(null)
                        reportHandler.post(reportTask)
                    }
                } catch (ignored: RuntimeException) {
                }
                logger.c(jg.e1_2.b(e))
            }
            if (ig.a_2.b == null) {
                ig.a_2.a.c("Singular not initialized. You must call Singular.init() ")
            }
        }

        val attributionManager = AttributionManager.instance
        val adjustToken = appConfig.adjustAppToken
        val adjustDebug = appConfig.isDebugMode
        val attributionListener = AttributionListener(attributionManager)
        if (!ai.l_2.U(adjustToken)) {
            val environment = StringCipher.decode(if (adjustDebug) "" else "")
            val level = if (adjustDebug) LogLevel.WARN else LogLevel.SUPRESS
            val adjustConfig = AdjustConfig(this, adjustToken, environment)
            adjustConfig.setLogLevel(level)
            adjustConfig.setNeedsCost(true)
            adjustConfig.setOnAttributionChangedListener(com.ironsource.ww(attributionListener, 22))
            Adjust.onCreate(adjustConfig)
        }
        AppInitializer.start(this)
        CacheCleaner.run()

        val receiverContext = appContext
        val filter = IntentFilter()
        filter.addAction(StringCipher.decode(""))
        filter.addAction(StringCipher.decode(""))
        ContextCompat.registerReceiver(
            receiverContext,
            PdfActionReceiver(),
            filter,
            ContextCompat.RECEIVER_EXPORTED
        )
        NotificationRegistry.register(NotificationRegistry.instance, NotificationFactory())
        val notification: Notification = NotificationFactory().build(false)
        val notifier = ForegroundNotifier
        notifier.notification = notification
        if (Build.VERSION.SDK_INT >= 26) {
            notifier.channelId = notification.channelId
        }
        notifier.priority = 2
        notifier.notificationManager = e0.i1_2(AppHolder.application)
        notifier.show()

        if (CompatDelegate.instance == null) {
            synchronized(CompatDelegate::class.java) {
                if (CompatDelegate.instance == null) {
                    CompatDelegate.instance = CompatDelegate(0)
                }
            }
        }
        val workContext = appContext
        try {
            WorkerServiceNormal.start(workContext)
            val configurationBuilder = androidx.work.b_2()
            configurationBuilder.a = 4
            m2.l_2.s(workContext, androidx.work.c_2(configurationBuilder))
            val constraintsBuilder = androidx.work.d_2()
            constraintsBuilder.a = NetworkType.CONNECTED
            val constraints = androidx.work.e_2(constraintsBuilder)
            val workManager = m2.l_2.r(workContext)
            val workName = StringCipher.decode("")
            val requestBuilder: androidx.work.c0_2 = androidx.work.y_2(TimeUnit.MINUTES)
            requestBuilder.b.j = constraints
            val request = requestBuilder.a() as androidx.work.z_2
            m2.e_2(workManager, workName, 2, Collections.singletonList(request)).t()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mainViewModel = androidx.lifecycle.j1_2(this).a(DocumentViewModel::class.java) as DocumentViewModel
        val viewModel = mainViewModel
        ci.x_2.g0(com.bumptech.glide.e_2.n(viewModel), null, ViewModelLoadJob(viewModel, null), 3)
        ci.x_2.g0(com.bumptech.glide.e_2.n(viewModel), null, ViewModelSyncJob(viewModel, null), 3)
        ci.x_2.g0(com.bumptech.glide.e_2.n(viewModel), null, ViewModelWatchJob(viewModel, null), 3)
        LaunchTracker.onAppCreated()
    }


    companion object {
        lateinit var appContext: Context

        @JvmField
        var isInitialized = false

        @JvmField
        var isReady = false

        @JvmField
        var isDebugMode = false

        lateinit var mainViewModel: DocumentViewModel
    }
}
