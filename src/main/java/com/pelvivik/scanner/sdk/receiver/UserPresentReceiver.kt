/*
 * When the intent's action matches a decoded string, sets the shared unlock state to true, adds a
 * pending ad-revenue event and starts the startup helper with the application. Other actions and a
 * null intent do nothing.
 */
package com.pelvivik.scanner.sdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import analytics.sdk.AdRevenueTracker

import app.lifecycle.AppInitializer

import app.startup.AppStartupHelper

import core.AppHolder

import text.StringDecoder

class UserPresentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (StringDecoder.decode("")==intent?.action) {
            AppInitializer.unlockState.value = true
            AdRevenueTracker.instance.addPendingEvent()
            AppStartupHelper.start(AppHolder.app)
        }
    }
}
