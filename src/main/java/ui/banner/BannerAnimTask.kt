/*
 * Runnable that performs one of three banner actions on a BannerController, chosen by type: 0 fits
 * the banner into the window, 1 hides it, and any other value plays the show animation. The fit
 * step reads the window height and the banner's position, records maxHeight as the controller's
 * currentHeight and may enlarge the bottom margin. The show step either fades and scales in or
 * slides up, with listeners reporting progress and completion to the controller.
 */
package ui.banner

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

class BannerAnimTask(
    private val controller: BannerController,
    private val type: Int
) : Runnable {

    @Suppress("DEPRECATION")
    override fun run() {
        val controller = controller
        when (type) {
            0 -> {
                // Keeps at least maxHeight between the banner's bottom edge and the bottom of the window
                val stopView = controller.bannerView ?: return
                val ctx = controller.context ?: return
                val windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val screenHeight: Int
                // On API 30 and later the current window bounds are used. Older versions fall back
                // to the display's full real size.
                val bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowManager.currentWindowMetrics.bounds
                } else {
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    Rect(0, 0, point.x, point.y)
                }
                screenHeight = bounds.height()
                val location = IntArray(2)
                stopView.getLocationInWindow(location)
                val bottomY = location[1] + stopView.height
                val translationY = stopView.translationY.toInt()
                // getLocationInWindow includes translation, so adding translationY measures from
                // the resting position. For example, a 2000 window with the bottom at 1900 and
                // translationY 100 gives 200.
                val diffHeight = (screenHeight - bottomY) + translationY
                val maxHeight = controller.maxHeight
                if (diffHeight >= maxHeight) {
                    controller.currentHeight = maxHeight
                    return
                }
                val layoutParams = stopView.layoutParams
                // Without margin params nothing changes, and currentHeight keeps its previous
                // value.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    controller.currentHeight = maxHeight
                    // Example: maxHeight 300 and diffHeight 200 add 100 to the existing bottom
                    // margin.
                    layoutParams.bottomMargin = (maxHeight - diffHeight) + layoutParams.bottomMargin
                    stopView.requestLayout()
                }
            }
            1 -> controller.hide()
            else -> {
                // Show animation
                val bannerView = controller.bannerView ?: return
                // Only an attached view is made visible, but the animation below starts either
                // way.
                if (bannerView.parent != null) {
                    bannerView.visibility = View.VISIBLE
                }
                if (bannerView.animationMode == 1) {
                    val animatorAlpha = ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = controller.showInterpolator
                        addUpdateListener(AnimUpdateListener(controller = controller, type = 0))
                    }
                    val animatorScale = ValueAnimator.ofFloat(0.8f, 1f).apply {
                        interpolator = controller.scaleInterpolator
                        addUpdateListener(AnimUpdateListener(controller, 1))
                    }
                    // Both animators share showDuration and finish together, so one end listener
                    // of type 1 covers the pair.
                    AnimatorSet().apply {
                        playTogether(animatorAlpha, animatorScale)
                        duration = controller.showDuration
                        addListener(AnimEndListener(controller, 1))
                        start()
                    }
                } else {
                    // Slide-up animation
                    val layoutParams = bannerView.layoutParams
                    var bannerDist = bannerView.height
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        bannerDist += layoutParams.bottomMargin
                    }
                    // The banner starts shifted down by its height plus bottom margin, for example
                    // 150 + 50 = 200 pixels, and the animator then counts from 200 down to 0.
                    bannerView.translationY = bannerDist.toFloat()
                    ValueAnimator().run {
                        setIntValues(bannerDist, 0)
                        interpolator = controller.hideInterpolator
                        duration = controller.hideDuration
                        addListener(AnimEndListener(controller, 0))
                        addUpdateListener(HeightUpdateListener(controller, bannerDist))
                        start()
                    }
                }
            }
        }
    }
}
