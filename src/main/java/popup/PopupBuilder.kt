/*
 * Callers set the config fields and add items, then create() builds a Popup from them. create()
 * copies the item list, so items added afterwards don't reach that popup, and it marks the builder
 * as created.
 */
package popup

import android.view.View
import dialog.DialogListener
import guide.Popup
import items.PopupItem

// Collects what a guide popup shows and where; create() makes the popup once.
class PopupBuilder {
    class Config {
        @JvmField
        var targetView: View? = null
        @JvmField
        var alpha: Int = 0
        @JvmField
        var overlayTarget: Boolean = false
        @JvmField
        var highlightShape: Int = 0
        /**
         * Touches outside the popup are allowed unless this is set to false.
         */
        @JvmField
        var outsideTouchable: Boolean = true
    }

    @JvmField
    var created = false
    @JvmField
    val config = Config()
    @JvmField
    val items = ArrayList<PopupItem>()
    @JvmField
    var dismissListener: DialogListener? = null

    fun addItem(item: PopupItem) {
        items.add(item)
    }

    fun create(): Popup {
        created = true
        return Popup(config, items.toList(), dismissListener)
    }
}
