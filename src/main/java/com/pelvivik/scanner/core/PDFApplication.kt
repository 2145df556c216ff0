package com.pelvivik.scanner.core

import adconfig.AdUnitConfig
import ads.AdFormat
import analytics.sdk.AdRevenueTracker
import analytics.DeviceInfo
import analytics.sdk.FacebookPurchaseTracker
import analytics.sdk.RevenueCallbacks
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
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.pelvivik.scanner.sdk.alive.WorkerImpl
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import com.singular.sdk.SingularLinkHandler
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.NetworkType
import app.AppHolder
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
import app.shared.SharedDelegate as CompatDelegate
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
import app.config3.ConfigEntry
import settings.PrefValue
import app.startup.AppStartupHelper
import state.DelayedStartTask
import state.StateHolder
import pdfcache.PdfDatabaseHolder
import text.StringCipher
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

class PDFApplication : Application(), ViewModelStoreOwner {

    override val viewModelStore: ViewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()

        AppHolder.application = this
        this.registerActivityLifecycleCallbacks(ActivityTracker(2))
        ProcessLifecycleOwner.get()
            .lifecycle.addObserver(PdfAppLifecycleObserver())
        KeyValueStore.dataStore = dataStore
        val darkMode by KeyValueStore(StringCipher.decode(""), false)
        if (darkMode) {
            AppCompatDelegate.setDefaultNightMode(2)
        } else {
            AppCompatDelegate.setDefaultNightMode(1)
        }
        appContext = LocaleUtils.wrapContext(this, null)
        val databaseContext = appContext
        PdfDatabaseHolder.db = Room.databaseBuilder(
            databaseContext,
            PDFDatabase::class.java,
            databaseContext.packageName + StringCipher.decode("")
        ).build()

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

        val adUnits = LinkedHashMap<Int, Pair<String, String>>()
        adUnits.put(
            AdFormat.PRIMARY.id,
            Pair(StringCipher.decode(""), StringCipher.decode(""))
        )
        adUnits.put(
            AdFormat.SECONDARY.id,
            Pair(StringCipher.decode(""), StringCipher.decode(""))
        )
        adUnits.put(
            AdFormat.TERTIARY.id,
            Pair(StringCipher.decode(""), StringCipher.decode(""))
        )
        val adUnitConfig = AdUnitConfig(adUnits)

        val eventHandler = AppEventHandler()
        val eventListener = AppEventListener()
        ServiceLocator.handler = eventHandler
        ServiceLocator.listener = eventListener
        val fileWatcher = FileWatcher.instance
        fileWatcher.listener = ServiceLocator.listener
        fileWatcher.watchStorage()

