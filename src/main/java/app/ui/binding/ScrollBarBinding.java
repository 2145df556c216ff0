package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.internal.j0_2;
import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.views.scroll.VerticalScrollBar;

import strings.StringDecoder;
import viewbinding.ViewBinding;

public final class ScrollBarBinding implements ViewBinding {

	/**
	 * Selects the layout type the root view is cast to in {@link #getRoot()}.
	 */
	public final int kind;

	public final ViewGroup container;

	public final View content;

	public ScrollBarBinding(final int kind, final View content, final ViewGroup container) {
		this.kind = kind;

		this.container  = container;
		this.content    = content;
	}


	@Override
	public final View getRoot() {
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
		return new ScrollBarBinding(1, frame, frame);
	}

	public static ScrollBarBinding bind(final View rootView) {
		final VerticalScrollBar scroll_container = (VerticalScrollBar) j0_2.y(rootView, R.id_2.p5);
		if (scroll_container == null) {
			throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(R.id_2.p5)));
		} else {
			return new ScrollBarBinding(3, scroll_container, (LinearLayout) rootView);
		}
	}
}
