/*
 * Holds one thumbnail row: its ToolbarBinding views, the DocumentCore that renders pages, and the
 * per-row state the thumbnail coroutines share.
 */
package app.gallery.thumbs;

import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;


import app.quarevel.DocumentCore;
import app.ui.binding.ToolbarBinding;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {

    public Bitmap previewBitmap;
    /**
     * The thumbnail load in flight; SelectionStateCoroutine cancels it before launching the next
     * one.
     */
    public Job job;
    /**
     * Set from the render result; true when rendering failed.
     */
    public boolean cancelled;
    public final ToolbarBinding binding;
    public final DocumentCore renderer;
    public final CoroutineScope dispatcher;

    public PhotoViewHolder(ToolbarBinding binding, DocumentCore renderer) {
        super(binding.root);
        this.binding = binding;
        this.renderer = renderer;
        // Each holder gets its own main-thread scope, so its loads touch views on the UI thread.
        this.dispatcher = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
    }

    public final void setSelectedState(final boolean selected) {
        final ToolbarBinding binding = this.binding;
        binding.getLayout().setSelected(selected);
        ((AppCompatImageView) binding.topDivider).setSelected(selected);
    }
}
