/*
 * Adapts a d_2 to the platform touch-exploration listener. Equality and hashing delegate to the
 * wrapped object, so wrappers around equal objects are equal. On a state change it reads the
 * holder behind the wrapped object and updates holder.d only for a text view that takes no input.
 */
package r0;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.ironsource.ww;

import java.util.WeakHashMap;

import q0.a1_2;
import q0.i0_2;

public final class e_2 implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final d_2 a;

    public e_2(d_2 listener) {
        this.a = listener;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof e_2) {
            return this.a.equals(((e_2) other).a);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        ww owner = (ww) this.a;
        g8.l_2 holder = (g8.l_2) owner.b;
        TextView textView = holder.h;
        // Input type 0 is InputType.TYPE_NULL, a view that accepts no text input; other text views
        // are left unchanged.
        if (textView != null && textView.getInputType() == 0) {
            WeakHashMap viewMap = a1_2.a;
            if (enabled) {
                // Enabled exploration passes 2 and disabled passes 1.
                i0_2.s(holder.d, 2);
            } else {
                i0_2.s(holder.d, 1);
            }
        }
    }
}
