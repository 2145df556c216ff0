/*
 * Click handler for `OnboardingFragment` whose branch is chosen by the action number given at
 * construction. Action 0 logs an event and dismisses. Any other value logs an event, invokes the
 * fragment's `viewBindingFactory` and then dismisses.
 */
package app.dialogs2;

import android.view.View;

import analytics.Analytics;

import kotlin.reflect.KProperty;

import strings.StringDecoder;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final OnboardingFragment dialog;

    public DialogClickListener(OnboardingFragment onboardingFragment, int action) {
        this.action = action;
        this.dialog = onboardingFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        OnboardingFragment onboardingFragment = this.dialog;
        switch (action) {
            case 0:
                // The local copy of `delegatedProperties` is never read in this branch.
                KProperty[] properties = OnboardingFragment.delegatedProperties;
                String tag = StringDecoder.decode("");
                onboardingFragment.getClass();
                Analytics.logEvent(tag, null, null, 14);
                onboardingFragment.dismiss();
                return;
            // Every action other than 0 takes this branch.
            default:
                KProperty[] properties2 = OnboardingFragment.delegatedProperties;
                String tag2 = StringDecoder.decode("");
                onboardingFragment.getClass();
                Analytics.logEvent(tag2, null, null, 14);
                // Only this branch invokes `viewBindingFactory`, and it does so before the
                // fragment is dismissed.
                onboardingFragment.viewBindingFactory.invoke();
                onboardingFragment.dismiss();
        }
    }
}
