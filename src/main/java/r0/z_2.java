/*
 * Single-method callback that takes a View and returns a boolean.
 */
package r0;

import android.view.View;

public interface z_2 {
    boolean n(View view);
}
