/*
 * RecyclerView holder for one page thumbnail. It keeps the row binding, the document renderer, a
 * main-dispatcher scope and the state of the current load. Calling `bind` updates the selection
 * highlight and launches `LoadPageContinuation`, which sets `bitmap` and `rendered` and reads
 * `binding` and `renderer` through the render step.
 */
package pdf.thumbnail;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PageThumbnailItemBinding;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;


import app.quarevel.DocumentCore;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Replaced on every load before the render starts; the render step reads it from here.
     */
    public Bitmap bitmap;
    public Job job;
    /**
     * Set from the render result, where true means the render failed.
     */
    public boolean rendered;
    public final PageThumbnailItemBinding binding;
    public final DocumentCore renderer;
    public final kotlinx.coroutines.CoroutineScope scope;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public PageViewHolder(PageThumbnailItemBinding binding, DocumentCore core) {
        super(binding.root);
        this.binding = binding;
        this.renderer = core;
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Loads run on the main dispatcher; only the render inside them switches to IO.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    public final void bind(Point point, int current, int selected) {
        // For example, current 3 and selected 3 mark the row and its border selected, while
        // current 4 clears the selection.
        boolean isSelected = current == selected;
        PageThumbnailItemBinding itemBinding = this.binding;
        itemBinding.root.setSelected(isSelected);
        itemBinding.selectionBorder.setSelected(isSelected);
        // Cancel the previous page load before starting a new one
        Job previousJob = this.job;
        if (previousJob != null) {
            // Without this, an older load on a recycled holder could replace `bitmap` or write
            // another page's image and number into this row.
            previousJob.cancel(null);
        }
        LoadPageContinuation loadPageContinuation = new LoadPageContinuation(current, point, this, null);
        this.job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadPageContinuation);
    }
}
