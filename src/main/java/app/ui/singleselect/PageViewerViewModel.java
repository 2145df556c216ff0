package app.ui.singleselect;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.data.RecordInfo;
import tools.SortOrder;

import kotlin.Pair;

import support.ActivityNav;

import common.StringDecoder;

/**
 * View model of the single-select page; also builds the intent that opens
 * a file in the PDF viewer.
 */
public final class PageViewerViewModel extends ViewModel {
    public SortOrder sortOrder = SortOrder.DEFAULT;
    public int mode;
    public boolean ready;

    public static Intent createIntent(RecordInfo recordInfo) {
        Intent intent = ActivityNav.intentFor(PdfViewerPageActivity.class);
        String strE = StringDecoder.decode("");
        String strE2 = StringDecoder.decode("");
        ActivityNav.putExtras(intent, new Pair(strE, recordInfo), new Pair(strE2, StringDecoder.decode("")));
        return intent;
    }
}
