/*
 * Loads one row's thumbnail in two steps on the holder's main-thread scope. The first run clears
 * the image, allocates the preview bitmap, shows the progress bar, and awaits a
 * BitmapRenderCoroutine on the IO dispatcher. On resume it records whether rendering failed and
 * hides the progress bar. Only on success does it show the bitmap and size the row to it.
 */
package app.gallery.thumbs;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.ToolbarBinding;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Deferred;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;

import strings.StringDecoder;

import support.GeneralUtils;

public final class ThumbnailLoadCoroutine extends SuspendLambda implements Function2 {

    public int label;

    // Holds the coroutine scope first, then the pending render result
    public Object pending;

    public final PhotoViewHolder holder;

    public final Point size;

    public final int itemId;

    public ThumbnailLoadCoroutine(int itemId, Point sizeVal, PhotoViewHolder holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.size = sizeVal;
        this.itemId = itemId;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        final Point point = this.size;
        final ThumbnailLoadCoroutine thumbnailLoaderCoroutine = new ThumbnailLoadCoroutine(this.itemId, point, this.holder, completion);
        // launch hands the coroutine's scope in as value; keeping it in pending lets the first run
        // start the render inside that scope.
        thumbnailLoaderCoroutine.pending = value;
        return thumbnailLoaderCoroutine;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ThumbnailLoadCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        final Point size = this.size;
        final PhotoViewHolder holder = this.holder;
        Deferred deferred;
        // label 0 is the first run and 1 the resume after await suspended; anything else is an
        // invalid state.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            deferred = (Deferred) this.pending;
            GeneralUtils.throwIfFailure(result);
        } else {
            GeneralUtils.throwIfFailure(result);
            final CoroutineScope scope = (CoroutineScope) this.pending;
            final AppCompatImageView image = holder.binding.image;
            image.setImageBitmap((Bitmap) null);
            image.invalidate();
            // ARGB_8888 takes 4 bytes per pixel, so a 200 by 300 size allocates 240,000 bytes on
            // every bind. The bitmap is created here because BitmapRenderCoroutine draws into it.
            holder.previewBitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            ((ProgressBar) holder.binding.bottomDivider).setVisibility(0);
            // async in this coroutine's own scope makes the render a child, so cancelling
            // holder.job cancels it too.
            final Deferred render = kotlinx.coroutines.BuildersKt.async(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BitmapRenderCoroutine(this.itemId, size, holder, null));
            this.pending = render;
            // Set before await so that a suspended run resumes in the other branch with the same
            // Deferred.
            this.label = 1;
            if (render.await(this) == suspended) {
                return suspended;
            }
            deferred = render;
        }
        // getCompleted is valid here only because await has already returned.
        holder.cancelled = (Boolean) deferred.getCompleted();
        final ToolbarBinding binding2 = holder.binding;
        ((ProgressBar) binding2.bottomDivider).setVisibility(8);
        // On failure the row keeps the cleared image and its previous size.
        if (holder.cancelled) {
            return Unit.INSTANCE;
        }
        binding2.image.setImageBitmap(holder.previewBitmap);
        final View root = binding2.root;
        final ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = size.x;
        layoutParams.height = size.y;
        root.setLayoutParams(layoutParams);
        binding2.root.invalidate();
        return Unit.INSTANCE;
    }
}
