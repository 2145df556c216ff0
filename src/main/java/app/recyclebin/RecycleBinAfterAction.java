/*
 * Runs after recycle-bin files are restored and either leaves the screen or opens a document. When
 * finish is set, it makes sure a home page exists in the activity stack, launches a dialog
 * coroutine in the activity's lifecycle scope and closes the recycle bin. Otherwise it builds a
 * viewer intent for the first entry of files through the application's shared document view model.
 * It returns Unit in both branches.
 */
package app.recyclebin;

import android.content.Intent;

import app.data.RecordInfo;
import app.pdf.files.ActivityStack;
import app.pdfviewer.DocumentViewModel;


import com.pelvivik.scanner.core.PDFApplication;
import com.pelvivik.scanner.ui.home.HomePageActivity;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;



import kotlin.jvm.functions.Function0;

import support.ActivityNav;

public final class RecycleBinAfterAction implements Function0 {
    public final RecycleBinActivity activity;
    public final boolean finish;
    /**
     * In the viewer branch only element 0 is read and cast to RecordInfo, so the list must not be
     * empty there; an empty list throws IndexOutOfBoundsException.
     */
    public final List files;

    public RecycleBinAfterAction(RecycleBinActivity recycleBinActivity, ArrayList arrayList, boolean z) {
        this.finish = z;
        this.activity = recycleBinActivity;
        this.files = arrayList;
    }

    @Override
    public final Object invoke() {
        boolean z = this.finish;
        RecycleBinActivity recycleBinActivity = this.activity;
        if (z) {
            RecycleBinActivity.Companion logger = RecycleBinActivity.Companion;
            recycleBinActivity.getClass();
            // HomePageActivity is started only when the stack has none, so going back does not
            // stack a second home page.
            if (!ActivityStack.instance.containsHomePage()) {
                Intent intent = new Intent();
                Class cls = HomePageActivity.class;
                ActivityNav.startActivity(ActivityNav.intentFor(intent, cls), recycleBinActivity, false);
            }
            // The dialog coroutine is launched before finish() is called, while the lifecycle
            // scope is still active.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(recycleBinActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowDialogSuspend(null));
            recycleBinActivity.finish();
        } else {
            PDFApplication.appHelper.getClass();
            DocumentViewModel documentViewModelP = PDFApplication.mainViewModel;
            RecordInfo recordInfo = (RecordInfo) this.files.get(0);
            RecycleBinActivity.Companion logger2 = RecycleBinActivity.Companion;
            // The view model's source value goes into the viewer intent along with the record.
            ActivityNav.startActivity(documentViewModelP.createViewerIntent(recordInfo, recycleBinActivity.getViewModel().source), recycleBinActivity, false);
        }
        return Unit.INSTANCE;
    }
}
