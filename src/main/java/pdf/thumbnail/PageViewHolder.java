package pdf.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.recyclerview.widget.r1_2;

import binding.PageThumbnailItemBinding;

import ci.f0_2;
import ci.l1_2;
import ci.x_2;

import hi.s_2;

import app.quarevel.DocumentCore;

public final class PageViewHolder extends r1_2 {
    public Bitmap bitmap;
    public l1_2 job;
    public boolean rendered;
    public final PageThumbnailItemBinding binding;
    public final DocumentCore renderer;
    public final hi.e_2 scope;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public PageViewHolder(PageThumbnailItemBinding binding, DocumentCore core) {
        super(binding.root);
        this.binding = binding;
        this.renderer = core;
        ii.d_2 defaultDispatcher = f0_2.a;
        this.scope = com.bumptech.glide.c_2.a(s_2.a);
    }

    public final void bind(Point point, int current, int selected) {
        boolean isSelected = current == selected;
        PageThumbnailItemBinding itemBinding = this.binding;
        itemBinding.root.setSelected(isSelected);
        itemBinding.selectionBorder.setSelected(isSelected);
        // Cancel the previous page load before starting a new one
        l1_2 previousJob = this.job;
        if (previousJob != null) {
            x_2.v(previousJob);
        }
        LoadPageContinuation loadPageContinuation = new LoadPageContinuation(current, point, this, null);
        this.job = x_2.g0(this.scope, null, loadPageContinuation, 3);
    }
}
