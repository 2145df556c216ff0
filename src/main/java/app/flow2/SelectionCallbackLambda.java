/*
 * Checks a password typed into a PasswordDialog against the file handle and tells the dialog the
 * outcome through showProgress. On success it resets the handle, stores the password in the
 * record's note and passes the record to next. Both branches behave the same.
 */
package app.flow2;

import app.data.RecordInfo;
import app.dialog.PasswordDialog;
import kotlin.Unit;
import pdf.password.FileHandle;
import kotlin.jvm.functions.Function1;
import app.filelist.actions.FileListFragment;
import s5.PathUtil;

/**
 * Checks an entered password; on success stores it on the record and passes
 * the record on.
 */
public final class SelectionCallbackLambda implements Function1 {

    public final int branch;

    /**
     * Handle for the file whose password is being checked. It is reset once a password is
     * accepted.
     */
    public final FileHandle selector;

    public final PasswordDialog resultSink;

    public final RecordInfo request;

    /**
     * Receives the record only after a correct password. ActionLambda passes a MergeActionLambda
     * here, which opens the split preview.
     */
    public final Function1 next;

    public SelectionCallbackLambda(FileHandle selector, PasswordDialog resultSink, RecordInfo request, MergeActionLambda next, int branch) {
        this.branch = branch;
        this.selector = selector;
        this.resultSink = resultSink;
        this.request = request;
        this.next = next;
    }

    @Override
    public final Object invoke(Object arg0) {
        Unit kotlinReturn = Unit.INSTANCE;
        int branch = this.branch;
        Function1 next = this.next;
        RecordInfo request = this.request;
        PasswordDialog resultSink = this.resultSink;
        FileHandle selector = this.selector;
        switch (branch) {
            case 0: {
                String name = (String) arg0;
                int selectedIndex = BaseListFragment.DEFAULT_POSITION;
                boolean ok = selector.checkPassword(name);
                // The dialog is told the result either way. A wrong password stops here without
                // calling next, so the dialog can take another attempt.
                resultSink.showProgress(ok);
                if (ok) {
                    // Reset before the record moves on, matching ActionLambda's path for files
                    // that need no prompt.
                    selector.reset();
                    // The accepted password is written into the record handed to next, so the
                    // receiving step gets it together with the path.
                    request.note = name;
                    next.invoke(request);
                }
                return kotlinReturn;
            }
            default: {
                String name2 = (String) arg0;
                PathUtil pathUtil = FileListFragment.pathUtil;
                boolean ok2 = selector.checkPassword(name2);
                resultSink.showProgress(ok2);
                if (ok2) {
                    selector.reset();
                    request.note = name2;
                    next.invoke(request);
                }
                return kotlinReturn;
            }
        }
    }

}
