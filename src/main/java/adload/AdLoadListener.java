package adload;

/** Callback of an ad preload: started, loaded ({@link #onMessage}) or failed ({@link #onException}). */
public interface AdLoadListener {
    default void onStart() {}

    default void onFailure(Throwable error) {}

    default void onError(Throwable error) {}

    default void onException(Throwable error) {}

    default void onMessage(String label, boolean firstFlag, boolean secondFlag) {}

    default void onStatus(String value, boolean flag, boolean secondFlag) {}
}
