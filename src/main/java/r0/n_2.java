/*
 * Node provider that forwards lookups and actions to helper a. Node creation asks a.b and unwraps
 * the platform node from the result. Actions go to a.o, and text search is not supported.
 */
package r0;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public abstract class n_2 extends AccessibilityNodeProvider {
    public final h3.c_2 a;

    public n_2(h3.c_2 helper) {
        this.a = helper;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        m_2 node = this.a.b(virtualViewId);
        if (node == null) {
            // An unknown virtual id yields null instead of failing on node.a.
            return null;
        }
        return node.a;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // The getClass call only throws if the helper is null; the search always returns null.
        this.a.getClass();
        return null;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.a.o(virtualViewId, action, arguments);
    }
}
