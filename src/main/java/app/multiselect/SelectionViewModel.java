package app.multiselect;

import ads.AdType;

import analytics.Analytics;

import android.text.TextUtils;

import androidx.lifecycle.h1_2;

import gh.i_2;

import app.readonly.w;

import java.util.LinkedHashMap;
import java.util.List;

import strings.StringDecoder;

public final class SelectionViewModel extends h1_2 {
    
    public int pageCount;
    public boolean selectionMode;
    public List selectedItems;
    public static String selectedDataKey;
    public static String addModeKey;
    public static String lockTypeKey;

   static {
       selectedDataKey = "extra_selected_data";
       addModeKey = "extra_add_mode";
       lockTypeKey = "extra_lock_type";
       selectedDataKey = StringDecoder.decode("");
       addModeKey = StringDecoder.decode("");
       lockTypeKey = StringDecoder.decode("");
       StringDecoder.decode("");
       StringDecoder.decode("");
   }

    public static void reportEvent(SelectionViewModel selectionViewModel, String str) {
        LinkedHashMap map;
        int mask;
        selectionViewModel.getClass();
        AdType type = null;
        if (!TextUtils.isEmpty("")) {
            type = AdType.PARAMETERIZED;
            map = w.J(new i_2(StringDecoder.decode(""), ""));
            mask = 8;
        } else {
            map = null;
            mask = 14;
        }
        Analytics.logEvent(str, type, map, mask);
    }
}
