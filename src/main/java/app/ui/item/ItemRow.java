/*
 * Builds a dialog that shows one RecordInfo: its title, a summary made from its startTime and
 * endTime, a type icon, its pin state, a completion label and a set of tappable controls. The
 * constructor stores the record, three display flags, a label and two Function0 values.
 * createBinding inflates the layout, checks that every expected child exists, and wraps a subset
 * of them in an ItemBinding. initViews fills that binding from the record and the flags, and
 * initListeners attaches numbered ActionClickListener instances to the controls. logEvent sends an
 * analytics event tagged with the label and a value chosen from the record's computeHash result.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import kotlin.collections.MapsKt;


import app.base2.BaseDialogFragment;

import app.data.RecordInfo;

import app.data.DocumentTypes;

import app.util.FormatUtils;

import app.ui.binding.ItemBinding;

import pdfcache.SessionRecord;

import androidx.viewbinding.ViewBinding;

import kotlin.Pair;

import ads.AdType;

import analytics.Analytics;

import strings.StringDecoder;

import kotlin.jvm.functions.Function0;
import app.readonly.Maps;
import app.flow2.DeferredAction;

/**
 * Each instance is bound to one record and one set of flags, all fixed at construction, so showing
 * a different record means creating a new ItemRow.
 */
public final class ItemRow extends BaseDialogFragment {
    /**
     * The source for every text, icon and visibility choice in initViews, and for the computeHash
     * lookup in logEvent.
     */
    public final RecordInfo item;
    /**
     * Sent as one of the two map values in logEvent. Nothing in this class displays it.
     */
    public final String label;
    /**
     * Each of the three flags below can only turn its view to VISIBLE in initViews. A false flag
     * leaves the visibility the layout declares.
     */
    public final boolean showBadge;
    /**
     * Controls binding.pinToggle in initViews, not a footer view, so keep that pairing in mind
     * when changing the layout.
     */
    public final boolean showFooter;
    /**
     * Filled from the constructor parameter named pinned, yet it controls binding.icon. The pin
     * toggle's selected state comes from record.extras instead.
     */
    public final boolean showIcon;
    /**
     * Receives the constructor's primary argument. It is a separate field from primaryAction
     * below.
     */
    public final Function0 handler;
    /**
     * Receives the constructor's secondary argument, which is distinct from secondaryAction.
     */
    public final Function0 callback;
    /**
     * Unlike the final fields above, these three hooks are mutable and the constructor never
     * assigns them, so each stays null until a caller sets it.
     */
    public Function0 primaryAction;
    public Function0 secondaryAction;
    public Function0 tertiaryAction;
    public static final int DEFAULT_MODE = 0;

    /**
     * Only stores references and touches no views. The binding does not exist yet, so all view
     * work waits for createBinding and the init methods.
     */
    public ItemRow(RecordInfo record, boolean badge, boolean footer, boolean pinned, String label, Function0 primary, Function0 secondary) {
        this.item = record;
        this.showBadge = badge;
        this.showFooter = footer;
        this.showIcon = pinned;
        this.label = label;
        this.handler = primary;
        this.callback = secondary;
    }

