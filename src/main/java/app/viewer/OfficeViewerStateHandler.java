/*
 * Collects two flows from the Office viewer, chosen by kind. With kind 0, each record with a
 * non-empty subtitle starts an open: it shows a loading dialog, replaces any running loading job
 * with a new LoadingCoroutine and requests content. With any other kind, each Boolean shows or
 * hides the footer and toolbar. emit never suspends and returns Unit in every case.
 */
package app.viewer;

import android.text.TextUtils;

import app.ads2.AdLoader2;

import app.data.RecordInfo;

import app.flow2.DeferredAction;

import app.ui.binding.ToolbarScreenBinding;

import app.util.UiUtils;

import androidx.lifecycle.LifecycleOwnerKt;

import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity;
import com.pelvivik.scanner.ui.views.tool.MultiFuncToolBar;

import dialogs.LoadingDialog;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.EmptyCoroutineContext;

import strings.StringDecoder;

public final class OfficeViewerStateHandler implements FlowCollector {
    public final OfficeViewerPageActivity activity;
    public final int kind;

    public OfficeViewerStateHandler(OfficeViewerPageActivity officeViewerPageActivity, int i) {
        this.kind = i;
        this.activity = officeViewerPageActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        OfficeViewerPageActivity officeViewerPageActivity = this.activity;
        switch (kind) {
            case 0: {
                RecordInfo record = (RecordInfo) obj;
                if (record != null && !TextUtils.isEmpty(record.subtitle)) {
                    // The open step for the record is wrapped in a second DeferredAction and given
                    // to the dialog as its callback, so the open is reached only through the
                    // dialog.
                    DeferredAction openAction = new DeferredAction(4, officeViewerPageActivity, record);
                    LoadingDialog loadingDialog = new LoadingDialog();
                    loadingDialog.callback = new DeferredAction(3, officeViewerPageActivity, openAction);
                    loadingDialog.show(officeViewerPageActivity.getSupportFragmentManager(), StringDecoder.decode(""));
                    // Stored before requestContent so that OfficeAdCallback, which reads
                    // navigator, finds this dialog to dismiss.
                    officeViewerPageActivity.navigator = loadingDialog;
                    Job previousJob = officeViewerPageActivity.getJob();
                    // The earlier job is cancelled before the new one is launched, so an earlier
                    // load does not keep going alongside the new one once the cancellation takes
                    // effect.
                    if (previousJob != null) {
                        previousJob.cancel(null);
                    }
                    officeViewerPageActivity.setJob(BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(officeViewerPageActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingCoroutine(officeViewerPageActivity, null)));
                    OfficeAdCallback adCallback = new OfficeAdCallback(officeViewerPageActivity, 1);
                    // Kind 1 makes the callback dismiss the loading dialog on either a message or
                    // an exception.
                    AdLoader2.defaultInstance.requestContent(officeViewerPageActivity, StringDecoder.decode(""), adCallback, officeViewerPageActivity.getViewModel().adParams());
                }
                return unit;
            }
            default:
                // obj must be a non-null Boolean here, because unboxing a null throws.
                if ((Boolean) obj) {
                    UiUtils.show(((ToolbarScreenBinding) officeViewerPageActivity.getBinding()).footer, officeViewerPageActivity.toolbarHideAnim);
                    MultiFuncToolBar toolBar = ((ToolbarScreenBinding) officeViewerPageActivity.getBinding()).toolBar;
                    // When showing, the toolbar comes back only in edit or navigate mode; when
                    // hiding, both the footer and the toolbar are always hidden.
                    if (toolBar.editMode || toolBar.navigateMode) {
                        UiUtils.show(((ToolbarScreenBinding) officeViewerPageActivity.getBinding()).toolBar, officeViewerPageActivity.bottomHideAnim);
                    }
                } else {
                    UiUtils.hide(((ToolbarScreenBinding) officeViewerPageActivity.getBinding()).footer, officeViewerPageActivity.toolbarShowAnim);
                    UiUtils.hide(((ToolbarScreenBinding) officeViewerPageActivity.getBinding()).toolBar, officeViewerPageActivity.bottomShowAnim);
                }
                return unit;
        }
    }
}
