/*
 * A RecyclerView adapter that shows trash-bin entries held in items. onCreateViewHolder builds an
 * ItemTrashBinding for each row. The full bind fills the thumbnail, lock icon, title, a subtitle
 * with the remaining days and the file size, and the checkbox. Clicks go to a RecycleClickListener
 * in mode 0. In selection mode it toggles items in selectedItems and reports to listener;
 * otherwise it opens an action dialog. The bind that takes payloads refreshes only the checkbox
 * when it finds ActiveFlag entries.
 */
package app.recycle;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;



import com.amaze.trashbin.TrashBinConfig;
import com.amaze.trashbin.TrashBinFile;
import com.pelvivik.scanner.R;

import trash.TrashBinConfigProvider;

import app.util.FormatUtils;
import app.util.UiUtils;
import app.data.DocumentTypes;
import app.recyclebin.SelectionHeaderUi;
import app.ui.binding.ItemTrashBinding;
import pdf.password.FileHandle;
import util.flags.ActiveFlag;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RecycleBinAdapter extends RecyclerView.Adapter {
    /**
     * Each element must be a TrashBinItemState, because both bind paths cast to it.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Filled and drained by RecycleClickListener; isAllSelected compares its size with the size of
     * items.
     */
    public final ArrayList selectedItems = new ArrayList();
    /**
     * When true, rows show the checkbox and clicks toggle selection instead of opening the action
     * dialog.
     */
    public boolean selectionMode;
    /**
     * May be null; then clicks neither report selection changes nor open the dialog.
     */
    public SelectionHeaderUi listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecycleViewHolder viewHolder = (RecycleViewHolder) holder;
        TrashBinItemState item = (TrashBinItemState) items.get(position);
        TrashBinFile info = item.file;
        // The plain path is kept for the mime type lookup. When a config exists, the deleted path
        // replaces it for the thumbnail and the lock check.
        String filePath = info.getPath();

        TrashBinConfig config = TrashBinConfigProvider.getConfig();
        if (config != null) {
            filePath = info.getDeletedPath(config);
        }

        long retentionDuration = FormatUtils.getRemainingTime(info);
        // The remaining time is read as seconds, and toDays truncates, so 129600 seconds (1.5
        // days) shows as 1.
        long days = TimeUnit.SECONDS.toDays(retentionDuration);
        String daysText = viewHolder.itemView.getContext().getString(R.string.kc, days);

        String description = daysText + StringDecoder.decode("") + FormatUtils.formatFileSize(info.getSizeBytes());
        String mimeType = DocumentTypes.getMimeType(info.getPath());

        ItemTrashBinding binding = viewHolder.binding;

        // With no mime type, only the lock icon is hidden and the thumbnail is left as it was.
        if (mimeType != null) {
            int typeCode = DocumentTypes.getFileTypeCode(mimeType);
            // Type code 6 loads the file itself as a rounded image; every other code uses a static
            // icon resource.
            if (typeCode == 6) {
                UiUtils.loadRoundedImage(filePath, binding.thumbnail);
            } else {
                binding.thumbnail.setImageResource(DocumentTypes.getIconRes(typeCode));
            }

            // Only type code 1 opens a FileHandle to test for a lock, and the handle is closed
            // right after the check.
            if (typeCode == 1) {
                FileHandle fileHandle = new FileHandle(filePath);
                boolean isLocked = fileHandle.isLocked();
                binding.lockIcon.setVisibility(UiUtils.visibilityOf(isLocked));
                fileHandle.close();
            } else {
                // 8 is View.GONE.
                binding.lockIcon.setVisibility(8);
            }
        } else {
            binding.lockIcon.setVisibility(8);
        }

        binding.title.setText(UiUtils.cleanFileName(info));
        binding.subtitle.setText(description);

        boolean isSelected = item.selected;
        binding.checkBox.setVisibility(UiUtils.visibilityOf(viewHolder.adapter.selectionMode));
        binding.checkBox.setSelected(isSelected);

        // A new listener on each bind captures this item and this holder, so a click acts on the
        // row as last bound.
        RecycleClickListener clickListener = new RecycleClickListener(0, viewHolder.adapter, item, viewHolder);
        binding.root.setOnClickListener(clickListener);
    }

    public boolean isAllSelected() {
        int total = items.size();
        // An empty list returns false, even though both sizes are then zero.
        return total == selectedItems.size() && total != 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        RecycleViewHolder viewHolder = (RecycleViewHolder) holder;

        // Empty payloads fall back to the full bind. Otherwise only List payloads are scanned, and
        // any ActiveFlag inside resets the checkbox visibility and its selected state.
        if (!((Collection) payloads).isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof List) {
                    for (Object item : (Iterable) payload) {
                        if (item instanceof ActiveFlag) {
                            boolean isActive = ((ActiveFlag) item).status;
                            ItemTrashBinding binding = viewHolder.binding;

                            binding.checkBox.setVisibility(UiUtils.visibilityOf(viewHolder.adapter.selectionMode));
                            binding.checkBox.setSelected(isActive);
                        }
                    }
                }
            }
        } else {
            onBindViewHolder(viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.c0, parent, false);

        // resId follows the view being looked up, so the exception below names the first child
        // that is missing.
        int resId = R.id.ip;
        AppCompatImageView lockIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ip);

        if (lockIcon != null) {
            resId = R.id.j9;
            AppCompatImageView checkBox = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.j9);

            if (checkBox != null) {
                resId = R.id.jg;
                AppCompatImageView thumbnail = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.jg);

                if (thumbnail != null) {
                    resId = R.id.ss;
                    AppCompatTextView subtitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ss);

                    if (subtitle != null) {
                        resId = R.id.su;
                        AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.su);

                        if (title != null) {
                            // Assumes the root of the layout is a ConstraintLayout; any other root
                            // throws ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) itemView;

                            ItemTrashBinding binding = new ItemTrashBinding(
                                    root,
                                    lockIcon,
                                    checkBox,
                                    thumbnail,
                                    subtitle,
                                    title
                            );

                            return new RecycleViewHolder(this, binding);
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is missing; the message ends with that view's
        // resource name.
        String errName = itemView.getResources().getResourceName(resId);
        String details = StringDecoder.decode("").concat(errName);

        throw new NullPointerException(details);
    }
}