    /**
     * Inflates without attaching to container, which leaves attaching to the caller. The nested
     * checks run in a fixed order, and id always records the lookup in progress.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.b3, container, false);
        // id is updated before each lookup so that, when a lookup fails and control falls through
        // to the throw, id names that failing child.
        int id = R.id.ch;
        // Kept and passed to ItemBinding as its second argument. Later lookups whose results are
        // only tested against null confirm that a view exists without keeping it.
        AppCompatImageView pinToggle = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ch);
        if (pinToggle != null) {
            id = R.id.dy;
            ConstraintLayout cl1 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dy);
            if (cl1 != null) {
                id = R.id.dz;
                ConstraintLayout cl2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dz);
                if (cl2 != null) {
                    id = R.id.e3;
                    ConstraintLayout cl3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.e3);
                    if (cl3 != null) {
                        id = R.id.e4;
                        ConstraintLayout cl4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.e4);
                        if (cl4 != null) {
                            id = R.id.e5;
                            ConstraintLayout cl5 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.e5);
                            if (cl5 != null) {
                                id = R.id.e_;
                                ConstraintLayout cl6 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.e_);
                                if (cl6 != null) {
                                    id = R.id.ea;
                                    ConstraintLayout cl7 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ea);
                                    if (cl7 != null) {
                                        id = R.id.eb;
                                        ConstraintLayout cl8 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.eb);
                                        if (cl8 != null) {
                                            id = R.id.ec;
                                            ConstraintLayout cl9 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ec);
                                            if (cl9 != null) {
                                                id = R.id.ed;
                                                ConstraintLayout cl10 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ed);
                                                if (cl10 != null) {
                                                    id = R.id.i9;
                                                    // The checks from here on drop their result. A
                                                    // missing view still aborts binding, but only the
                                                    // views assigned to locals reach ItemBinding.
                                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.i9) != null) {
                                                        id = R.id.i_;
                                                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.i_) != null) {
                                                            id = R.id.ia;
                                                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ia) != null) {
                                                                id = R.id.ib;
                                                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ib) != null) {
                                                                    id = R.id.in;
                                                                    // One of only two image views past pinToggle that
                                                                    // ItemBinding receives, along with icon17 further
                                                                    // down.
                                                                    AppCompatImageView icon5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.in);
                                                                    if (icon5 != null) {
                                                                        id = R.id.io;
                                                                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.io) != null) {
                                                                            id = R.id.iq;
                                                                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iq) != null) {
                                                                                id = R.id.ir;
                                                                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ir) != null) {
                                                                                    id = R.id.j0;
                                                                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.j0) != null) {
                                                                                        id = R.id.j1;
                                                                                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.j1) != null) {
                                                                                            id = R.id.j2;
                                                                                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.j2) != null) {
                                                                                                id = R.id.j3;
                                                                                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.j3) != null) {
                                                                                                    id = R.id.j_;
                                                                                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.j_) != null) {
                                                                                                        id = R.id.ja;
                                                                                                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ja) != null) {
                                                                                                            id = R.id.jd;
                                                                                                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.jd) != null) {
                                                                                                                id = R.id.je;
                                                                                                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.je) != null) {
                                                                                                                    id = R.id.jg;
                                                                                                                    AppCompatImageView icon17 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.jg);
                                                                                                                    if (icon17 != null) {
                                                                                                                        id = R.id.kn;
                                                                                                                        // The only LinearLayout child kept. The root itself
                                                                                                                        // must also be a LinearLayout, because the return
                                                                                                                        // statement casts view to that type.
                                                                                                                        LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(view, R.id.kn);
                                                                                                                        if (ll != null) {
                                                                                                                            id = R.id.sc;
                                                                                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.sc) != null) {
                                                                                                                                id = R.id.se;
                                                                                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.se) != null) {
                                                                                                                                    id = R.id.sp;
                                                                                                                                    AppCompatTextView tv2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.sp);
                                                                                                                                    if (tv2 != null) {
                                                                                                                                        id = R.id.sq;
                                                                                                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.sq) != null) {
                                                                                                                                            id = R.id.ss;
                                                                                                                                            AppCompatTextView tv4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ss);
                                                                                                                                            if (tv4 != null) {
                                                                                                                                                id = R.id.su;
                                                                                                                                                AppCompatTextView tv5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.su);
                                                                                                                                                if (tv5 != null) {
                                                                                                                                                    id = R.id.sz;
                                                                                                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.sz) != null) {
                                                                                                                                                        id = R.id.t0;
                                                                                                                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.t0) != null) {
                                                                                                                                                            id = R.id.t1;
                                                                                                                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.t1) != null) {
                                                                                                                                                                id = R.id.t4;
                                                                                                                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.t4) != null) {
                                                                                                                                                                    id = R.id.t6;
                                                                                                                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.t6) != null) {
                                                                                                                                                                        // Reached only when all forty-plus lookups succeed.
                                                                                                                                                                        // The argument order (root, pinToggle, cl1…cl10,
                                                                                                                                                                        // icon5, icon17, ll, tv2, tv4, tv5) must match the
                                                                                                                                                                        // ItemBinding constructor, and a reordering there
                                                                                                                                                                        // would silently swap views of the same type.
                                                                                                                                                                        return new ItemBinding((LinearLayout) view, pinToggle, cl1, cl2, cl3, cl4, cl5, cl6, cl7, cl8, cl9, cl10, icon5, icon17, ll, tv2, tv4, tv5);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first view of the layout that could not be found.
        String missingId = view.getResources().getResourceName(id);
        // The message joins a decoded prefix with the full resource name. For example, if the
        // R.id.dz lookup returns null, id still holds R.id.dz, so the exception names that entry
        // and not the first check.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

    @Override
    public final void initViews() {
        // Every access in this method re-fetches and casts getBinding(), so it relies on the
        // binding built by createBinding being an ItemBinding. Any other binding type causes a
        // ClassCastException at this line.
        ItemBinding binding = (ItemBinding) this.getBinding();
        // Index 0 belongs to the root. initListeners uses indexes 1 to 10 for ActionClickListener,
        // so each index from 0 to 10 is taken exactly once across both methods.
        binding.root.setOnClickListener(new ActionClickListener(this, 0));

        ItemBinding binding2 = (ItemBinding) this.getBinding();
        // Uses ClickDispatcher, which, unlike ActionClickListener, is not given this fragment.
        // titleRow takes index 0 and menuButton takes index 1.
        binding2.titleRow.setOnClickListener(new ClickDispatcher(0));

        ItemBinding binding3 = (ItemBinding) this.getBinding();
        binding3.menuButton.setOnClickListener(new ClickDispatcher(1));

        ItemBinding binding4 = (ItemBinding) this.getBinding();
        RecordInfo record = this.item;
        // record is read once here and reused for every later field access in this method.
        binding4.titleText.setText(record.title);

        ItemBinding binding5 = (ItemBinding) this.getBinding();
        // Joins the formatted startTime and the formatted endTime with a decoded separator.
        // endTime goes through formatFileSize, not formatTimestamp.
        String formattedDesc = FormatUtils.formatTimestamp(record.startTime) + StringDecoder.decode("") + FormatUtils.formatFileSize(record.endTime);
        binding5.summaryText.setText(formattedDesc);

        // setVisibility(0) is View.VISIBLE. None of these branches set a hidden state, so a false
        // flag depends on the layout's default visibility.
        if (this.showBadge) {
            ((ItemBinding) this.getBinding()).badge.setVisibility(0);
        }

        if (this.showFooter) {
            ((ItemBinding) this.getBinding()).pinToggle.setVisibility(0);
        }

        if (this.showIcon) {
            ((ItemBinding) this.getBinding()).icon.setVisibility(0);
        }

        // Only a computeHash result of 1 reveals status, share and more. Their listeners are still
        // attached in initListeners for every record, so they respond to clicks only once they are
        // shown.
        if (record.computeHash() == 1) {
            ((ItemBinding) this.getBinding()).status.setVisibility(0);
            ((ItemBinding) this.getBinding()).share.setVisibility(0);
            ((ItemBinding) this.getBinding()).more.setVisibility(0);
        }

        ItemBinding binding10 = (ItemBinding) this.getBinding();
        SessionRecord ext = record.extras;
        boolean pinned = false;
        // extras and its pinned value may each be null. Both checks keep the unboxing of the
        // Boolean from throwing, and either null counts as not pinned.
        if (ext != null && ext.pinned != null) {
            pinned = ext.pinned;
        }
        // Shows the pin state as the toggle's selected state, separate from its visibility, which
        // showFooter controls.
        binding10.pinToggle.setSelected(pinned);

        ItemBinding binding11 = (ItemBinding) this.getBinding();
        // computeHash is called again here, and DocumentTypes maps that same int to a drawable.
        // Records that show status, share and more therefore also share the icon chosen for 1.
        int iconRes = DocumentTypes.getIconRes(record.computeHash());
        binding11.typeIcon.setImageResource(iconRes);

        ItemBinding binding12 = (ItemBinding) this.getBinding();
        // completed chooses between two string resources. The action icon below uses the same
        // flag, so the label and the icon always switch together.
        int labelRes = record.completed ? R.string.mu : R.string.fg;
        binding12.labelText.setText(labelRes);

        ItemBinding binding13 = (ItemBinding) this.getBinding();
        // For example, a record with completed true gets R.string.mu together with R.drawable.k8,
        // and one with completed false gets R.string.fg together with R.drawable.jz.
        int actionIconRes = record.completed ? R.drawable.k8 : R.drawable.jz;
        binding13.actionIcon.setImageResource(actionIconRes);
    }

    /**
     * Like initViews, this method casts getBinding() to ItemBinding on every access and so needs
     * the binding created by createBinding.
     */
    @Override
    public final void initListeners() {
        ItemBinding binding = (ItemBinding) this.getBinding();
        // Each listener gets this fragment and a fixed index. Changing an index here changes which
        // action the listener receives, since the index is its only per-button argument.
        binding.openButton.setOnClickListener(new ActionClickListener(this, 1));

        ItemBinding binding2 = (ItemBinding) this.getBinding();
        binding2.renameButton.setOnClickListener(new ActionClickListener(this, 2));

        ItemBinding binding3 = (ItemBinding) this.getBinding();
        binding3.deleteButton.setOnClickListener(new ActionClickListener(this, 3));

        ItemBinding binding4 = (ItemBinding) this.getBinding();
        binding4.moveButton.setOnClickListener(new ActionClickListener(this, 4));

        ItemBinding binding5 = (ItemBinding) this.getBinding();
        // badge and icon receive listeners even when showBadge or showIcon left them at their
        // layout visibility.
        binding5.badge.setOnClickListener(new ActionClickListener(this, 5));

        ItemBinding binding6 = (ItemBinding) this.getBinding();
        binding6.icon.setOnClickListener(new ActionClickListener(this, 6));

        ItemBinding binding7 = (ItemBinding) this.getBinding();
        // The pin toggle gets index 7. Its selected state was set once in initViews from
        // record.extras.
        binding7.pinToggle.setOnClickListener(new ActionClickListener(this, 7));

        ItemBinding binding8 = (ItemBinding) this.getBinding();
        binding8.status.setOnClickListener(new ActionClickListener(this, 8));

        ItemBinding binding9 = (ItemBinding) this.getBinding();
        binding9.share.setOnClickListener(new ActionClickListener(this, 9));

        ItemBinding binding10 = (ItemBinding) this.getBinding();
        // Index 10 is the last one. A new control needs an index not already taken in this method
        // or in initViews.
        binding10.more.setOnClickListener(new ActionClickListener(this, 10));
    }

