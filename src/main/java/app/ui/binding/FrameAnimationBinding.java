/*
 * Binds a frame layout that contains a Lottie animation view. bind looks up the animation child
 * and either throws a NullPointerException carrying that id's resource name, or wraps the root,
 * cast to FrameLayout, with kind 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import strings.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class FrameAnimationBinding implements ViewBinding {

	public final int kind;

	public final FrameLayout frame;

	public final LottieAnimationView animation;

	public FrameAnimationBinding(final FrameLayout frame, final LottieAnimationView animation, final int kind) {
		this.kind = kind;

		this.frame     = frame;
		this.animation = animation;
	}


	public static FrameAnimationBinding bind(final View rootView) {
		final LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.bh);
		if (animationView == null) {
			throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(R.id.bh)));
		} else {
			return new FrameAnimationBinding((FrameLayout) rootView, animationView, /*kind*/1);
		}
	}

	@Override
	public final View getRoot() {
		// Every kind returns the frame, so kind does not change the root.
		switch( this.kind ) {
			default:
				return this.frame;
		}
	}
}
