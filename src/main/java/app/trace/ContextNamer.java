/*
 * Turns an Android Context into a name; TracingStep uses it for kind 0.
 */
package app.trace;

import android.content.Context;

public interface ContextNamer {
    String resolveName(Context context);
}
