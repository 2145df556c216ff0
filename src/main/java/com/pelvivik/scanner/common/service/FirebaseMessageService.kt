/*
 * Handles Firebase Cloud Messaging callbacks. A new token goes to the registry's optional callback
 * with a true flag. An intent whose action matches a decoded string first creates an app-context
 * guard tagged as a push-message event, and then the base class dispatches it.
 */
package com.pelvivik.scanner.common.service

import android.content.Intent

import com.google.firebase.messaging.FirebaseMessagingService

import core.AppHolder

import events.EventSource

import java.util.Objects

import push.PushTokenRegistry

import text.StringDecoder

import com.google.firebase.messaging.RemoteMessage

class FirebaseMessageService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        // The safe call drops a token that arrives before any callback is registered, instead of
        // keeping it.
        PushTokenRegistry.callbackOfToken?.invoke(true,token)
    }

    override fun handleIntent(intent: Intent?) {
        if(StringDecoder.decode("")==intent?.action) {
            AppHolder.AppContextGuard(AppHolder.appTag, EventSource.pushMessage)
        }
        // the base service hands a new token to onNewToken and a message to onMessageReceived
        super.handleIntent(intent)

    }

    override fun onMessageReceived(message: RemoteMessage) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        Objects.toString(message)
    }

}
