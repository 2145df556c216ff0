package pdf.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import binding.PageThumbnailItemBinding;

import ci.a0_2;
import ci.b0_2;
import ci.f0_2;
import ci.w;
import ci.x_2;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import strings.StringDecoder;

public final class LoadPageContinuation extends g_2 implements p_2 {
    public int label;
    public Object value;
    public final PageViewHolder holder;
    public final Point size;
    public final int pageIndex;

    public LoadPageContinuation(int pageIndex, Point size, PageViewHolder holder, e_2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.size = size;
        this.pageIndex = pageIndex;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        LoadPageContinuation loadPageContinuation = new LoadPageContinuation(this.pageIndex, this.size, this.holder, continuation);
        loadPageContinuation.value = obj;
        return loadPageContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPageContinuation) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        a0_2 renderJob;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int label = this.label;
        int pageIndex = this.pageIndex;
        Point size = this.size;
        PageViewHolder holder = this.holder;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            renderJob = (a0_2) this.value;
            a9.w.E(value);
        } else {
            a9.w.E(value);
            w coroutineScope = (w) this.value;
            int defaultIndex = PageViewHolder.DEFAULT_INDEX;
            AppCompatImageView ivThumb = holder.binding.thumbnailImage;
            ivThumb.setImageBitmap(null);
            ivThumb.invalidate();
            holder.bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            holder.binding.progressBar.setVisibility(0);
            b0_2 deferred = x_2.m(coroutineScope, f0_2.b, new RenderBitmapContinuation(pageIndex, size, holder, null), 2);
            this.value = deferred;
            this.label = 1;
            if (deferred.o(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            renderJob = deferred;
        }
        boolean renderResult = (Boolean) renderJob.d();
        holder.rendered = renderResult;
        PageThumbnailItemBinding viewBinding = holder.binding;
        viewBinding.progressBar.setVisibility(8);
        y_2 unit = y_2.a;
        // A true result means rendering failed, so the thumbnail is left empty
        if (!renderResult) {
            viewBinding.thumbnailImage.setImageBitmap(holder.bitmap);
            viewBinding.pageNumberText.setText(String.valueOf(pageIndex + 1));
            View container = viewBinding.root;
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = size.x;
            layoutParams.height = size.y;
            container.setLayoutParams(layoutParams);
            viewBinding.root.invalidate();
        }
        return unit;
    }
}
