/*
 * Prompts for one encrypted record's password and yields true once PathCheckCallback accepts an
 * entry, or false when ResumeFalseCallback handles a cancel. MergeAllPagesCoroutine starts it with
 * async and awaits that Boolean. invokeSuspend shows a PasswordDialog wired to both callbacks,
 * then suspends on a cancellable continuation that only they resume.
 */
package app.solbedor;

import com.pelvivik.scanner.ui.merge.preview.SolbeDorPageActivity;

import app.data.RecordInfo;
import app.dialog.PasswordDialog;

import strings.StringDecoder;

import kotlin.coroutines.Continuation;

import app.coroutines.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import pdf.password.FileHandle;

import kotlin.Unit;

import support.ActivityNav;
import support.GeneralUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class SolbeDorCheckCoroutine extends SuspendLambda implements Function2 {
   public final SolbeDorPageActivity activity;
   public final FileHandle checker;
   public final RecordInfo item;
   public int label;

   public SolbeDorCheckCoroutine(SolbeDorPageActivity activity, FileHandle checker, RecordInfo item, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.checker = checker;
      this.item = item;
   }

   @Override
   public Continuation create(Object valuePush, Continuation continuation) {
      FileHandle checker = this.checker;
      RecordInfo item = this.item;
      return new SolbeDorCheckCoroutine(activity, checker, item, continuation);
   }

   @Override
   public Object invoke(Object valuePush, Object originalPush) {
      return ((SolbeDorCheckCoroutine)create((CoroutineScope)valuePush, (Continuation)originalPush)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object originalPush) {
      CoroutineSingletons coroutineSingletonsPush = CoroutineSingletons.COROUTINE_SUSPENDED;

      switch (label) {
         case 0:
            GeneralUtils.throwIfFailure(originalPush);
            // Set before suspending, so the resumed call lands in case 1 and returns the
            // callback's Boolean.
            this.label = 1;
            int mask = SolbeDorPageActivity.DEFAULT_VALUE;
            // Intercepting makes the resume dispatch through this coroutine's dispatcher, and
            // initCancellability ties the wait to the job, so cancelling the caller also cancels
            // it.
            CancellableContinuationImpl continuationPush = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this), 1);
            continuationPush.initCancellability();
            PasswordDialog dialogPush = new PasswordDialog();
            RecordInfo itemPush = item;
            dialogPush.fileName = itemPush.title;
            dialogPush.showError = false;
            // resumes with true once a working password is entered, with false when cancelled
            PathCheckCallback submitCallbackPush = new PathCheckCallback(checker, dialogPush, itemPush, continuationPush);
            dialogPush.onSubmit = submitCallbackPush;
            ResumeFalseCallback cancelCallbackPush = new ResumeFalseCallback(continuationPush);
            dialogPush.onCancel = cancelCallbackPush;
            dialogPush.showDialog(activity.getSupportFragmentManager());
            // getResult gives the suspend marker while neither callback has run, so the coroutine
            // suspends; if a callback already resumed, its value is returned at once.
            originalPush = continuationPush.getResult();
            if (originalPush == coroutineSingletonsPush) {
               return coroutineSingletonsPush;
            }
            break;
         case 1:
            GeneralUtils.throwIfFailure(originalPush);
            break;
         default:
            String errorPush = StringDecoder.decode("");
            throw new IllegalStateException(errorPush);
      }

      return originalPush;
   }
}
