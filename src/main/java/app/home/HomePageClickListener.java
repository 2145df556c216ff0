/*
 * Handles clicks on the home screen by publishing the pager's current position to the home view
 * model. Kind 0 launches UpdateSelectedPageCoroutine, which emits into retryCount, and any other
 * kind launches UpdatePageCoroutine, which emits into progress.
 */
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
                HomeViewModel homeViewModel = homePageActivity.getViewModel();
                // Read at click time and passed by value, so a later swipe does not change what
                // this click emits; with the pager on page 2 the coroutine emits 2.
                int currentItem = ((MainScreenBinding) homePageActivity.getBinding()).pager.getCurrentItem();
                // Launched in the view model's scope, so the emission is tied to the view model's
                // lifetime rather than the activity's.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateSelectedPageCoroutine(homeViewModel, currentItem, null));
                return;
            }
            default: {
                HomeViewModel homeViewModel = homePageActivity.getViewModel();
                int currentItem = ((MainScreenBinding) homePageActivity.getBinding()).pager.getCurrentItem();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdatePageCoroutine(homeViewModel, currentItem, null));
                return;
            }
        }
    }
}
