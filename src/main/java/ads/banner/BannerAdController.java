package ads.banner;

import support.g_2;

import androidx.fragment.app.g0_2;

import app.ads3.AdCallback;
import app.ads3.AdController;
import app.nativead.NativeAdLoader;

import ci.h_2;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import android.view.KeyEvent;
import android.view.ViewGroup;

import strings.StringDecoder;

import errors.AdError2;

import kh.e_2;

import pdfviewer.model.PdfItemInfo;

public final class BannerAdController extends NativeAdLoader {
    public BannerListener listener;
    public IronSourceBannerLayout banner;

    @Override
    public final void destroy() {
        IronSource.destroyBanner(banner);
        var b = this.banner;

        if (b != null) {
            b.removeBannerListener();
        }

        listener = null;
    }

    @Override
    public final Object loadInternal(
        g0_2 context,
        PdfItemInfo item,
        AdCallback view,
        e_2 src
    ) {
        var continuation = new h_2(1, g_2.u(src));

        continuation.s();
        listener = new BannerListener(this, continuation, view);

        var b = IronSource.createBanner(context, ISBannerSize.BANNER);
        b.setLevelPlayBannerListener(listener);
        banner = b;
        IronSource.loadBanner(b, item.password);

        return continuation.r();
    }

    @Override
    public final void handleKeyEvent(KeyEvent.Callback view, AdController controller) {
        if (view instanceof ViewGroup) {
            var b = this.banner;

            if (b == null) {
                controller.onShowFailed(AdError2.AD_NOT_LOADED.code, StringDecoder.decode(""));
            } else {
                var l = listener;

                if (l != null) {
                    l.getListener = controller;
                }

                attachView((ViewGroup) view, b);
                controller.bindView(view, loaded, this);
            }
        } else {
            controller.onShowFailed(AdError2.INVALID_CONTAINER.code, StringDecoder.decode(""));
        }
    }
}
