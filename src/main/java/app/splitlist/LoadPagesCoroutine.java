/*
 * Coroutine body that subscribes a SplitPagesCollector for the given split preview activity to its
 * view model's state flow. It follows the suspend-lambda state machine: label 0 starts collecting
 * and moves to label 1, and a resume at label 1 only rethrows a stored failure. Every path that
 * does not suspend ends by throwing KotlinNothingValueException.
 */
package app.splitlist;

import kotlin.KotlinNothingValueException;


import com.pelvivik.scanner.ui.split.preview.SplitPreviewPageActivity;

import kotlin.coroutines.Continuation;

import app.coroutines.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import strings.StringDecoder;

import support.GeneralUtils;

public final class LoadPagesCoroutine extends SuspendLambda implements Function2 {
  public int label;
  public final SplitPreviewPageActivity $activity;

  public LoadPagesCoroutine(
      SplitPreviewPageActivity splitPreviewPageActivity, Continuation continuation) {
    // Arity 2 matches the scope and continuation pair that invoke receives.
    super(2, continuation);
    this.$activity = splitPreviewPageActivity;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Each start gets a fresh instance, so it begins at label 0.
    return new LoadPagesCoroutine(this.$activity, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    ((LoadPagesCoroutine) create(coroutineScope, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
    // The value of invokeSuspend is discarded and COROUTINE_SUSPENDED is returned in its place.
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    int i = this.label;
    if (i != 0) {
      if (i != 1) {
        // A label other than 0 or 1 is a state this machine never sets.
        throw new IllegalStateException(StringDecoder.decode(""));
      }
      GeneralUtils.throwIfFailure(obj);
    } else {
      GeneralUtils.throwIfFailure(obj);
      int i2 = SplitPreviewPageActivity.maxSplits;
      SplitPreviewPageActivity splitPreviewPageActivity = this.$activity;
      SplitListViewModel viewModel = splitPreviewPageActivity.getViewModel();
      SplitPagesCollector
          actionRunnable = new SplitPagesCollector(splitPreviewPageActivity);
      // The label is set before collect, so a later resume enters the label-1 branch instead of
      // starting a second collection.
      this.label = 1;
      if (viewModel.state.collect(actionRunnable, this) == coroutineSingletons) {
        return coroutineSingletons;
      }
    }
    // collecting the state never completes normally
    throw new KotlinNothingValueException();
  }
}
