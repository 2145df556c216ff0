/*
 * Walks the view model's pages as a coroutine state machine, opening a FileHandle on each record's
 * subtitle. When a file is encrypted and the record's note fails checkPassword, it starts
 * SolbeDorCheckCoroutine with async and awaits its Boolean, and a false result stops the walk.
 * Locals are kept in fields across that suspension, and label picks where invokeSuspend resumes.
 */
package app.solbedor;

import com.pelvivik.scanner.ui.merge.preview.SolbeDorPageActivity;

import app.data.RecordInfo;
import app.dialog.ClearableInputDialog;
import app.flow2.MergeActionLambda;
import app.util.FormatUtils;

import strings.StringDecoder;

import kotlin.coroutines.Continuation;

import app.coroutines.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;

import pdf.password.FileHandle;

import kotlin.Unit;

import support.GeneralUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.BuildersKt;

public final class MergeAllPagesCoroutine extends SuspendLambda implements Function2 {
   public final SolbeDorPageActivity activity;
   /**
    * The scope, handle, iterator and index are copied here just before awaiting, so case 1 can
    * restore the loop where it stopped.
    */
   public Object scope;
   public FileHandle checker;
   public Iterator iterator;
   public int index;
   /**
    * 0 is a fresh start and 1 is a resume after the prompt's await; any other value makes
    * invokeSuspend throw.
    */
   public int label;

   public MergeAllPagesCoroutine(SolbeDorPageActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public Continuation create(Object valuePush, Continuation continuation) {
      MergeAllPagesCoroutine allPagesCoroutinePush = new MergeAllPagesCoroutine(activity, continuation);
      Object scopePush = valuePush;
      allPagesCoroutinePush.scope = scopePush;
      return (Continuation)allPagesCoroutinePush;
   }

   @Override
   public Object invoke(Object valuePush, Object originalPush) {
      return ((MergeAllPagesCoroutine)create((CoroutineScope)valuePush, (Continuation)originalPush)).invokeSuspend(Unit.INSTANCE);
   }

   // Asks for the password of every encrypted file whose saved one fails; a cancelled
   // prompt ends the run, otherwise the dialog for the merged file's name is shown.
   @Override
   public Object invokeSuspend(Object originalPush) {
      CoroutineSingletons coroutineSingletonsPush = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object scopePush;
      Iterator iteratorPush;
      int indexPush;
      FileHandle checkerPush;
      boolean cancelledPush = false;

      switch (label) {
         case 0:
            GeneralUtils.throwIfFailure(originalPush);
            scopePush = scope;
            int mask = SolbeDorPageActivity.DEFAULT_VALUE;
            iteratorPush = activity.getViewModel().pages.iterator();
            indexPush = 0;
            break;
         case 1:
            indexPush = index;
            checkerPush = checker;
            iteratorPush = iterator;
            scopePush = scope;
            GeneralUtils.throwIfFailure(originalPush);
            // The awaited Boolean arrives as the resume value, and false comes only from a
            // cancelled prompt.
            cancelledPush = !((Boolean)originalPush).booleanValue();
            // Resuming re-enters at the loop condition and skips the close at the end of the loop
            // body, so the handle held open during the prompt is closed here.
            checkerPush.close();
            break;
         default:
            String errorPush = StringDecoder.decode("");
            throw new IllegalStateException(errorPush);
      }

      while (!cancelledPush && iteratorPush.hasNext()) {
         RecordInfo itemPush = (RecordInfo)iteratorPush.next();
         checkerPush = new FileHandle(itemPush.subtitle);
         // The stored note is tried first, so a record whose password PathCheckCallback already
         // saved is not prompted for again.
         if (checkerPush.isEncrypted() && !checkerPush.checkPassword(itemPush.note)) {
            Deferred deferredPush = BuildersKt.async((CoroutineScope)scopePush, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SolbeDorCheckCoroutine(activity, checkerPush, itemPush, null));
            // The fields are written before await because await may suspend and later call
            // invokeSuspend again with label 1.
            scope = scopePush;
            iterator = iteratorPush;
            checker = checkerPush;
            index = indexPush;
            label = 1;
            Object resultPush = deferredPush.await(this);
            // On suspension the marker goes back to the caller; if await completes at once, its
            // value is handled inline below, as case 1 would.
            if (resultPush == coroutineSingletonsPush) {
               return coroutineSingletonsPush;
            }

            cancelledPush = !((Boolean)resultPush).booleanValue();
         }

         checkerPush.close();
      }

      if (!cancelledPush && indexPush == 0) {
         ClearableInputDialog inputDialogPush = new ClearableInputDialog();
         String titleFormatPush = StringDecoder.decode("");
         inputDialogPush.title = titleFormatPush;
         String titleHintPush = StringDecoder.decode("");
         inputDialogPush.hint = titleHintPush;
         String textSavePush = StringDecoder.decode("");
         // This runs only when no prompt was cancelled, and the suggested name ends with the
         // formatted current time.
         String dateTimeFormattedPush = FormatUtils.formatDateTime(System.currentTimeMillis());
         textSavePush = textSavePush + dateTimeFormattedPush;
         inputDialogPush.text = textSavePush;
         MergeActionLambda confirmActionPush = new MergeActionLambda(inputDialogPush, activity, 4);
         inputDialogPush.onConfirm = confirmActionPush;
         inputDialogPush.showDialog(activity.getSupportFragmentManager());
      }

      Unit unitPush = Unit.INSTANCE;
      return unitPush;
   }
}
