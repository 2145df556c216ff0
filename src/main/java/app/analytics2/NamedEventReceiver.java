package app.analytics2;

import android.os.Bundle;

public interface NamedEventReceiver {
    /**
     * Callback handler to receive events by name
     * @param eventBundle event envelope
     * @param eventName event name
     */
    void onEvent(Bundle eventBundle, String eventName);
}
