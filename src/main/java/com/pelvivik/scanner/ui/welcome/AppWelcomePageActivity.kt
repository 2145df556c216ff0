/*
 * Serves as the app's launch screen. It builds its view binding by hand, records how the app was
 * opened, and logs launch analytics. It then asks the User Messaging Platform for ad consent and
 * hands a splash ad callback to the consent controller. Every path ends in launchNextScreen, which
 * picks the language, viewer or home screen. The path through initData calls it once the view
 * model reports loading done, and the path through the ad callback calls it when the ad finishes.
 * The view model's progress timer is paused and resumed with the activity's foreground state.
 */
package com.pelvivik.scanner.ui.welcome

import ads.SplashAdCallback
import ads.SplashAdLoader
import analytics.Analytics
import analytics.EventCategory
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base2.BaseActivity
import billing.PremiumState
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.home.HomePageActivity
import com.pelvivik.scanner.ui.language.LanguagePageActivity
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import config.RemoteTexts
import consent.ConsentController
import databinding.ActivityWelcomeBinding
import debug.DebugFlags
import decoder.StringDecoder
import app.data.DocumentTypes
import kotlinx.coroutines.launch
import launch.LaunchSource
import navigation.IntentHelper
import prefs.AppFlags
import app.analytics.SessionTimer
import tracking.ActivityTracker
import welcome.WelcomeViewModel
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

/**
 * Lint's custom splash screen check is suppressed because this activity itself is the launch
 * screen.
 */
@SuppressLint("CustomSplashScreen")
class AppWelcomePageActivity : BaseActivity() {
    /**
     * This is public because the companion's launchNextScreen reads openedFile from it.
     */
    val viewModel by viewModels<WelcomeViewModel>()

