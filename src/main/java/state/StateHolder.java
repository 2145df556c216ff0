package state;

import coroutines.CoroutineDispatchers;

import scopes.CoroutineScopeImpl;

public final class StateHolder {
    public static final StateHolder INSTANCE = StateHolderProvider.holder;

    public final CoroutineScopeImpl scope = com.bumptech.glide.c_2.a(CoroutineDispatchers.background);
}
