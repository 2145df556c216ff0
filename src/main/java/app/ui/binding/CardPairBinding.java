/*
 * Binds a card layout that holds two linear-layout panels. bind casts the given root to a
 * CardView, looks up both panels by id, and throws a NullPointerException naming the first id it
 * does not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import strings.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {

	/**
	 * bind sets this to 1; getRoot returns the card view for every value, so it has no effect on
	 * the result.
	 */
	public final int kind;

	public final CardView cardView;

	public final CardView cardFrame;

	public final LinearLayout leftPanel;

	public final LinearLayout rightPanel;

	public CardPairBinding(final CardView cardView, final CardView cardFrame, final LinearLayout leftPanel, final LinearLayout rightPanel, final int kind) {
		this.kind = kind;

		this.cardView   = cardView;
		this.cardFrame   = cardFrame;
		this.leftPanel   = leftPanel;
		this.rightPanel  = rightPanel;
	}

	@Override
	public final View getRoot() {
		switch( this.kind ) {
			default:
				return this.cardView;
		}
	}

	public static CardPairBinding bind(final View rootView) {
		final CardView cardView = (CardView) rootView;
		// id always holds the view about to be looked up, so the exception names the one that was
		// missing.
		int id = R.id.kh;
		final LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.kh);
		if (leftPanel != null) {
			id = R.id.ki;
			final LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ki);
			if (rightPanel != null) {
				// The same root card is passed as both cardView and cardFrame.
				return new CardPairBinding(cardView, cardView, leftPanel, rightPanel, /*kind*/1);
			}
		}
		throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(id)));
	}
}
