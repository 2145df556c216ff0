package app.solbedor;

import functions.Function0;

import runtime.Unit;

import tasks.ResumableContinuation;
import tasks.ResumableContinuationImpl;

public final class ResumeFalseCallback implements Function0 {
   public final ResumableContinuation continuation;

   public ResumeFalseCallback(ResumableContinuationImpl continuation) {
      this.continuation = continuation;
   }

   @Override
   public Object invoke() {
      Boolean valFalse = Boolean.FALSE;
      continuation.resumeWith(valFalse);
      return Unit.INSTANCE;
   }
}