        ContextCompat.registerReceiver(
            this,
            UserPresentReceiver(),
            IntentFilter(StringCipher.decode("")),
            ContextCompat.RECEIVER_EXPORTED
        )
        // After each config refresh the remote settings are read again
        val startupCallback = {
            MediationConfig.instance.update(AppStartupHelper.getConfigValue(appConfig.keys.mediationKey))
            FeatureConfig.update(AppStartupHelper.getConfigValue(appConfig.keys.featureKey))
            PlacementConfig.update(AppStartupHelper.getConfigValue(appConfig.keys.placementKey))
        }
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
            val defaults = appConfig.remoteDefaults
            val entries = ArrayList<ConfigEntry>()
            for (entry in defaults.entries) {
                entries.add(ConfigEntry(entry.key as String, entry.value as String))
            }
            var stored = false
            try { // hidden text, empty here: the config database's name
                val database = ConfigDatabase.instance
                database.configDao().insertAll(entries)
                stored = true
            } catch (e: Throwable) {
            }
            defaultsStored = stored
        }

        try {
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            settingsBuilder.setMinimumFetchIntervalInSeconds(3600L)
            val settings = settingsBuilder.build()
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.setDefaultsAsync(HashMap<String, Any>(appConfig.remoteDefaults))
            remoteConfig.setConfigSettingsAsync(settings)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startupHelper.startInit(false)

        val mediationConfig = MediationConfig.instance
        mediationConfig.configKey = appConfig.keys.mediationKey
        mediationConfig.isDebug = appConfig.isDebugMode
        mediationConfig.update(AppStartupHelper.getConfigValue(mediationConfig.configKey))

        val keys = appConfig.keys
        LabelConfig.buttonLabel = keys.buttonLabel
        FeatureConfig.configKey = keys.featureKey
        val featureJson = AppStartupHelper.getConfigValue(keys.featureKey)
        StringCipher.decode("")
        StringCipher.decode("")
        FeatureConfig.update(featureJson)

        val placementKey = appConfig.keys.placementKey
        PlacementConfig.configKey = placementKey
        PlacementConfig.adUnits = adUnitConfig
        val placementJson = AppStartupHelper.getConfigValue(placementKey)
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
                module.init(this, appConfig)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        val initializer = AppInitializer
        // The deferred start step: refresh the remote config once the app has settled (guess)
        val delayedCallback = { AppStartupHelper.instance.startInit(false) }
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
        try { // hidden text, empty here: the digest algorithm, so the id stays empty
            if (deviceInfo.deviceId.isBlank()) {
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
                            part = "0" + part
                        }
                        hex.append(part.substring(part.length - 2))
                    }
                    hash = hex.toString()
                } else {
                    hash = null
                }
                deviceInfo.deviceId = hash ?: emptyValue
            }
        } catch (e: java.security.NoSuchAlgorithmException) {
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
        tracker.adUnitKey = trackerKeys.confirmLabel
        tracker.eventsJson = trackerKeys.cancelLabel
        tracker.configJson = trackerKeys.eventToken
        tracker.rulesJson = trackerKeys.purchaseToken
        tracker.revenueConfigKey = trackerKeys.revenueToken
        tracker.loadSettings()
        tracker.loadRules()
        tracker.loadEvents()
        val sessionCallback = tracker.callbacks
        if (sessionCallback != null) {
            sessionTimer?.clock?.restart()
        }
        if (FacebookSdk.isInitialized()) {
            tracker.facebookLogger = AppEventsLogger.newLogger(AppHolder.application)
        }
        var firstLaunchTracked by PrefValue(StringCipher.decode(""), false)
        val trackerScope = tracker.scope
        if (!firstLaunchTracked) {
            var firstLaunchTime by PrefValue(StringCipher.decode(""), 0L)
            firstLaunchTime = System.currentTimeMillis()
            firstLaunchTracked = true
            trackerScope.launch(block = FirstLaunchTask(tracker, null))
        }
        val intervalMillis = TimeUnit.MINUTES.toMillis(tracker.config.intervalMinutes.toLong())
        tracker.lastFetchTime = System.currentTimeMillis() + intervalMillis - tracker.cooldownMillis
        trackerScope.launch(block = TrackerLoopTask(tracker, null))
        sessionTimer = SessionTimer(tracker, FacebookPurchaseTracker(tracker))
        tracker.callbacks = RevenueCallbacks(tracker) { tracker.rules }

        val startDelay = appConfig.startDelayMillis
        StringCipher.decode("")
        StringCipher.decode("")
        StringCipher.decode("")
        StateHolder.INSTANCE.scope.launch(block = DelayedStartTask(delayedCallback, startDelay, null))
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
        if (!singularApiKey.isBlank() && !singularSecret.isBlank()) {
            val singularConfig = SingularConfig(singularApiKey, singularSecret)
            val linkIntent = Intent()
            // Resolved Singular deep links: the app's handler body is not in the code
            val linkHandler = SingularLinkHandler { }
            singularConfig.withSingularLink(linkIntent, linkHandler)
            if (singularDebug) {
                singularConfig.withLoggingEnabled()
                singularConfig.withLogLevel(1)
            }
            try {
                Singular.init(this, singularConfig)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        val attributionManager = AttributionManager.instance
        val adjustToken = appConfig.adjustAppToken
        val adjustDebug = appConfig.isDebugMode
        val attributionListener = AttributionListener(attributionManager)
        if (!adjustToken.isBlank()) {
            val environment = StringCipher.decode(if (adjustDebug) "" else "")
            val level = if (adjustDebug) LogLevel.WARN else LogLevel.SUPRESS
            val adjustConfig = AdjustConfig(this, adjustToken, environment)
            adjustConfig.setLogLevel(level)
            adjustConfig.setNeedsCost(true)
            adjustConfig.setOnAttributionChangedListener(attributionListener)
            Adjust.onCreate(adjustConfig)
        }
        AppInitializer.init(this)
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
        val notifier = ForegroundNotifier.INSTANCE
        notifier.notification = notification
        if (Build.VERSION.SDK_INT >= 26) {
            notifier.channelId = notification.channelId
        }
        notifier.priority = 2
        notifier.channelRegistry = app.base.NotificationChannelRegistry(AppHolder.application)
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
            WorkerServiceNormal.scheduleJob(workContext)
            val configurationBuilder = androidx.work.Configuration.Builder()
            configurationBuilder.setMinimumLoggingLevel(4)
            WorkManager.initialize(workContext, configurationBuilder.build())
            val constraintsBuilder = Constraints.Builder()
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
            val constraints = constraintsBuilder.build()
            val workManager = WorkManager.getInstance(workContext)
            val workName = StringCipher.decode("")
            val requestBuilder = PeriodicWorkRequest.Builder(WorkerImpl::class.java, 15L, TimeUnit.MINUTES)
            requestBuilder.setConstraints(constraints)
            val request = requestBuilder.build()
            workManager.enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.KEEP, request)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mainViewModel = ViewModelProvider(this).get(DocumentViewModel::class.java)
        val viewModel = mainViewModel
        viewModel.viewModelScope.launch(block = ViewModelLoadJob(viewModel, null))
        viewModel.viewModelScope.launch(block = ViewModelSyncJob(viewModel, null))
        viewModel.viewModelScope.launch(block = ViewModelWatchJob(viewModel, null))
        LaunchTracker.onAppCreated()
    }


    companion object {
        // The companion, for Java callers that reach the app's statics through it.
        @JvmField
        val appHelper: Companion = this

        lateinit var appContext: Context

        @JvmField
        var isInitialized = false

        @JvmField
        var isReady = false

        @JvmField
        var isDebugMode = false

        lateinit var mainViewModel: DocumentViewModel

        /** The application context, for callers that ask for it by call. */
        fun appContext(): Context = appContext

        /** The documents model shared by the screens. */
        fun repository(): DocumentViewModel = mainViewModel

        // The current session of the revenue tracker.
        var sessionTimer: SessionTimer? = null
    }
}