    /**
     * Each child is checked in turn, and id always holds the one being checked, so a failure names
     * the first missing view. For example, if ik and o0 are found but o2 is not, id is o2 when the
     * chain falls through. The ik and s9 views are checked for presence only and are not passed to
     * the binding.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.ed, null, false)
        var id = R.id.ik
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ik) != null) {
            id = R.id.o0
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.o0)
            if (progressBar != null) {
                id = R.id.o2
                val loadingBar = ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, R.id.o2)
                if (loadingBar != null) {
                    id = R.id.s9
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.s9) != null) {
                        id = R.id.t9
                        val messageView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.t9)
                        if (messageView != null) {
                            // The root view is cast to ConstraintLayout, so a layout with any
                            // other root type throws ClassCastException here.
                            return ActivityWelcomeBinding(view as ConstraintLayout, progressBar, loadingBar, messageView)
                        }
                    }
                }
            }
        }
        // A required child view is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    companion object {
        // Mode flag read by the welcome jobs (none set).
        @JvmField
        val ZERO_FLAG = 0

        /**
         * Navigates to the next screen:
         * 1. On first run, go to LanguagePageActivity.
         * 2. Otherwise, if the view model holds a document, open it in the PDF viewer
         *    (type 1) or the office viewer (any other type).
         * 3. Otherwise, go to HomePageActivity.
         */
        @JvmStatic
        fun launchNextScreen(activity: AppWelcomePageActivity) {
            val welcomeViewModel = activity.viewModel
            val nextIntent: Intent
            // The first-run check comes before the opened-file check, so on first run even an
            // opened document goes to the language screen, carried in the extras, which may hold
            // null.
            if (WelcomeViewModel.isFirstRun()) {
                nextIntent = IntentHelper.intentFor(LanguagePageActivity::class.java)
                IntentHelper.putExtras(
                    nextIntent,
                    StringDecoder.decode("") to welcomeViewModel.openedFile
                )
            } else {
                val record = welcomeViewModel.openedFile
                if (record != null) {
                    // Types 1 to 4 each map to their own decoded label, and any other type gets an
                    // empty string.
                    val sourceCode = when (record.type) {
                        1 -> StringDecoder.decode("")
                        2 -> StringDecoder.decode("")
                        3 -> StringDecoder.decode("")
                        4 -> StringDecoder.decode("")
                        else -> ""
                    }

                    // Only type 1 opens the PDF viewer. Types 2, 3, 4 and any unknown type open
                    // the office viewer.
                    nextIntent = IntentHelper.intentFor(
                        if (record.type == 1) PdfViewerPageActivity::class.java else OfficeViewerPageActivity::class.java
                    )
                    IntentHelper.putExtras(
                        nextIntent,
                        StringDecoder.decode("") to record,
                        StringDecoder.decode("") to WelcomeViewModel.SOURCE_FILE,
                        StringDecoder.decode("") to sourceCode
                    )
                } else {
                    nextIntent = IntentHelper.intentFor(HomePageActivity::class.java)
                }
            }

            IntentHelper.start(nextIntent, activity, true)
        }
    }

    /**
     * The singleton's previous job is cancelled before a new one is assigned, so repeated calls
     * replace the counting coroutine instead of stacking a second one.
     */
    override fun initSession() {
        val timer = SessionTimer.instance
        timer.job?.cancel()
        timer.job = timer.scope.launch { timer.countUp() }
    }

    override fun initListeners() {}

    /**
     * Both coroutines live in lifecycleScope and are cancelled when the activity is destroyed. The
     * second suspends in awaitLoaded and navigates only after it returns.
     */
    override fun initData() {
        lifecycleScope.launch { viewModel.observeProgress() }
        lifecycleScope.launch {
            viewModel.awaitLoaded()
            launchNextScreen(this@AppWelcomePageActivity)
        }
    }

    /**
     * The progress timer is paused while the screen is not in the foreground and resumed in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        viewModel.progressTimer.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.progressTimer.resume()
    }

    /**
     * The loop runs over a copy of the tracker's stack, so activities finishing cannot change the
     * list while it is being iterated.
     */
    override fun initViews() {
        // Close every other open screen
        ArrayList(ActivityTracker.instance.stack)
            .filter { it.javaClass != AppWelcomePageActivity::class.java }
            .forEach { it.finish() }

        val openIntent = intent
        // An import starts only when the intent carries a data URI with a supported MIME type. It
        // runs in viewModelScope, which outlives this activity instance across configuration
        // changes.
        if (openIntent.data != null) {
            if (DocumentTypes.isSupportedMime(openIntent.type)) {
                val importViewModel = viewModel
                importViewModel.viewModelScope.launch { importViewModel.importFile(openIntent) }
            }
        }

        // The extra picks a row in the remote text table. The current app flag chooses between
        // onValue and offValue, and that choice decides whether the row's first or second text is
        // used. A missing row, or a null chosen text, falls back to the decoded default.
        val textId = intent.getIntExtra(StringDecoder.decode(""), LaunchSource.DEFAULT.value)
        val remoteTexts = RemoteTexts.instance
        val pair = remoteTexts.table.items[textId]
        val headline = if (pair == null) {
            null
        } else {
            val selectedValue = if (AppFlags.current.isEnabled()) remoteTexts.onValue else remoteTexts.offValue
            if (StringDecoder.decode("") == selectedValue) pair.first else pair.second
        } ?: StringDecoder.decode("")
        viewModel.headline = headline
        viewModel.headlineKind = StringDecoder.decode(
            if (headline != StringDecoder.decode("") && headline != StringDecoder.decode("")) "" else ""
        )

        val launchIntent = intent
        val launchType = launchIntent.getIntExtra(StringDecoder.decode(""), LaunchSource.DEFAULT.value)
        // An absent index extra defaults to 0, and clearNotification is still called with it.
        val sourceIndex = launchIntent.getIntExtra(WelcomeViewModel.EXTRA_SOURCE_INDEX, 0)
        viewModel.viewModelScope.launch { WelcomeViewModel.clearNotification(sourceIndex) }
        // The checks run in priority order. A data intent whose type matches the decoded value
        // wins over a notification launch, then a shortcut launch comes next, and anything else
        // counts as the launcher.
        viewModel.launchSource = when {
            launchIntent.data != null && launchIntent.type == StringDecoder.decode("") -> WelcomeViewModel.SOURCE_FILE
            launchType == LaunchSource.NOTIFICATION.value -> WelcomeViewModel.SOURCE_NOTIFICATION
            launchType == LaunchSource.SHORTCUT.value -> WelcomeViewModel.SOURCE_SHORTCUT
            else -> WelcomeViewModel.SOURCE_LAUNCHER
        }
        viewModel.userType = StringDecoder.decode(if (PremiumState.isActive()) "" else "")

        // sourceName may be null, and it is logged only for notification and shortcut launches.
        val sourceName = intent.getStringExtra(WelcomeViewModel.EXTRA_SOURCE_NAME)
        if (viewModel.launchSource == WelcomeViewModel.SOURCE_NOTIFICATION) {
            Analytics.logEvent(
                StringDecoder.decode(""),
                EventCategory.SOURCE,
                linkedMapOf(StringDecoder.decode("") to sourceName)
            )
        } else if (viewModel.launchSource == WelcomeViewModel.SOURCE_SHORTCUT) {
            Analytics.logEvent(
                StringDecoder.decode(""),
                EventCategory.SOURCE,
                linkedMapOf(StringDecoder.decode("") to sourceName)
            )
        }

        // This launch event is logged on every start, with the user type and launch source set
        // above.
        Analytics.logEvent(
            StringDecoder.decode(""),
            EventCategory.LAUNCH,
            linkedMapOf(
                StringDecoder.decode("") to viewModel.userType,
                StringDecoder.decode("") to viewModel.launchSource
            )
        )

        val adLoader = SplashAdLoader()
        // fromFile chooses which ads event is logged and is passed to the splash callback.
        val fromFile = StringDecoder.decode("") == viewModel.launchSource
        val onAdFinished = { launchNextScreen(this) }
        Analytics.logEvent(StringDecoder.decode(if (fromFile) "" else ""), EventCategory.ADS)
        val consentController = ConsentController(1)
        // SplashAdCallback receives onAdFinished, so the resolved consent flow leads to navigation
        // through launchNextScreen.
        consentController.onResolved = SplashAdCallback(fromFile, adLoader, this, onAdFinished)

        val paramsBuilder = ConsentRequestParameters.Builder()
        // In debug builds only, the geography is forced to the EEA, and this device is registered
        // by its hashed id so the consent flow can be tested.
        if (DebugFlags.enabled) {
            val debugSettings = ConsentDebugSettings.Builder(applicationContext)
            debugSettings.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            // Register this device as a consent test device by its hashed id
            val androidId = Settings.Secure.getString(
                applicationContext.contentResolver,
                StringDecoder.decode("")
            )
            // A decoded fallback id is used when ANDROID_ID is null or when Build.DEVICE contains
            // the decoded text. The contains check is case-sensitive because ignoreCase is false.
            val deviceId = if (androidId == null || Build.DEVICE.contains(StringDecoder.decode(""), false)) {
                StringDecoder.decode("")
            } else {
                androidId
            }
            val digest = MessageDigest.getInstance(StringDecoder.decode(""))
            digest.update(deviceId.toByteArray(Charsets.UTF_8))
            // BigInteger(1, bytes) reads the digest as a non-negative magnitude, so the formatted
            // value never carries a minus sign.
            val hashedId = String.format(Locale.US, StringDecoder.decode(""), BigInteger(1, digest.digest()))
            debugSettings.addTestDeviceHashedId(hashedId)
            paramsBuilder.setConsentDebugSettings(debugSettings.build())
        }
        val params = paramsBuilder.build()
        // The consent information is stored on the controller before the request. The success and
        // failure callbacks then both report to that controller.
        consentController.consentInformation = UserMessagingPlatform.getConsentInformation(applicationContext)
        consentController.consentInformation?.requestConsentInfoUpdate(
            this,
            params,
            { consentController.onInfoUpdated(this) },
            { error -> consentController.onInfoUpdateFailed(error) }
        )

        val sdkVersion = Build.VERSION.SDK_INT
        // Below API 33 there is no runtime notification permission, so it counts as allowed. From
        // API 33 on, the permission must actually be granted.
        val notificationsAllowed = sdkVersion < 33 ||
            ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
        if (!notificationsAllowed && sdkVersion >= 33) {
            // The permission result is ignored. An IllegalArgumentException from registering or
            // launching the request is caught and startup carries on.
            try { // hidden text, empty here: the permission name
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
                    .launch(StringDecoder.decode(""))
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    // Back is ignored on this screen.
    override fun onBackPressed() {}
}
