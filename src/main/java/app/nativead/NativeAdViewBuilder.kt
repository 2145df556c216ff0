/*
 * Builds the view hierarchy for one loaded native ad from one of three ad SDKs, all inside the
 * constructor. It inflates layoutRes into contentView and fills six slot fields on the
 * NativeTemplateBuilder subclass. Then, by the AdNetwork ordinal, it puts the ad's texts, icon and
 * media into that SDK's root: a NativeAdView, a plain FrameLayout registered for interaction, or a
 * NativeAdLayout. That root is stored in rootLayout. A weighted random roll on data.percent
 * decides which asset views stay clickable. addViewTo moves each view into its slot.
 */
package app.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdNetwork
import addata.NativeAdData
import app.ads3.AdEventHandler
import app.ads3.AdController
import app.callbacks.InteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import app.nativeview.NativeTemplateBuilder
import app.strings.StringDecoder
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGMediaView
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface
import com.pelvivik.scanner.R
import kotlin.random.Random

abstract class NativeAdViewBuilder(@JvmField val context: Context, layoutRes: Int, data: NativeAdData) {
    /**
     * Set by NativeAdLoader.buildNativeView to the AdController that produced the ad.
     */
    @JvmField
    var adInfo: AdEventHandler? = null

    /**
     * Gathers asset views per branch. In branches 0 and 2, whatever remains after the removals is
     * made non-clickable. In branch 1, it is the list registered with the ad.
     */
    @JvmField
    val clickableViews = ArrayList<View>()

    @JvmField
    val contentView: View

    /**
     * The SDK-specific root wrapping contentView, assigned exactly once by the network branch.
     */
    @JvmField
    val rootLayout: FrameLayout

