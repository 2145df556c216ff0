/*
 * Coroutine that loads one page thumbnail into a row. On its first run it clears the image,
 * allocates a fresh bitmap in the holder and starts `RenderBitmapContinuation` on the IO
 * dispatcher. It then waits for the result, and on success shows the bitmap, the 1-based page
 * number and a row size that matches the bitmap. The field `label` records whether the run is at
 * the start (0) or waiting for the render (1), and `value` carries the scope and then the pending
 * render job across the suspension.
 */
package pdf.thumbnail;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineStart;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.PageThumbnailItemBinding;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

public final class LoadPageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Holds the coroutine scope until the render starts, then the Deferred render job, so a
     * resumed run can read the job back.
     */
    public Object value;
    public final PageViewHolder holder;
    public final Point size;
    public final int pageIndex;

    public LoadPageContinuation(int pageIndex, Point size, PageViewHolder holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.size = size;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadPageContinuation loadPageContinuation = new LoadPageContinuation(this.pageIndex, this.size, this.holder, continuation);
        loadPageContinuation.value = obj;
        return loadPageContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPageContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Deferred renderJob;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        int pageIndex = this.pageIndex;
        Point size = this.size;
        PageViewHolder holder = this.holder;
        // A label of 1 means this run is a resume after `await`, and the render job is read back
        // from `value`; any other non-zero label is an invalid state.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            renderJob = (Deferred) this.value;
            ResultKt.throwOnFailure(value);
        } else {
            ResultKt.throwOnFailure(value);
            CoroutineScope coroutineScope = (CoroutineScope) this.value;
            int defaultIndex = PageViewHolder.DEFAULT_INDEX;
            AppCompatImageView ivThumb = holder.binding.thumbnailImage;
            // The old image is cleared first so a recycled row does not show another page while
            // this one renders.
            ivThumb.setImageBitmap(null);
            ivThumb.invalidate();
            // The render draws into this bitmap. For a 200×300 size that is 200 × 300 × 4 bytes =
            // 240,000 bytes.
            holder.bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            holder.binding.progressBar.setVisibility(0);
            // `async` in this coroutine's scope makes the render a child job, so cancelling the
            // load in `PageViewHolder.bind` also cancels the render.
            Deferred deferred = BuildersKt.async(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RenderBitmapContinuation(pageIndex, size, holder, null));
            // The job and label are stored before `await` so that, if `await` suspends, the
            // resumed run takes the label-1 branch and finds the job.
            this.value = deferred;
            this.label = 1;
            if (deferred.await(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            renderJob = deferred;
        }
        // `getCompleted` cannot throw here, because control reaches this line only after `await`
        // has returned or the run was resumed from it.
        boolean renderResult = (Boolean) renderJob.getCompleted();
        holder.rendered = renderResult;
        PageThumbnailItemBinding viewBinding = holder.binding;
        viewBinding.progressBar.setVisibility(8);
        Unit unit = Unit.INSTANCE;
        // A true result means rendering failed, so the thumbnail is left empty
        if (!renderResult) {
            viewBinding.thumbnailImage.setImageBitmap(holder.bitmap);
            // Page indices start at 0, so index 0 is shown as "1".
            viewBinding.pageNumberText.setText(String.valueOf(pageIndex + 1));
            View container = viewBinding.root;
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            // The row is sized to the bitmap, e.g. 200×300, so the thumbnail fills the row
            // exactly.
            layoutParams.width = size.x;
            layoutParams.height = size.y;
            container.setLayoutParams(layoutParams);
            viewBinding.root.invalidate();
        }
        return unit;
    }
}
