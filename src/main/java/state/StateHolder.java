/*
 * Exposes a singleton taken from StateHolderProvider, with a coroutine scope on the default
 * dispatcher for background work.
 */
package state;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class StateHolder {
    public static final StateHolder INSTANCE = StateHolderProvider.holder;

    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
}
