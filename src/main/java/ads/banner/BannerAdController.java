/*
 * Loads an IronSource banner as a suspending call and later places it into a host container.
 * loadInternal hands a cancellable continuation and the event handler to a new BannerListener,
 * then creates the banner and loads it with the item's password field as the placement name, so
 * the load outcome comes back through that listener. handleKeyEvent needs a stored banner from an
 * earlier load, and destroy releases the banner and drops the listener.
 */
package ads.banner;

import androidx.fragment.app.FragmentActivity;

import app.ads3.AdEventHandler;
import app.ads3.AdController;
import app.nativead.NativeAdLoader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import android.view.KeyEvent;
import android.view.ViewGroup;

import strings.StringDecoder;

import errors.AdError2;

import pdfviewer.model.PdfItemInfo;

public final class BannerAdController extends NativeAdLoader {
    /**
     * Holds the continuation and handler of the latest load; handleKeyEvent redirects its events
     * to the showing controller.
     */
    public BannerListener listener;
    public IronSourceBannerLayout banner;

    @Override
    public final void destroy() {
        IronSource.destroyBanner(banner);
        var b = this.banner;

        // The banner stays null until loadInternal has run, so the listener is removed only when
        // one exists.
        if (b != null) {
            b.removeBannerListener();
        }

        listener = null;
    }

    @Override
    public final Object loadInternal(
        FragmentActivity context,
        PdfItemInfo item,
        AdEventHandler view,
        Continuation src
    ) {
        // Intercepting the caller's continuation makes resumption go through the caller's
        // dispatcher; mode 1 makes it cancellable.
        var continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(src), 1);

        // initCancellability must run before the continuation is handed to the listener.
        continuation.initCancellability();
        listener = new BannerListener(this, continuation, view);

        var b = IronSource.createBanner(context, ISBannerSize.BANNER);
        b.setLevelPlayBannerListener(listener);
        // The banner is stored before loading starts, so handleKeyEvent can find it.
        banner = b;
        IronSource.loadBanner(b, item.password);

        // Returns COROUTINE_SUSPENDED until the listener resumes the continuation, or the result
        // directly if that already happened.
        return continuation.getResult();
    }

    @Override
    public final void handleKeyEvent(KeyEvent.Callback view, AdController controller) {
        // Only a ViewGroup can host the banner view; any other container is reported as
        // INVALID_CONTAINER.
        if (view instanceof ViewGroup) {
            var b = this.banner;

            if (b == null) {
                controller.onShowFailed(AdError2.AD_NOT_LOADED.code, StringDecoder.decode(""));
            } else {
                var l = listener;

                if (l != null) {
                    // Later banner events go to this controller rather than the handler given at
                    // load time.
                    l.setListener(controller);
                }

                attachView((ViewGroup) view, b);
                controller.bindView(view, loaded, this);
            }
        } else {
            controller.onShowFailed(AdError2.INVALID_CONTAINER.code, StringDecoder.decode(""));
        }
    }
}
