/*
 * Wraps a content view and the container that holds it, with kind choosing the container type
 * getRoot casts to. inflate builds the frame-layout variant from a layout resource, using one view
 * as both content and container. bind looks up a vertical scroll bar inside a linear-layout root.
 * scrollBar, main and scrollBarContainer are aliases of content and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.views.scroll.VerticalScrollBar;

import strings.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class ScrollBarBinding implements ViewBinding {

	/**
	 * Selects the layout type the root view is cast to in {@link #getRoot()}.
	 */
	public final int kind;

	public final ViewGroup container;

	public final View content;
	// Other names the viewers use: the scroll bar, and the view that holds it.
	public final View scrollBar;
	public final ViewGroup main;
	public final ViewGroup scrollBarContainer;

	/**
	 * All three container fields receive the same object, and scrollBar receives content, so the
	 * aliases never differ from their sources.
	 */
	public ScrollBarBinding(final int kind, final View content, final ViewGroup container) {
		this.kind = kind;

		this.container  = container;
		this.content    = content;
		this.scrollBar = content;
		this.main = container;
		this.scrollBarContainer = container;
	}


	@Override
	public final View getRoot() {
		// Each cast must match the real container type: kind 0 expects ConstraintLayout, 1 and 2
		// expect FrameLayout, and any other value expects LinearLayout. A mismatch throws
		// ClassCastException.
		switch( this.kind ) {
			case 0:
				return (ConstraintLayout) this.container;
			case 1:
				return (FrameLayout) this.container;
			case 2:
				return (FrameLayout) this.container;
			default:
				return (LinearLayout) this.container;
		}
	}

	public static ScrollBarBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
		final View root = inflater.inflate(R.layout.bq, parent, false);
		if (root == null) {
			throw new NullPointerException(StringDecoder.decode(""));
		}
		final FrameLayout frame = (FrameLayout) root;
		// kind 1 matches the FrameLayout cast in getRoot; the frame serves as both content and
		// container.
		return new ScrollBarBinding(1, frame, frame);
	}

	public static ScrollBarBinding bind(final View rootView) {
		final VerticalScrollBar scroll_container = (VerticalScrollBar) ViewBindings.findChildViewById(rootView, R.id.p5);
		if (scroll_container == null) {
			throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(R.id.p5)));
		} else {
			// kind 3 falls to the default LinearLayout cast, which matches the cast of rootView
			// here.
			return new ScrollBarBinding(3, scroll_container, (LinearLayout) rootView);
		}
	}
}
