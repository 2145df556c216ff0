package state;

// Holder of the shared StateHolder.
public abstract class StateHolderProvider {
    public static final StateHolder holder = new StateHolder();
}