    /**
     * action is passed through unchanged as the event name. Only the attached parameters depend on
     * this row's state.
     */
    public final void logEvent(String action) {
        int hash = this.item.computeHash();
        // Keeps its starting value when computeHash returns anything outside 1 to 4. The event is
        // still sent in that case.
        String value = "";
        // The nested inequality tests amount to a switch: 1 leads to the innermost else at the
        // bottom, 2 to the next, then 3, and 4 to the branch nearest the top. For example, a
        // result of 3 fails hash != 3 and takes the assignment two branches up.
        if (hash != 1) {
            if (hash != 2) {
                if (hash != 3) {
                    if (hash != 4) {
                    } else {
                        value = StringDecoder.decode("");
                    }
                } else {
                    value = StringDecoder.decode("");
                }
            } else {
                value = StringDecoder.decode("");
            }
        } else {
            // Reached only when computeHash returns exactly 1, the same value that reveals status,
            // share and more in initViews.
            value = StringDecoder.decode("");
        }
        // Builds a two-entry map: one key paired with label and one paired with the value chosen
        // above. It sends the map with AdType.DEFAULT and the integer 8. A null label is passed to
        // the map as is.
        Analytics.logEvent(action, AdType.DEFAULT, MapsKt.mapOf(new Pair(StringDecoder.decode(""), this.label), new Pair(StringDecoder.decode(""), value)), 8);
    }
}
