/*
 * Adapts GeneralUtils callbacks for the home activity, with an integer kind choosing the
 * behaviour. On an exception, only kind 1 reacts, hiding the content panel and launching
 * HomeFlagResetCoroutine. On a message, kind 0 starts HomeBannerSetup and any other kind starts
 * ShowBannerCoroutine.
 */
package app.home;

import com.pelvivik.scanner.ui.home.HomePageActivity;

import kotlin.reflect.KProperty;

import support.GeneralUtils;

public final class HomePageCallback extends GeneralUtils {
    public final int kind;
    public final HomePageActivity activity;

    public HomePageCallback(HomePageActivity homePageActivity, int i) {
        this.kind = i;
        this.activity = homePageActivity;
    }

    @Override // support.GeneralUtils
    public final void onException(Throwable th) {
        if (this.kind != 1) {
            return;
        }
        HomePageActivity homePageActivity = this.activity;
        // 8 is View.GONE, so the panel stops taking layout space; this happens before the reset
        // coroutine is launched.
        HomePageActivity.bindingOf(homePageActivity).contentPanel.setVisibility(8);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(homePageActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeFlagResetCoroutine(homePageActivity, null));
    }

    @Override // support.GeneralUtils
    public final void onMessage(String str, boolean z, boolean z2) {
        int i = this.kind;
        HomePageActivity homePageActivity = this.activity;
        switch (i) {
            case 0:
                // launchWhenStarted holds the body until the lifecycle is at least STARTED and
                // cancels it if the lifecycle is destroyed first.
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(homePageActivity).launchWhenStarted(new HomeBannerSetup(homePageActivity, null));
                return;
            default:
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(homePageActivity).launchWhenStarted(new ShowBannerCoroutine(homePageActivity, null));
                return;
        }
    }
}
