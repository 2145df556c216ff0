/*
 * Inflates a dialog layout and binds its two buttons, its title text and a nested search bar.
 * inflate checks each required child in a fixed order and records the id it is about to look up.
 * The first null lookup ends the chain and throws a NullPointerException carrying that id's
 * resource name. Two constraint layouts are checked for presence but are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import strings.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class DialogBinding implements ViewBinding {

	public final LinearLayout rootView;

	public final AppCompatButton primaryButton;

	public final AppCompatButton secondaryButton;

	public final SearchBarBinding searchBar;

	public final AppCompatTextView titleText;

	public DialogBinding(final LinearLayout rootView, final AppCompatButton primaryButton, final AppCompatButton secondaryButton, final SearchBarBinding searchBar, final AppCompatTextView titleText) {
		this.rootView        = rootView;
		this.primaryButton   = primaryButton;
		this.secondaryButton = secondaryButton;
		this.searchBar       = searchBar;
		this.titleText       = titleText;
	}

	@Override
	public final View getRoot() {
		return this.rootView;
	}

	public static DialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
		// Passing false leaves the view detached; the parent only supplies layout parameters.
		final View root = inflater.inflate(R.layout.b5, parent, false);
		int id = R.id.cw;
		final AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.cw);
		// A missing top-level view breaks out of this block to the final throw, which reports id
		// against the root's resources.
		missingView: {
			if (primaryButton != null) {
				id = R.id.cy;
				final AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.cy);
				if (secondaryButton != null) {
					id = R.id.dw;
					// These two layouts must exist, but the binding does not store them.
					if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.dw) != null) {
						id = R.id.e3;
						if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.e3) != null) {
							id = R.id.k4;
							final View searchBarView = ViewBindings.findChildViewById(root, R.id.k4);
							if (searchBarView != null) {
								// Ids inside the search bar are tracked in searchBarId because
								// they are looked up under searchBarView, not root.
								int searchBarId = R.id.gf;
								final AppCompatEditText searchText = (AppCompatEditText) ViewBindings.findChildViewById(searchBarView, R.id.gf);
								if (searchText != null) {
									searchBarId = R.id.i7;
									final AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(searchBarView, R.id.i7);
									if (searchIcon != null) {
										// The three-argument constructor sets kind to 3 and fills
										// inputField and clearButton.
										final SearchBarBinding searchBar = new SearchBarBinding((ConstraintLayout) searchBarView, searchText, searchIcon);
										final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.t_);
										if (titleText != null) {
											return new DialogBinding((LinearLayout) root, primaryButton, secondaryButton, searchBar, titleText);
										}
										// The title is looked up only after the search bar is
										// built, so a missing title is reported by the outer throw
										// using the id set here.
										id = R.id.t_;
										break missingView;
									}
								}
								// A view missing inside the search bar is reported with the search bar's resources.
								throw new NullPointerException(StringDecoder.decode("").concat(searchBarView.getResources().getResourceName(searchBarId)));
							}
						}
					}
				}
			}
		}

		// Reached for any missing top-level view. For example, if the secondary button is absent,
		// id is R.id.cy and its resource name is appended.
		throw new NullPointerException(StringDecoder.decode("").concat(root.getResources().getResourceName(id)));
	}
}
