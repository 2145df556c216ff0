/*
 * Static wrappers over platform calls: setting or clearing a NotificationManager's notification
 * delegate package, and clearing a WebView's render-process client.
 */
package r0;

import android.app.NotificationManager;
import android.webkit.WebView;

public abstract class f_2 {
    public static void h(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void i(WebView view) {
        view.setWebViewRenderProcessClient(null);
    }

    public static void n(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }
}
