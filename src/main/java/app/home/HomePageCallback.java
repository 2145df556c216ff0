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
        HomePageActivity.access$getBinding(homePageActivity).layout.adContainer.setVisibility(8);
        ci.x_2.g0(com.bumptech.glide.c_2.G(homePageActivity), null, new HomeFlagResetCoroutine(homePageActivity, null), 3);
    }

    @Override // support.GeneralUtils
    public final void onMessage(String str, boolean z, boolean z2) {
        int i = this.kind;
        HomePageActivity homePageActivity = this.activity;
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = HomePageActivity.$$delegatedProperties;
                com.bumptech.glide.c_2.G(homePageActivity).b(new HomeAdLoadedCoroutine(homePageActivity, null));
                return;
            default:
                KProperty[] kPropertyArr2 = HomePageActivity.$$delegatedProperties;
                com.bumptech.glide.c_2.G(homePageActivity).b(new ShowBannerCoroutine(homePageActivity, null));
                return;
        }
    }
}
