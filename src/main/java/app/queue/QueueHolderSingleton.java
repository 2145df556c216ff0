package app.queue;

/** Holder of the shared {@link QueueHolder}. */
public abstract class QueueHolderSingleton {
    public static final QueueHolder instance = new QueueHolder();
}
