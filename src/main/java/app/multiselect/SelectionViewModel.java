/*
 * Holds the multi-select page's state, with the intent extra keys and an analytics helper as
 * statics. The fields are set from outside and read through the getters. reportEvent logs an event
 * name with Analytics.
 */
package app.multiselect;

import ads.AdType;

import analytics.Analytics;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.List;

import strings.StringDecoder;

public final class SelectionViewModel extends ViewModel {
    
    public int pageCount;
    public boolean selectionMode;
    public List selectedItems;
    public int lockType;

    // Which files the list shows: 1 without the completed (locked) ones, 2 only those; 0 all.
    public int getFilterMode() {
        return lockType;
    }

    // In add mode the files already chosen keep their order.
    public boolean getKeepSelectionOrder() {
        return selectionMode;
    }

    // Paths of the files already chosen.
    public List getPreselected() {
        return selectedItems;
    }
    public static String selectedDataKey;
    public static String addModeKey;
    public static String lockTypeKey;

   static {
       selectedDataKey = "extra_selected_data";
       addModeKey = "extra_add_mode";
       lockTypeKey = "extra_lock_type";
       // These assignments replace the literal keys set just above, so the keys in use are the
       // decoded ones.
       selectedDataKey = StringDecoder.decode("");
       addModeKey = StringDecoder.decode("");
       lockTypeKey = StringDecoder.decode("");
       StringDecoder.decode("");
       StringDecoder.decode("");
   }

    public static void reportEvent(SelectionViewModel selectionViewModel, String str) {
        LinkedHashMap map;
        int mask;
        // Throws NullPointerException when the view model passed in is null.
        selectionViewModel.getClass();
        AdType type = null;
        // TextUtils.isEmpty is true for an empty string, so the else branch runs and the event is
        // logged with a null type, no parameter map and mask 14.
        if (!TextUtils.isEmpty("")) {
            type = AdType.PARAMETERIZED;
            map = MapsKt.linkedMapOf(new Pair(StringDecoder.decode(""), ""));
            mask = 8;
        } else {
            map = null;
            mask = 14;
        }
        Analytics.logEvent(str, type, map, mask);
    }
}
