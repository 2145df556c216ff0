/*
 * Acts as a Kotlin Function0 whose result depends on the index given at construction. Index 5
 * builds a fresh list of five file-type entries, any index outside 0 to 12 builds a new coroutine
 * scope on the default dispatcher, and every other index returns Unit, several after reading a
 * static field of another class. TextInputDialog uses index 0 as its do-nothing confirm callback.
 */
package app.dialog2;

import android.widget.Toast;


import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.select.singleselect.SingleSelectPageActivity;
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity;

import app.dialogs2.ConfirmDialog;
import app.dialogs2.OnboardingFragment;
import app.dialogs2.TwoButtonDialog;
import app.pdf.files.FileUtils;
import app.util.UiUtils;
import kotlin.Unit;
import app.files.FileItem;
import app.files.FileType;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import java.util.ArrayList;

public final class LazyProvider implements Function0 {
    // Selects which value invoke() produces
    public final int which;

    public LazyProvider(int i) {
        this.which = i;
    }

    @Override
    public final Object invoke() {
        // Unit is what every branch except 5 and the default returns.
        Unit unit = Unit.INSTANCE;
        switch (this.which) {
            case 0:
                int i = TextInputDialog.DEFAULT_CODE;
                return unit;
            case 1:
                KProperty[] kPropertyArr = OnboardingFragment.PROPERTIES;
                return unit;
            case 2:
                int i2 = TwoButtonDialog.mode;
                return unit;
            case 3:
                int i3 = ConfirmDialog.mode;
                return unit;
            case 4:
                int i4 = SingleSelectPageActivity.defaultPosition;
                return unit;
            case 5:
                // A new list on each call, ordered PDF, WORD, EXCEL, PPT, TXT; each entry pairs a
                // drawable and a string resource with its FileType.
                ArrayList arrayList = new ArrayList();
                arrayList.add(new FileItem(R.drawable.la, R.string.fc, FileType.PDF));
                arrayList.add(new FileItem(R.drawable.lc, R.string.k6, FileType.WORD));
                arrayList.add(new FileItem(R.drawable.l_, R.string.ee, FileType.EXCEL));
                arrayList.add(new FileItem(R.drawable.lb, R.string.k4, FileType.PPT));
                arrayList.add(new FileItem(R.drawable.lf, R.string.mb, FileType.TXT));
                return arrayList;
            case 6:
                int i5 = OfficeViewerPageActivity.initialState;
                return unit;
            case 7:
            // 7 and 8 share one branch and, like 12, return Unit at once.
            case 8:
                return unit;
            case 9:
                FileUtils fileUtils = FileUtils.INSTANCE;
                return unit;
            case 10:
                Toast toast = UiUtils.toast;
                return unit;
            case 11:
                Toast toast2 = UiUtils.toast;
                return unit;
            case 12:
                return unit;
            default:
                // Covers negative values and anything above 12; each call creates a separate
                // CoroutineScope on Dispatchers.Default.
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault());
        }
    }
}
