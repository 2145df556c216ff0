package com.pelvivik.scanner.common.service

import android.content.Intent

import com.google.firebase.messaging.FirebaseMessagingService

import core.AppHolder

import events.EventSource

import java.util.Objects

import push.PushTokenRegistry

import strings.StringDecoder

import x9.s_2

class FirebaseMessageService : FirebaseMessagingService() {
    override fun f(token: String) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        PushTokenRegistry.callbackOfToken?.invoke(true,token)
    }

    override fun c(intent: Intent?) {
        if(StringDecoder.decode("")==intent?.action) {
            AppHolder.AppContextGuard(AppHolder.appTag, EventSource.pushMessage)
        }

    }

    override fun e(message: s_2) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        Objects.toString(message)
    }

}
