/*
 * Feeds a RecyclerView from a list using one of three row layouts. The layout is picked once by
 * the viewType given at construction, not per item. onCreateViewHolder inflates the layout for
 * that viewType and wraps it in a holder, throwing if a required child view is absent.
 * onBindViewHolder casts each list element and the shared listener to the types that layout
 * expects, then fills the views. Value 0 pairs LayoutKey items with SimpleItemHolder, 1 pairs
 * RecordInfo items with ItemViewHolder, and any other value pairs FileItem items with
 * RecycleBinPresenter, so the list contents must match the chosen viewType.
 */
package app.gallery.list;

import app.config.CombinerFunction;
import app.data.DocumentTypes;
import app.data.RecordInfo;
import app.files.FileItem;
import app.flow2.ViewClickListener;
import app.layout.LayoutKey;
import app.recycle.RecycleClickListener;
import app.recycle.RecycleBinPresenter;
import app.ui.binding.ImagePairBinding;
import app.ui.binding.ImageTextBinding;
import ui.recycler.ItemViewHolder;
import app.util.FormatUtils;
import app.util.UiUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;



import com.pelvivik.scanner.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

/**
 * Adapter serving one of three item layouts, chosen by the view type passed in.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {

    /**
     * Fixed for the adapter's lifetime; both create and bind switch on it, so every row of one
     * adapter gets the same layout and holder type.
     */
    public final int viewType;
    /**
     * Element type must match viewType. The two-argument constructor keeps the caller's list
     * itself, so that list's size is what getItemCount reports.
     */
    public final List items;
    /**
     * Click callback shared by all rows: cast to Function1 when viewType is 0 and to Function2 in
     * the default branch. Only the two-argument constructor with viewType 2 sets it; otherwise it
     * stays null unless assigned from outside.
     */
    public Function listener;

    /**
     * Defaults to viewType 1, an empty list of its own and no listener.
     */
    public MultiTypeAdapter() {
        this.viewType = 1;
        this.items = new ArrayList<>();
    }

    public MultiTypeAdapter(List items, int viewType) {
        this.items = items;
        this.viewType = viewType;
        if (viewType == 2) {
            this.listener = new CombinerFunction(4);
        }
    }

    /* ------------------------------------------------------------------
     * Adapter contract
     * ------------------------------------------------------------------ */

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the adapter's viewType, not the position, so it takes the same branch
        // onCreateViewHolder took and the holder cast succeeds.
        switch (viewType) {
            case 0: {
                // Simple type - uses ImagePairBinding
                SimpleItemHolder h = (SimpleItemHolder) holder;
                LayoutKey item = (LayoutKey) items.get(position);
                Function1 click = (Function1) listener;

                // LayoutKey fields are used as they stand: width as the badge image resource,
                // height as the label text, and visible for the icon's visibility via UiUtils.
                h.binding.badge.setImageResource(item.width);
                h.binding.label.setText(item.height);
                h.binding.icon.setVisibility(UiUtils.visibilityOf(item.visible));

                h.binding.root.setOnClickListener(new ViewClickListener(1, click, item));
                break;
            }
            case 1: {
                // Uses ImageTextBinding
                ItemViewHolder h = (ItemViewHolder) holder;
                RecordInfo item = (RecordInfo) items.get(position);
                h.model.subtitle.setText(item.title);
                // Title text joins the formatted startTime and endTime, formatted as a file size,
                // with a decoded separator between them; the subtitle just above carries the
                // record's title.
                String info = FormatUtils.formatTimestamp(item.startTime) + StringDecoder.decode("") + FormatUtils.formatFileSize(item.endTime);
                h.model.title.setText(info);
                // The icon resource comes from the file type code DocumentTypes derives from
                // sourceUrl.
                int icon = DocumentTypes.getIconRes(DocumentTypes.getFileTypeCode(item.sourceUrl));
                h.model.icon4.setImageResource(icon);
                h.model.icon2.setVisibility(UiUtils.visibilityOf(item.completed));
                h.model.root.setOnClickListener(new ViewClickListener(5, h.owner, item));
                break;
            }
            default: {
                // Uses ImagePairBinding
                RecycleBinPresenter h = (RecycleBinPresenter) holder;
                FileItem file = (FileItem) items.get(position);
                h.binding.icon.setImageResource(file.iconRes);
                h.binding.label.setText(file.name);
                h.binding.badge.setImageResource(file.badgeRes);
                // Each rebind refreshes the badge's selected state from file.selected, so changing
                // the flag and rebinding redraws the check.
                h.binding.badge.setSelected(file.selected);
                h.binding.root.setOnClickListener(new RecycleClickListener(2, (Function2) listener, file, h));
                break;
            }
        }
    }

    /**
     * Ignores its type argument and inflates by the adapter's viewType. For the two hand-bound
     * layouts, child views are looked up in order (icon, badge, label), and missingId keeps the
     * first one that is absent. It starts as tv_label, so a missing label needs no assignment.
     * Example: if iv_status exists but iv_image does not, missingId becomes iv_image, and the
     * NullPointerException message is a decoded prefix followed by that resource's full name.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
        // Id of the view reported when a required child view is missing
        int missingId = R.id.tv_label;
        switch (viewType) {
            case 0: {
                // Simple type - uses ImagePairBinding
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple, parent, false);
                AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_status);
                if (icon != null) {
                    AppCompatImageView badge = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_image);
                    if (badge != null) {
                        AppCompatTextView label = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_label);
                        if (label != null) {
                            // The root is cast to ConstraintLayout, so item_simple's root view
                            // must be one.
                            ImagePairBinding binding = new ImagePairBinding((ConstraintLayout) itemView, icon, badge, label, 1);
                            return new SimpleItemHolder(binding);
                        }
                    } else {
                        missingId = R.id.iv_image;
                    }
                } else {
                    missingId = R.id.iv_status;
                }
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
            }
            case 1: {
                ImageTextBinding model = ImageTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                // Passes this adapter as the holder's owner, which onBindViewHolder later hands to
                // the row's click listener.
                return new ItemViewHolder(this, model);
            }
            default: {
                // Uses ImagePairBinding
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectable, parent, false);
                AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_icon);
                if (icon != null) {
                    AppCompatImageView badge = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_check);
                    if (badge != null) {
                        AppCompatTextView label = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_label);
                        if (label != null) {
                            ImagePairBinding binding = new ImagePairBinding((ConstraintLayout) itemView, icon, badge, label, 0);
                            return new RecycleBinPresenter(binding);
                        }
                    } else {
                        missingId = R.id.iv_check;
                    }
                } else {
                    missingId = R.id.iv_icon;
                }
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
            }
        }
    }
}
