/*
 * Describes a page item: it wraps one PageRef, files under the PAGE category, and builds welcome
 * pages from two layouts around that same item. fillIntent adds one extra whose value is a decoded
 * prefix followed by the page id, so the document id is not carried. isEnabled returns false.
 */
package app.receiver;

import support.ActivityNav;

import android.content.Intent;

import app.spec.ItemSpec;
import app.spec.SpecCategory;
import app.util.StringDecoder;
import app.welcome.WelcomePage;

import com.pelvivik.scanner.R;

import kotlin.Pair;

public final class PageRefSpec extends ItemSpec {
    public final PageRef item;

    public PageRefSpec(PageRef item) {
        this.item = item;
    }

    @Override
    public final void fillIntent(Intent intent) {
        ActivityNav.a(intent, new Pair[]{new Pair(StringDecoder.decode(""), StringDecoder.decode("") + this.item.pageId)});
    }

    @Override
    public final String getKey() {
        return StringDecoder.decode("");
    }

    @Override
    public final SpecCategory getCategory() {
        return SpecCategory.PAGE;
    }

    @Override
    public final WelcomePage createPrimaryPage() {
        return new WelcomePage(R.layout.es, this.item);
    }

    @Override
    public final int getPrimaryCount() {
        return 1;
    }

    /**
     * Reports four secondary pages, but createSecondaryPage takes no index, so each call builds a
     * new page with the same layout and item.
     */
    @Override
    public final int getSecondaryCount() {
        return 4;
    }

    @Override
    public final WelcomePage createSecondaryPage() {
        return new WelcomePage(R.layout.er, this.item);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
