/*
 * Keeps the page records shared by the activity's helpers and forwards analytics events.
 */
package app.solbedor;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import kotlin.collections.MapsKt;

import ads.AdType;

import strings.StringDecoder;

import kotlin.Pair;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SolbeDorViewModel extends ViewModel {
    /**
     * SolbeDorAction reads its size and MergeAllPagesCoroutine walks it as RecordInfo items.
     */
    public final ArrayList pages = new ArrayList();

    public static final void logEvent(SolbeDorViewModel viewModel, String eventName) {
        String push = "";
        AdType adTypePush = null;
        // bit mask of the arguments left at their defaults
        int mask = 14;
        LinkedHashMap paramsPush = null;
        // The empty literal takes this branch, and mask 14, binary 1110, leaves the second to
        // fourth arguments at their defaults; the other branch's mask 8 leaves only the fourth.
        if (TextUtils.isEmpty(push)) {
            mask = 14;
            paramsPush = null;
            adTypePush = null;
        } else {
            adTypePush = AdType.TAGGED;
            Pair[] pairArr = new Pair[1];
            Pair pair = new Pair(StringDecoder.decode("rdvesA=="), "");
            pairArr[0] = pair;
            paramsPush = MapsKt.linkedMapOf(pairArr);
            mask = 8;
        }
        Analytics.logEvent(eventName, adTypePush, paramsPush, mask);
    }
}
