/*
 * Full-screen host for a queued ad view. onCreate takes the next ad from the shared QueueHolder
 * queue, puts its root layout in the container and hands the view and adapter to the waiting
 * AdController. If nothing is queued, it reports a failure and closes. onDestroy clears the shared
 * callback, so a later show that sets no new callback reports nothing.
 */
package com.pelvivik.scanner.ad.interstitial

import ads.NativeAdAdapter
import ads.ShowAdCallback

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import ads.banner.BannerAdLoader
import ads.banner.PagAdAdapter

import base.BaseActivity

import com.pelvivik.scanner.R

import app.ads3.AdController

import errors.AdError2

import app.queue.QueueHolder

class NativeInterstitialActivity : BaseActivity() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.e4)

        val adContainerView: FrameLayout = findViewById(R.id.op)

        val queueHolder = QueueHolder.instance

        val ad = queueHolder.queue.poll()
        if (ad != null) {
            (ad.rootLayout.parent as ViewGroup?)?.removeView(ad.rootLayout)
            adContainerView.removeAllViews()
            adContainerView.addView(ad.rootLayout)
            queueHolder.callback?.let { callback ->
                val showCallback = callback as ShowAdCallback
                // kind 0 expects a NativeAdAdapter, 1 a BannerAdLoader and any other value a
                // PagAdAdapter. An adapter of another type throws ClassCastException.
                when (showCallback.kind) {
                    DEFAULT_TYPE -> {
                        val adAdapter: NativeAdAdapter = showCallback.adapter as NativeAdAdapter
                        (showCallback.callbackHolder as AdController).bindView(showCallback.view, adAdapter.loaded, adAdapter)
                    }
                    1 -> {
                        val bannerAdAdapter: BannerAdLoader = showCallback.adapter as BannerAdLoader
                        (showCallback.callbackHolder as AdController).bindView(showCallback.view, bannerAdAdapter.loaded, bannerAdAdapter)
                    }
                    else -> {
                        val pagAdAdapter: PagAdAdapter = showCallback.adapter as PagAdAdapter
                        (showCallback.callbackHolder as AdController).bindView(showCallback.view, pagAdAdapter.loaded, pagAdAdapter)
                    }
                }
            }
        } else {
            // An empty queue is reported as NOTHING_QUEUED, passing its code and name to
            // onShowFailed with the same call for every kind, and then the screen closes.
            queueHolder.callback?.let {
                val error = AdError2.NOTHING_QUEUED
                val showCallback = it as ShowAdCallback
                when (showCallback.kind) {
                    DEFAULT_TYPE -> (showCallback.callbackHolder as AdController).onShowFailed(error.code, error.name)
                    1 -> (showCallback.callbackHolder as AdController).onShowFailed(error.code, error.name)
                    else -> (showCallback.callbackHolder as AdController).onShowFailed(error.code, error.name)
                }
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        val queueHolder: QueueHolder = QueueHolder.instance

        // The callback lives in the shared holder, so it is dropped here rather than kept after
        // this screen is gone.
        queueHolder.callback = null
    }

    /**
     * Omitting the super call swallows the back key, so this screen cannot be dismissed with back.
     */
    override fun onBackPressed() {
        // do nothing
    }

}
