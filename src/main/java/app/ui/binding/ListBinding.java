/*
 * Inflates a list layout and resolves its required children into one binding: a button, a header
 * bound through SearchBarBinding, a RecyclerView, and an included row whose icon and two texts are
 * wrapped in a ToolbarBinding. inflate runs the lookups in a fixed order, tracking the id it is
 * about to find, and stops at the first one that is absent by throwing. The layout is inflated
 * without a parent, so the caller must attach getRoot itself. The constructor only stores what
 * inflate found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvivik.scanner.R;

import androidx.viewbinding.ViewBindings;
import util.StringDecoder;

public final class ListBinding implements ViewBinding {

    public final AppCompatButton button;

    public final SearchBarBinding listHeader;

    public final RecyclerView recyclerView;

    public final ConstraintLayout root;

    /**
     * Binding for the included row under R.id.ru, built by inflate from the row's own children.
     */
    public final ToolbarBinding itemRow;

    public ListBinding(
        ConstraintLayout constraintLayout,
        AppCompatButton appCompatButton,
        SearchBarBinding searchBarBinding,
        RecyclerView recyclerView,
        ToolbarBinding toolbarBinding) {
        this.root = constraintLayout;
        this.button = appCompatButton;
        this.listHeader = searchBarBinding;
        this.recyclerView = recyclerView;
        this.itemRow = toolbarBinding;
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false yields a detached view; the later cast means the
        // layout's top element must be a ConstraintLayout.
        View rootView = inflater.inflate(R.layout.e_, null, false);
        // i is set to each root-level id before its lookup, so on failure it names the first
        // missing view; for example, if the RecyclerView is missing, i is R.id.ou.
        int i = R.id.cv;
        AppCompatButton historyClearButton =
            (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.cv);
        if (historyClearButton != null) {
            i = R.id.k0;
            View listHeader = ViewBindings.findChildViewById(rootView, R.id.k0);
            if (listHeader != null) {
                // The header view is passed to SearchBarBinding.bind, and the result is kept as
                // listHeader.
                SearchBarBinding listHeaderBinding = SearchBarBinding.bind(listHeader);
                i = R.id.ou;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.ou);
                if (recyclerView != null) {
                    i = R.id.ru;
                    View historyRow = ViewBindings.findChildViewById(rootView, R.id.ru);
                    if (historyRow != null) {
                        // Children of the included row are looked up inside the row itself
                        int i2 = R.id.il;
                        AppCompatImageView historyIcon =
                            (AppCompatImageView) ViewBindings.findChildViewById(historyRow, R.id.il);
                        if (historyIcon != null) {
                            i2 = R.id.t2;
                            AppCompatTextView titleText =
                                (AppCompatTextView) ViewBindings.findChildViewById(historyRow, R.id.t2);
                            if (titleText != null) {
                                i2 = R.id.tb;
                                AppCompatTextView dateText =
                                    (AppCompatTextView) ViewBindings.findChildViewById(historyRow, R.id.tb);
                                if (dateText != null) {
                                    // The casts require the root and the row to be
                                    // ConstraintLayouts; a view found under the right id but of
                                    // another type throws ClassCastException instead of the
                                    // NullPointerException below.
                                    return new ListBinding((ConstraintLayout) rootView,
                                        historyClearButton, listHeaderBinding, recyclerView,
                                        new ToolbarBinding((ConstraintLayout) historyRow, historyIcon,
                                            titleText, dateText, 2));
                                }
                            }
                        }
                        // Reached only when a child inside the row is missing; i2 names that
                        // child, and its name is read through the row's resources.
                        throw new NullPointerException(StringDecoder.decode("")
                            .concat(historyRow.getResources().getResourceName(i2)));
                    }
                }
            }
        }
        // Reached when one of the four root-level views is missing; the message is the decoded
        // prefix followed by the resource name of i.
        throw new NullPointerException(
            StringDecoder.decode("").concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
