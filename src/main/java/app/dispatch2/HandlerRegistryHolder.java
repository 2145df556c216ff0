package app.dispatch2;

/** Holder of the shared {@link HandlerRegistry}. */
public abstract class HandlerRegistryHolder {
    public static final HandlerRegistry INSTANCE = new HandlerRegistry();
}
