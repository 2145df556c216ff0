/*
 * Groups a screen's constraint-layout root with a body layout, a title text and three nested
 * bindings: a card pair, a list-with-progress panel and a detail search bar. The constructor only
 * stores these, and getRoot returns the constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentPanelBinding implements ViewBinding {

	/**
	 * Root view of this view.
	 */
	public final ConstraintLayout rootView;

	public final LinearLayout bodyLayout;

	public final CardPairBinding cardPair;

	public final ListProgressBinding listPanel;

	/**
	 * Its type differs from the SearchBarBinding used inside listPanel.
	 */
	public final SearchBarBinding2 detailPanel;

	public final AppCompatTextView title;


	public ContentPanelBinding(final ConstraintLayout rootView, final LinearLayout bodyLayout, final CardPairBinding cardPair, final ListProgressBinding listPanel, final SearchBarBinding2 detailPanel, final AppCompatTextView title) {
		this.rootView     = rootView;
		this.bodyLayout   = bodyLayout;
		this.cardPair     = cardPair;
		this.listPanel    = listPanel;
		this.detailPanel  = detailPanel;
		this.title        = title;
	}

	@Override
	public final View getRoot() {
		return this.rootView;
	}
}
