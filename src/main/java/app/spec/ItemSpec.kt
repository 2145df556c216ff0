/*
 * Abstract item that subclasses fill in: it writes its extras into an Intent, names its key and
 * SpecCategory, says whether it is enabled, and builds a primary and a secondary LayoutPage next
 * to their counts.
 */
package app.spec

import android.content.Intent
import app.layout.LayoutPage

// A notification item: its extras, key, category and pages.
abstract class ItemSpec {
    abstract fun fillIntent(intent: Intent)
    abstract fun getKey(): String
    abstract fun getCategory(): SpecCategory
    abstract fun createPrimaryPage(): LayoutPage
    abstract fun getPrimaryCount(): Int
    abstract fun getSecondaryCount(): Int
    abstract fun createSecondaryPage(): LayoutPage
    abstract fun isEnabled(): Boolean
}
