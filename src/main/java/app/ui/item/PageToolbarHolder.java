/*
 * Dialog toolbar for one RecordInfo whose visible actions depend on a mode code and a locked flag.
 * createBinding inflates the layout, checks thirty children by id and keeps the icon and six item
 * containers in a GridCardBinding. initViews marks the icon selected from the item's pinned flag
 * and reveals actions by mode. initListeners gives each of the seven views a ToolbarClickListener
 * carrying its own index. logEvent and logSelection report analytics with the tag or a
 * mode-dependent value, and showIn presents the dialog through a FragmentManager.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import analytics.Analytics;
import app.base2.BaseDialogFragment;
import app.data.RecordInfo;
import ads.AdType;
import app.text.StringDecoder;
import app.ui.binding.GridCardBinding;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import pdfcache.SessionRecord;

public final class PageToolbarHolder extends BaseDialogFragment {
    public final kotlin.jvm.functions.Function0 state;
    public final RecordInfo item;
    public final int mode;
    public final int kind;
    public final kotlin.jvm.functions.Function1 primaryAction;
    public final kotlin.jvm.functions.Function1 secondaryAction;
    public final String tag;
    public kotlin.jvm.functions.Function0 newState;
    public kotlin.jvm.functions.Function0 lastState;
    /**
     * When true, initViews stops right after the pinned state is applied (or, in mode 1, right
     * after itemTwo is shown), so no other action is revealed.
     */
    public final boolean locked;
    /**
     * Derived once from mode: false only for mode 1 and true for every other mode, including codes
     * the switch in initViews does not handle.
     */
    public final boolean showsExtras;

    /**
     * Stores the callbacks and item as given and fixes mode, kind, tag and locked for the dialog's
     * life; newState and lastState are left unset.
     */
    public PageToolbarHolder(kotlin.jvm.functions.Function0 state, RecordInfo item, int mode, int kind, kotlin.jvm.functions.Function1 primaryAction, kotlin.jvm.functions.Function1 secondaryAction, String tag, boolean locked) {
        this.state = state;
        this.item = item;
        this.mode = mode;
        this.kind = kind;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tag = tag;
        this.locked = locked;
        this.showsExtras = mode != 1;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container; the root must be a LinearLayout for the cast
        // when the binding is built.
        View view = inflater.inflate(R.layout.b4, container, false);
        // Tracks the last id tried, so the exception after a break names the missing child.
        int id;
        // Every listed child must exist; the first missing one is reported by its resource name.
        lookup:
        {
            id = R.id.ch;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (icon == null) break lookup;
            id = R.id.dz;
            ConstraintLayout itemOne = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (itemOne == null) break lookup;
            id = R.id.e2;
            ConstraintLayout itemTwo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (itemTwo == null) break lookup;
            id = R.id.e3;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.e5;
            ConstraintLayout itemThree = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (itemThree == null) break lookup;
            id = R.id.e8;
            ConstraintLayout itemFour = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (itemFour == null) break lookup;
            id = R.id.e_;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.ec;
            ConstraintLayout itemFive = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (itemFive == null) break lookup;
            id = R.id.ed;
            ConstraintLayout itemSix = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (itemSix == null) break lookup;
            id = R.id.ia;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.ib;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.ig;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.ih;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.iq;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.ir;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.iy;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.iz;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.j1;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.j_;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.ja;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.jd;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.je;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.kn;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.se;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.si;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.sq;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.sy;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.sz;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.t4;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.t6;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            // Of the thirty children checked, twenty-three only have to exist; the icon and six
            // containers are kept in the binding.
            return new GridCardBinding((LinearLayout) view, icon, itemOne, itemTwo, itemThree, itemFour, itemFive, itemSix);
        }
        // Reached only through a break out of the lookup block.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @Override
    public final void initViews() {
        RecordInfo item = this.item;
        SessionRecord extras;
        Boolean pinned;
        boolean selected;
        // Each link of item, extras and pinned may be null, and any null leaves the icon
        // unselected; for example, a record without extras shows as unpinned.
        if (item != null && (extras = item.extras) != null && (pinned = extras.pinned) != null) {
            selected = pinned;
        } else {
            selected = false;
        }
        ((GridCardBinding) getBinding()).icon.setSelected(selected);
        boolean locked = this.locked;
        int mode = this.mode;

        // Views are only ever switched to VISIBLE here, never hidden, so anything not named for a
        // mode keeps its layout visibility; modes outside 1 to 4 change nothing.
        switch (mode) {
            case 1:
                ((GridCardBinding) getBinding()).itemTwo.setVisibility(View.VISIBLE);
                if (locked) {
                    return;
                }
                ((GridCardBinding) getBinding()).icon.setVisibility(View.VISIBLE);
                ((GridCardBinding) getBinding()).itemThree.setVisibility(View.VISIBLE);
                ((GridCardBinding) getBinding()).itemSix.setVisibility(View.VISIBLE);
                ((GridCardBinding) getBinding()).itemOne.setVisibility(View.VISIBLE);
                ((GridCardBinding) getBinding()).itemFive.setVisibility(View.VISIBLE);
                ((GridCardBinding) getBinding()).itemFour.setVisibility(View.VISIBLE);
                // Mode 1 is the only mode that reveals itemThree, itemSix and itemFour; for
                // example, mode 2 unlocked shows four views against the seven shown here.
                return;
            case 2:
            // Modes 2 and 4 share one set (icon, itemTwo, itemOne and itemFive) unless locked.
            case 4:
            {
                if (locked) {
                    return;
                }
                ((GridCardBinding) getBinding()).icon.setVisibility(View.VISIBLE);
                ((GridCardBinding) getBinding()).itemTwo.setVisibility(View.VISIBLE);
                ((GridCardBinding) getBinding()).itemOne.setVisibility(View.VISIBLE);
                ((GridCardBinding) getBinding()).itemFive.setVisibility(View.VISIBLE);
                return;
            }
            case 3:
            {
                // Mode 3 is the smallest set (icon, itemOne and itemFive) and leaves itemTwo as
                // laid out.
                if (locked) {
                    return;
                }
                ((GridCardBinding) getBinding()).icon.setVisibility(View.VISIBLE);
                ((GridCardBinding) getBinding()).itemOne.setVisibility(View.VISIBLE);
                ((GridCardBinding) getBinding()).itemFive.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public final void initListeners() {
        ((GridCardBinding) getBinding()).itemTwo.setOnClickListener(new ToolbarClickListener(this, 0));
        ((GridCardBinding) getBinding()).itemOne.setOnClickListener(new ToolbarClickListener(this, 1));
        ((GridCardBinding) getBinding()).itemFive.setOnClickListener(new ToolbarClickListener(this, 2));
        ((GridCardBinding) getBinding()).itemFour.setOnClickListener(new ToolbarClickListener(this, 3));
        ((GridCardBinding) getBinding()).icon.setOnClickListener(new ToolbarClickListener(this, 4));
        ((GridCardBinding) getBinding()).itemThree.setOnClickListener(new ToolbarClickListener(this, 5));
        ((GridCardBinding) getBinding()).itemSix.setOnClickListener(new ToolbarClickListener(this, 6));
    }

    public final void logEvent(String name) {
        // Sends the event with a one-entry map whose value is this dialog's tag, so events from
        // dialogs created with different tags can be told apart.
        Analytics.logEvent(name, AdType.DEFAULT, MapsKt.mapOf(new Pair[]{new Pair(StringDecoder.decode(""), this.tag)}), 8);
    }

    public final void logSelection(String action) {
        String key = "";
        int i = this.mode;
        // Assigned exactly once in the switch below; the default branch covers every mode outside
        // 1 to 4.
        final String v;

        // the reported value depends on the toolbar mode; unknown modes report an empty value
        switch (i) {
            case 1:
                v = StringDecoder.decode(key);
                break;
            case 3:
                v = StringDecoder.decode(key);
                break;

            // Modes 2 and 4 report the same value, matching how initViews treats them alike.
            case 2:
            case 4:
            {
                v = StringDecoder.decode(key);
                break;
            }

            default:
                v = "";
        }

        // The event name comes from the caller, while the single map entry carries the mode value
        // chosen above.
        Analytics.logEvent(action, AdType.DEFAULT, MapsKt.mapOf(new Pair[]{new Pair(StringDecoder.decode(""), v)}), 8);
    }

    // The name the PDF viewer calls it by (D1).
    public final void showIn(androidx.fragment.app.FragmentManager fragmentManager) {
        // Delegates to the base class showDialog with the given manager.
        showDialog(fragmentManager);
    }
}