    init {
        // Two slot weights summing to 100, the first being data.percent.
        val slotsInfo = listOf(data.percent, 100 - data.percent)

        // Weighted roll between the two slots; falls back to the first slot
        val currentPart = Random.nextInt(101)
        // Example: percent 30 gives weights 30 and 70. A roll of 0 to 30 picks slot 0 (31 of 101
        // values), and 31 to 100 picks slot 1. The running sum always reaches 100, so a slot is
        // always chosen.
        var sum = 0
        var indexOfCurrentPart = 0

        for ((index, slotPercent) in slotsInfo.withIndex()) {
            sum += slotPercent
            if (currentPart <= sum) {
                indexOfCurrentPart = index
                break
            }
        }

        // In branches 0 and 2, slot 0 leaves both the call-to-action and media clickable, and slot
        // 1 leaves only the call-to-action. In branch 1, slot 0 additionally registers the media
        // view.
        val isAdBack = indexOfCurrentPart == 0

        // Inflated without a parent; it is placed into the SDK root by addViewTo at the end of
        // each branch.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false)

        // The concrete class must also be a NativeTemplateBuilder, or this cast throws. Any id
        // missing from the layout leaves its slot null, and the branches then skip that view.
        val template = this as NativeTemplateBuilder
        template.adContainer = contentView.findViewById(R.id.h4)
        template.titleView = contentView.findViewById(R.id.tb)
        template.bodyView = contentView.findViewById(R.id.sr)
        template.ctaView = contentView.findViewById(R.id.ci)
        template.iconContainer = contentView.findViewById(R.id.h5)
        template.mediaContainer = contentView.findViewById(R.id.jx)

        // Each branch must assign rootLayout; an unknown ordinal throws.
        when ((data.network as AdNetwork).ordinal) {
            0 -> {
                val view = NativeAdView(context)
                rootLayout = view
                val ad = data.ad as NativeAd
                StringDecoder.e("")

                val titleView: TextView? = template.titleView
                if (titleView != null) {
                    titleView.setText(ad.body)
                    clickableViews.add(titleView)
                }
                view.setBodyView(titleView)

                val bodyView: TextView? = template.bodyView
                if (bodyView != null) {
                    bodyView.setText(ad.headline)
                    clickableViews.add(bodyView)
                }
                view.setHeadlineView(bodyView)

                val ctaView: TextView? = template.ctaView
                if (ctaView != null) {
                    ctaView.setText(ad.callToAction)
                    clickableViews.add(ctaView)
                }
                view.setCallToActionView(ctaView)

                // The icon goes into a new ImageView placed in adContainer; a missing icon leaves
                // it empty.
                val adImage = ImageView(context)
                adImage.scaleType = ImageView.ScaleType.FIT_XY
                val adIcon = ad.icon
                var iconDraw: Drawable? = null
                if (adIcon != null) {
                    iconDraw = adIcon.drawable
                }
                adImage.setImageDrawable(iconDraw)
                clickableViews.add(adImage)
                addViewTo(template.adContainer, adImage)
                view.setIconView(adImage)

                val mediaContainer = template.mediaContainer
                if (mediaContainer != null) {
                    val mediaView = MediaView(mediaContainer.context)
                    mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
                    clickableViews.add(mediaView)
                    addViewTo(mediaContainer, mediaView)
                    view.setMediaView(mediaView)
                }

                view.setNativeAd(ad)
                if (isAdBack) {
                    val callToActionView = view.callToActionView
                    if (callToActionView != null) {
                        clickableViews.remove(callToActionView)
                    }

                    val mediaView = view.mediaView
                    if (mediaView != null) {
                        clickableViews.remove(mediaView)
                    }
                } else {
                    val callToActionView = view.callToActionView
                    if (callToActionView != null) {
                        clickableViews.remove(callToActionView)
                    }
                }

                // Only views still in the list lose clickability; the views removed above keep
                // their own setting.
                for (clickable in clickableViews) {
                    clickable.isClickable = false
                }

                addViewTo(view, contentView)
            }
            1 -> {
                // This branch uses a plain FrameLayout root and registers clickable views through
                // registerViewForInteraction instead of view setters.
                val layout = FrameLayout(context)
                rootLayout = layout
                val ad = data.ad as PAGNativeAd
                val nativeAdData: PAGNativeAdData = ad.nativeAdData

                val titleView: TextView? = template.titleView
                if (titleView != null) {
                    titleView.setText(nativeAdData.title)
                }

                val bodyView: TextView? = template.bodyView
                if (bodyView != null) {
                    bodyView.setText(nativeAdData.description)
                }

                val adImage = ImageView(context)
                adImage.scaleType = ImageView.ScaleType.FIT_XY

                // Glide loads the icon URL into the image view asynchronously.
                Glide.with(adImage).load(nativeAdData.icon.imageUrl).into(adImage)
                addViewTo(template.adContainer, adImage)

                val ctaView: TextView? = template.ctaView
                if (ctaView != null) {
                    ctaView.setText(nativeAdData.buttonText)
                    clickableViews.add(ctaView)
                }

                addViewTo(template.iconContainer, nativeAdData.adLogoView)
                val mediaView: PAGMediaView? = nativeAdData.mediaView
                if (mediaView != null) {
                    addViewTo(template.mediaContainer, mediaView)
                    // Only slot 0 adds the media view; title and body are never registered in this
                    // branch.
                    if (isAdBack) {
                        clickableViews.add(mediaView)
                    }
                }

                // The same list serves as both the clickable and the creative views, and the
                // callback is an InteractionListener built from this builder and 1.
                ad.registerViewForInteraction(layout, clickableViews, clickableViews, null, InteractionListener(this, 1))
                addViewTo(layout, contentView)
            }
            2 -> {
                // Uses a NativeAdLayout root with setters as in branch 0, but the media view is
                // always created here, even when mediaContainer is null.
                val layout = NativeAdLayout(context)
                rootLayout = layout
                val ad = data.ad as LevelPlayNativeAd
                StringDecoder.e("")

                val titleView: TextView? = template.titleView
                if (titleView != null) {
                    titleView.setText(ad.title)
                    clickableViews.add(titleView)
                }
                layout.setTitleView(titleView)

                val adImage = ImageView(context)
                val headline: NativeAdDataInterface.Image? = ad.icon
                adImage.setImageDrawable(headline?.drawable)
                clickableViews.add(adImage)
                addViewTo(template.adContainer, adImage)
                layout.setIconView(adImage)

                val bodyView: TextView? = template.bodyView
                if (bodyView != null) {
                    bodyView.setText(ad.body)
                    clickableViews.add(bodyView)
                }
                layout.setBodyView(bodyView)

                val ctaView: TextView? = template.ctaView
                if (ctaView != null) {
                    ctaView.setText(ad.callToAction)
                    clickableViews.add(ctaView)
                    layout.setCallToActionView(ctaView)
                }

                val mediaView = LevelPlayMediaView(context)
                clickableViews.add(mediaView)
                addViewTo(template.mediaContainer, mediaView)
                layout.setMediaView(mediaView)
                layout.registerNativeAdViews(ad)
                if (isAdBack) {
                    if (ctaView != null) {
                        clickableViews.remove(ctaView)
                    }

                    clickableViews.remove(mediaView)
                } else if (ctaView != null) {
                    clickableViews.remove(ctaView)
                }

                for (clickable in clickableViews) {
                    clickable.isClickable = false
                }
                addViewTo(layout, contentView)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        @JvmStatic
        fun addViewTo(container: ViewGroup?, ads2: View) {
            if (ads2.parent is ViewGroup) {
                val parent = ads2.parent
                (parent as ViewGroup).removeView(ads2)
            }

            if (container != null) {
                container.removeAllViews()
                container.addView(ads2)
            }
        }
    }
}
