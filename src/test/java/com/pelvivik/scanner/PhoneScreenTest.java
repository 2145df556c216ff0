/*
 * Walks the first screens by touch on a 360 by 740 dp configuration with native graphics, checking
 * each window with AppStart.assertUsable: Language, Home's storage prompt, three of Home's tabs,
 * Settings and the Recycle Bin, and a sort dialog. Labels are found by their text through a
 * depth-first search of the window's views. Each found label is climbed to the nearest parent with
 * a click listener, where a real tap lands. Settings and the Recycle Bin are finished after their
 * check, so Home is in front again for the next touch.
 */
package com.pelvivik.scanner;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.choice.ChoiceDialog;
import app.ui.binding.MainScreenBinding;
import com.pelvivik.scanner.ui.home.HomePageActivity;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;
import com.pelvivik.scanner.ui.settings.AppSettingsPageActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The screens within three touches of the start, on a phone of 360 by 740 dp, walked by touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenTest {
    @After
    public void close() throws ReflectiveOperationException {
        AppStart.close();
    }

    /** The visible view of the activity's window that shows the given text. */
    private static View withText(View view, CharSequence text) {
        // Only shown TextViews match. contentEquals compares characters, so a styled text with the
        // same characters as the label also matches.
        if (view.isShown() && view instanceof android.widget.TextView && text.toString().contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        // Children are searched in order, depth first, and the first match wins; null when nothing
        // matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the tools tab that shows the label, as a user taps it (the row takes the touch). */
    private static View row(Activity home, int label) {
        View view = withText(home.getWindow().getDecorView(), home.getString(label));
        // A label with no match gives a NullPointerException here. If no ancestor has a click
        // listener, the climb passes the decor view, whose parent is not a View, and the cast
        // throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void screensWithinThreeTouchesOfTheStartAreUsableByTouch() {
        Activity welcome = AppStart.start(AppStart.intentFor(null));
        assertTrue(welcome.findViewById(R.id.o2).isShown() && welcome.findViewById(R.id.o2).getWidth() > 0); // the spinner shown first
        // On a first run, Language follows Welcome within five seconds.
        Activity language = AppStart.run(welcome, Duration.ofSeconds(5));
        AppStart.assertUsable(language.getWindow().getDecorView());
        // The first row of the ov list is touched before cy, as a user picks a language and
        // confirms it.
        AppStart.touch(((ViewGroup) language.findViewById(R.id.ov)).getChildAt(0));
        AppStart.touch(language.findViewById(R.id.cy));
        HomePageActivity home = (HomePageActivity) AppStart.run(language, Duration.ofSeconds(2));

        AlertDialog prompt = AppStart.storagePrompt(home);
        AppStart.assertUsable(prompt.getWindow().getDecorView());
        // Touching the prompt's positive button answers it; a second of app time follows before
        // the tabs.
        AppStart.touch(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.run(home, Duration.ofSeconds(1));

        MainScreenBinding binding = HomePageActivity.bindingOf(home);
        // Tabs 0, 2 and 3 are opened from their bottom bar items, and each tab's window is
        // checked.
        for (int tab : new int[] {0, 2, 3}) {
            AppStart.touch(binding.navBar.findViewById(binding.navBar.getMenu().getItem(tab).getItemId()));
            AppStart.run(home, Duration.ofSeconds(1));
            AppStart.assertUsable(home.getWindow().getDecorView());
        }

        // The loop ended on tab 3, and withText only matches shown views, so the Settings and
        // Recycle Bin rows are found on that tab.
        AppStart.touch(row(home, R.string.row_settings));
        Activity settings = AppStart.run(home, Duration.ofSeconds(1));
        assertTrue(settings instanceof AppSettingsPageActivity);
        AppStart.assertUsable(settings.getWindow().getDecorView());
        settings.finish();
        AppStart.touch(row(home, R.string.row_recycle_bin));
        Activity bin = AppStart.run(home, Duration.ofSeconds(1));
        assertTrue(bin instanceof RecycleBinActivity);
        AppStart.assertUsable(bin.getWindow().getDecorView());
        bin.finish();

        // Back on tab 2, whose fragment is tagged f2; its first child fragment holds the
        // pager_sort view.
        AppStart.touch(binding.navBar.findViewById(binding.navBar.getMenu().getItem(2).getItemId()));
        AppStart.run(home, Duration.ofSeconds(1));
        Fragment mode = home.getSupportFragmentManager().findFragmentByTag("f2");
        Fragment tabbed = mode.getChildFragmentManager().getFragments().get(0);
        AppStart.touch(tabbed.requireView().findViewById(R.id.pager_sort));
        AppStart.run(home, Duration.ofSeconds(1));
        // Touching pager_sort shows a ChoiceDialog in that child fragment's manager, and its
        // dialog window is the last one checked.
        ChoiceDialog choice = AppStart.shown(tabbed.getParentFragmentManager(), ChoiceDialog.class);
        AppStart.assertUsable(choice.requireDialog().getWindow().getDecorView());
    }
}
