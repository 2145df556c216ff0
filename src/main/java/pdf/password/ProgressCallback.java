package pdf.password;

import widget.ProgressDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ProgressCallback implements Function1 {

    public final ProgressDialog progress;
    public final Function1 callback;
    public final int mode;

    public ProgressCallback(
        ProgressDialog progress,
        Function1 callback,
        int mode
    ) {
        this.mode = mode;
        this.progress = progress;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        ProgressDialog progressDialog;
        Function1 onResult;
        boolean result;

        switch (mode) {
            case 0:
                result = (Boolean) value;
                progressDialog = progress;
                onResult = callback;
                progressDialog.hideProgress();
                onResult.invoke(result);
                return unit;
            default:
                result = (Boolean) value;
                progressDialog = progress;
                onResult = callback;
                progressDialog.hideProgress();
                onResult.invoke(result);
        }

        return unit;
    }
}
