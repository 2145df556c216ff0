/*
 * Binds an existing search bar view. bind looks up its children by id in a fixed chain of null
 * checks and constructs the binding only once every one is present. The constructor only stores
 * the views and points two extra names at existing ones. The given root must itself be a
 * ConstraintLayout, because bind casts it when building the result. A failed lookup ends the chain
 * at once and throws with the missing id's name.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivik.scanner.R;

import androidx.viewbinding.ViewBindings;
import util.StringDecoder;

public final class SearchBarBinding2 implements ViewBinding {

    public final AppCompatImageView backIcon;

    public final AppCompatImageView clearIcon;

    public final AppCompatImageView filterIcon;

    public final AppCompatImageView micIcon;

    public final AppCompatImageView moreIcon;

    public final ConstraintLayout root;

    public final AppCompatTextView resultCountText;

    public final ConstraintLayout searchLayout;

    public final AppCompatEditText searchInput;

    public final AppCompatImageView sortIcon;

    /** The bar's title (the same view as {@link #resultCountText}). */
    public final AppCompatTextView titleText;

    /** The bar's last icon (the same view as {@link #moreIcon}). */
    public final AppCompatImageView nextIcon;

    /**
     * Receives views already resolved by bind, in the order bind finds them; titleText and
     * nextIcon take no parameters of their own.
     */
    public SearchBarBinding2(
        ConstraintLayout rootView,
        ConstraintLayout searchLayout,
        AppCompatEditText searchInput,
        AppCompatImageView clearIcon,
        AppCompatImageView backIcon,
        AppCompatImageView micIcon,
        AppCompatImageView filterIcon,
        AppCompatImageView sortIcon,
        AppCompatImageView moreIcon,
        AppCompatTextView resultCountText) {
        this.root = rootView;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.backIcon = backIcon;
        this.micIcon = micIcon;
        this.filterIcon = filterIcon;
        this.sortIcon = sortIcon;
        this.moreIcon = moreIcon;
        this.resultCountText = resultCountText;
        // Both alias names point at one object, so text or listeners set through titleText or
        // nextIcon show up on resultCountText or moreIcon.
        this.titleText = resultCountText;
        this.nextIcon = moreIcon;
    }

    /**
     * Each lookup is guarded by a null check. A missing child skips every later lookup and falls
     * through to the throw with id still naming that child.
     */
    public static SearchBarBinding2 bind(View rootView) {
        // id is reassigned before every lookup so the exception can report which child was
        // missing; for example, if the view under R.id.j4 is absent, id holds R.id.j4 when the
        // chain exits.
        int id = R.id.cd;
        // bind fails at this first step if the view under R.id.cd is missing, before any later
        // child is examined.
        AppCompatButton backButton =
            (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.cd);
        if (backButton != null) {
            id = R.id.dx;
            ConstraintLayout headerLayout =
                (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dx);
            if (headerLayout != null) {
                id = R.id.e1;
                ConstraintLayout searchLayout =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.e1);
                if (searchLayout != null) {
                    id = R.id.g_;
                    AppCompatEditText searchInput =
                        (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.g_);
                    if (searchInput != null) {
                        id = R.id.if_;
                        AppCompatImageView clearIcon =
                            (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.if_);
                        if (clearIcon != null) {
                            // R.id.il is also the icon id inside the row that ListBinding
                            // resolves. findChildViewById searches only below the view it is
                            // given, so the same id in both layouts does not clash.
                            id = R.id.il;
                            AppCompatImageView backIcon =
                                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.il);
                            if (backIcon != null) {
                                id = R.id.j4;
                                AppCompatImageView micIcon =
                                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.j4);
                                if (micIcon != null) {
                                    id = R.id.j5;
                                    AppCompatImageView filterIcon =
                                        (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.j5);
                                    if (filterIcon != null) {
                                        id = R.id.j6;
                                        AppCompatImageView sortIcon =
                                            (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.j6);
                                        if (sortIcon != null) {
                                            id = R.id.j7;
                                            AppCompatImageView moreIcon =
                                                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.j7);
                                            if (moreIcon != null) {
                                                // R.id.tb also appears in ListBinding's row, where
                                                // it is the date text; here the view becomes
                                                // resultCountText.
                                                id = R.id.tb;
                                                AppCompatTextView resultCountText =
                                                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tb);
                                                if (resultCountText != null) {
                                                    // The root cast happens only after every child is
                                                    // found, so a root that is not a ConstraintLayout
                                                    // fails here with ClassCastException.
                                                    return new SearchBarBinding2((ConstraintLayout) rootView, searchLayout,
                                                        searchInput, clearIcon, backIcon, micIcon, filterIcon, sortIcon,
                                                        moreIcon, resultCountText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the decoded prefix joined to getResourceName(id), naming the first child
        // that was not found.
        throw new NullPointerException(
            StringDecoder.decode("").concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
