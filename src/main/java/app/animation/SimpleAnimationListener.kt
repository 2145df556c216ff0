package app.animation

import android.view.animation.Animation

// An AnimationListener that only cares about the end of the animation.
class SimpleAnimationListener(private val onEnd: (Animation?) -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) = onEnd(animation)

    override fun onAnimationRepeat(animation: Animation?) {}
}
