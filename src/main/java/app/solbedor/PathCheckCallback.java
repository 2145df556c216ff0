/*
 * Handles a password submitted in PasswordDialog: it tests the string with the FileHandle and
 * passes the outcome to dialog.showProgress. Only on success does it close the handle, save the
 * string in the record's note and resume the waiting continuation with true. A wrong entry leaves
 * the continuation suspended, so the dialog can take another try or a cancel.
 */
package app.solbedor;

import kotlin.jvm.functions.Function1;

import pdf.password.FileHandle;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import app.data.RecordInfo;
import app.dialog.PasswordDialog;

public final class PathCheckCallback implements Function1 {
   public final FileHandle checker;
   public final PasswordDialog dialog;
   public final RecordInfo item;
   public final CancellableContinuation continuation;

   public PathCheckCallback(FileHandle checker, PasswordDialog dialog, RecordInfo item, CancellableContinuationImpl continuation) {
      this.checker = checker;
      this.dialog = dialog;
      this.item = item;
      this.continuation = continuation;
   }

   @Override
   public Object invoke(Object pathPush) {
      boolean canDecrypt;
      String path = (String)pathPush;
      canDecrypt = checker.checkPassword(path);
      dialog.showProgress(canDecrypt);
      if (canDecrypt) {
         checker.close();
         item.note = path;
         Boolean valTrue = Boolean.TRUE;
         continuation.resumeWith(valTrue);
      }

      return Unit.INSTANCE;
   }
}
