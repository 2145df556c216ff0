/*
 * Lays out the welcome screen, with variant recording which constructor built the page. A static
 * helper builds a PendingIntent that opens AppWelcomePageActivity with three extras: the welcome
 * kind code, the caller's string and its integer code.
 */
package app.welcome;

import android.app.PendingIntent;
import android.content.Intent;

import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.welcome.AppWelcomePageActivity;

import app.common.AppContext;
import strings.StringDecoder;
import app.kinds.PageKind;
import kotlin.Pair;
import app.layout.LayoutPage;
import app.random.RandomUtil;
import app.view.ViewBinder;

import support.ActivityNav;

public final class WelcomePage extends LayoutPage {
    public final int variant;

    public WelcomePage() {
        super(R.layout.eq, null);
        // Variant 0 marks the default layout built with no binder.
        this.variant = 0;
    }

    public static PendingIntent buildPendingIntent(int code, String str) {
        Intent intent = ActivityNav.setTarget(new Intent(), AppWelcomePageActivity.class);
        // Each putExtras call adds one key/value pair, so the three extras go onto the same
        // intent.
        ActivityNav.putExtras(intent, new Pair[]{new Pair(StringDecoder.decode(""), PageKind.WELCOME.code)});
        ActivityNav.putExtras(intent, new Pair[]{new Pair(StringDecoder.decode(""), str)});
        ActivityNav.putExtras(intent, new Pair[]{new Pair(StringDecoder.decode(""), Integer.valueOf(code))});
        Intent flags = intent.addFlags(32768).addFlags(268435456);
        // The request code is a random int plus the truncated current time, so successive calls
        // get different request codes and normally do not reuse an earlier PendingIntent.
        return PendingIntent.getActivity(AppContext.get(), RandomUtil.instance.nextInt() + ((int) System.currentTimeMillis()), flags, 201326592);
    }

    public WelcomePage(int layout, ViewBinder binder) {
        super(layout, binder);
        // Variant 1 marks a page built with a caller-supplied layout and binder.
        this.variant = 1;
    }
}
