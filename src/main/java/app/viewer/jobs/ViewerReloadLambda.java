package app.viewer.jobs;

import ci.w;

import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

import app.data.RecordInfo;

import app.pdf.files.FlowStore;

import gh.y_2;

import app.quarevel.DocumentCore;

import sh.p_2;

import strings.StringDecoder;

import app.util.UiUtils;

public final class ViewerReloadLambda extends mh.g_2 implements p_2 {
    public int label;
    public final CustomPdfViewer viewer;
    public final boolean fullReload;

    public ViewerReloadLambda(CustomPdfViewer viewer, boolean fullReload, kh.e_2 continuation) {
        this.viewer = viewer;
        this.fullReload = fullReload;
        super(2, continuation);
    }

    @Override
    public final kh.e_2 create(Object value, kh.e_2 continuation) {
        return new ViewerReloadLambda(this.viewer, this.fullReload, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewerReloadLambda) create((w) scope, (kh.e_2) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
        int state = this.label;
        CustomPdfViewer customPdfViewer = this.viewer;
        RecordInfo recordInfo;
        // Any failure while reopening falls through to publishing a null record.
        reload: {
            failed: {
                Exception error;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        a9.w.E(result);
                        return y_2.a;
                    }
                    try {
                        a9.w.E(result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    a9.w.E(result);
                    try {
                        DocumentCore core = customPdfViewer.getCore();
                        if (core != null) {
                            String documentName = customPdfViewer.documentName;
                            this.label = 1;
                            if (core.open(documentName, true, this) == suspended) {
                                return suspended;
                            }
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    if (this.fullReload) {
                        recordInfo = UiUtils.createFileItem(customPdfViewer.documentName);
                        break reload;
                    }
                } catch (Exception e) {
                    error = e;
                }
            }
            recordInfo = null;
        }
        FlowStore flowStore = FlowStore.DEFAULT;
        String key = StringDecoder.decode("");
        this.label = 2;
        if (flowStore.put(key, true, recordInfo, this) == suspended) {
            return suspended;
        }
        return y_2.a;
    }
}
