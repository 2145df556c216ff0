package app.home;

import android.view.View;

import com.pelvivik.scanner.ui.home.HomePageActivity;

import app.ui.binding.MainScreenBinding;

import kotlin.reflect.KProperty;

public final class HomePageClickListener implements View.OnClickListener {
    public final int kind;
    public final HomePageActivity activity;

    public HomePageClickListener(HomePageActivity homePageActivity, int i) {
        this.kind = i;
        this.activity = homePageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        HomePageActivity homePageActivity = this.activity;
        switch (kind) {
            case 0: {
                KProperty[] kPropertyArr = HomePageActivity.$$delegatedProperties;
                HomeViewModel homeViewModel = homePageActivity.getViewModel();
                int currentItem = ((MainScreenBinding) homePageActivity.getBinding()).pager.getCurrentItem();
                ci.x_2.g0(com.bumptech.glide.e_2.n(homeViewModel), null, new UpdateSelectedPageCoroutine(homeViewModel, currentItem, null), 3);
                return;
            }
            default: {
                KProperty[] kPropertyArr = HomePageActivity.$$delegatedProperties;
                HomeViewModel homeViewModel = homePageActivity.getViewModel();
                int currentItem = ((MainScreenBinding) homePageActivity.getBinding()).pager.getCurrentItem();
                ci.x_2.g0(com.bumptech.glide.e_2.n(homeViewModel), null, new UpdatePageCoroutine(homeViewModel, currentItem, null), 3);
                return;
            }
        }
    }
}
