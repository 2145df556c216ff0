/*
 * Acts as the password dialog's cancel action, so SolbeDorCheckCoroutine returns false and
 * MergeAllPagesCoroutine's loop stops.
 */
package app.solbedor;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumeFalseCallback implements Function0 {
   public final CancellableContinuation continuation;

   public ResumeFalseCallback(CancellableContinuationImpl continuation) {
      this.continuation = continuation;
   }

   @Override
   public Object invoke() {
      Boolean valFalse = Boolean.FALSE;
      continuation.resumeWith(valFalse);
      return Unit.INSTANCE;
   }
}
