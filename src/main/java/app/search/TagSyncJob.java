/*
 * A coroutine body that emits a pair of the owner fragment's tag and the `enabled` flag into the
 * `events` of the fragment's `TabViewModel`. `label` drives a two-state machine: 0 starts the work
 * and 1 means resumed after `emit` suspended. Any other value throws. `create` makes a fresh
 * instance holding the same owner and flag, and `invoke` creates one and runs it.
 */
package app.search;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;

import kotlinx.coroutines.CoroutineScope;

import strings.StringDecoder;

import support.GeneralUtils;

public final class TagSyncJob extends SuspendLambda implements Function2 {
    public int label;
    public final ItemListFragment owner;
    public final boolean enabled;

    public TagSyncJob(ItemListFragment itemListFragment, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.owner = itemListFragment;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance whose `label` starts at 0, so separate runs share no
        // state.
        return new TagSyncJob(this.owner, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TagSyncJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                // A label other than 0 or 1 means the state machine was resumed in an impossible
                // state.
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // On resumption, `obj` carries the outcome of the suspended `emit`, and a failure is
            // rethrown here.
            GeneralUtils.throwIfFailure(obj);
        } else {
            GeneralUtils.throwIfFailure(obj);
            int idx = ItemListFragment.FIRST_TAB;
            ItemListFragment fragment = this.owner;
            TabViewModel sync = fragment.getViewModel3();
            String tag = fragment.getTag();
            // A null tag becomes the empty string. For example, a fragment added without a tag
            // emits ("", `enabled`).
            Pair<String, Boolean> pair = new Pair<>(tag == null ? "" : tag, this.enabled);
            // The label is set before calling `emit` so that a suspended call resumes in the
            // state-1 branch.
            this.label = 1;
            // When `emit` suspends, the marker is returned so the caller waits. Otherwise
            // execution falls through and completes at once.
            if (sync.events.emit(pair, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
