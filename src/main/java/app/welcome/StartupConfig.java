/*
 * Describes the welcome page to the page framework: category 2, level 3, kind WELCOME, always
 * enabled. The normal and expanded pages are both a WelcomePage built with its no-argument
 * constructor.
 */
package app.welcome;

import android.content.Intent;

import strings.StringDecoder;
import app.kinds.PageKind;
import app.page.PageConfig;

public final class StartupConfig extends PageConfig {
    @Override
    public final int getCategory() {
        return 2;
    }

    @Override
    public final String getId() {
        return StringDecoder.decode("");
    }

    @Override
    public final PageKind getKind() {
        return PageKind.WELCOME;
    }

    @Override
    public final WelcomePage createPage() {
        // Each call returns a new instance, so callers never share a page.
        return new WelcomePage();
    }

    @Override
    public final int getLevel() {
        return 3;
    }

    @Override
    public final WelcomePage createExpandedPage() {
        return new WelcomePage();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Ignores every intent, so delivering one has no effect.
     */
    @Override
    public final void handleIntent(Intent intent) {
    }
}
