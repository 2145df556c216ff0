package app.gallery.thumbs;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.r1_2;

import app.quarevel.DocumentCore;
import app.ui.binding.ToolbarBinding;

import coroutines.CoroutineDispatchers;
import coroutines.Job;
import coroutines.internal.ContextScope;
import coroutines.internal.MainDispatcherLoader;
import coroutines.scheduling.DefaultScheduler;

public final class PhotoViewHolder extends r1_2 {

    public Bitmap previewBitmap;
    public Job job;
    public boolean cancelled;
    public final ToolbarBinding binding;
    public final DocumentCore renderer;
    public final ContextScope dispatcher;

    public PhotoViewHolder(ToolbarBinding binding, DocumentCore renderer) {
        super(binding.root);
        this.binding = binding;
        this.renderer = renderer;
        final DefaultScheduler scheduler = CoroutineDispatchers.DEFAULT;
        this.dispatcher = com.bumptech.glide.c_2.a(MainDispatcherLoader.dispatcher);
    }

    public final void setSelectedState(final boolean selected) {
        final ToolbarBinding binding = this.binding;
        binding.getLayout().setSelected(selected);
        ((AppCompatImageView) binding.checkMark).setSelected(selected);
    }
}
