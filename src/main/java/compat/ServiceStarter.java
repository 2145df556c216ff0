package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Context helpers the promo views call: resources by id, as ContextCompat gives them. */
public final class ServiceStarter {

    private ServiceStarter() {
    }

    /** Starts the service in the foreground, as ContextCompat does on each API level. */
    public static void startForegroundService(Context context, android.content.Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
