/*
 * Extension shorthands that pass a view and its animation to UiUtils.
 */
package animations

import android.view.View
import android.view.animation.Animation
import app.util.UiUtils

fun View.show(animation: Animation?) = UiUtils.show(this, animation)

fun View.hide(animation: Animation?) = UiUtils.hide(this, animation)
