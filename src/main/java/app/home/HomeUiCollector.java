/*
 * Flow collector that applies values from the home view model's flows to the activity's views,
 * choosing its action by mode. Mode 0 moves the pager. Every other mode expects a Boolean and
 * passes it to updateVisibility, which switches on the same field. Each call updates the views at
 * once and returns Unit without suspending.
 */
package app.home;

import android.view.View;

import com.pelvivik.scanner.ui.home.HomePageActivity;

import app.ui.binding.MainScreenBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class HomeUiCollector implements FlowCollector {
    public final HomePageActivity activity;
    // 0: selected page index, 1 and 2: visibility flags
    public final int mode;

    public HomeUiCollector(HomePageActivity homePageActivity, int i2) {
        this.mode = i2;
        this.activity = homePageActivity;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        int i1 = this.mode;
        Unit unit = Unit.INSTANCE;
        HomePageActivity homePageActivity = this.activity;
        switch (i1) {
            case 0:
                // A value that is not a Number fails this cast with ClassCastException; false
                // makes the pager jump to the page without a smooth scroll.
                int intValue = ((Number) obj).intValue();
                HomePageActivity.bindingOf(homePageActivity).pager.setCurrentItem(intValue, false);
                return unit;
            case 1:
                updateVisibility(((Boolean) obj).booleanValue());
                return unit;
            default:
                updateVisibility(((Boolean) obj).booleanValue());
                return unit;
        }
    }

    public final Object updateVisibility(boolean visible) {
        Unit uu = Unit.INSTANCE;

        // Mode 1 shows the card and hides the nav bar and content panel when the flag is true, and
        // reverses this on false. Any other mode, including 0 if this is called directly, only
        // toggles the nav bar.
        switch (mode) {
            case 1:
                MainScreenBinding binding = HomePageActivity.bindingOf(activity);
                // INVISIBLE keeps the nav bar's space in the layout, unlike GONE in the default
                // branch.
                binding.navBar.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
                ((MainScreenBinding) activity.getBinding()).cards.cardView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                ((MainScreenBinding) activity.getBinding()).contentPanel.setVisibility(visible ? View.GONE : View.VISIBLE);
                break;

            default:
                MainScreenBinding binding1 = HomePageActivity.bindingOf(activity);
                binding1.navBar.setVisibility(visible ? View.GONE : View.VISIBLE);
                break;
        }
        return uu;
    }
}
