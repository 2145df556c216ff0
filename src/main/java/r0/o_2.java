/*
 * Adds focus lookup to the forwarding provider: findFocus asks helper method l for the node
 * holding the given focus type and unwraps it, or returns null when there is none.
 */
package r0;

import android.view.accessibility.AccessibilityNodeInfo;

public class o_2 extends n_2 {
    protected o_2(h3.c_2 helper) {
        super(helper);
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        m_2 node = this.a.l(focus);
        if (node == null) {
            return null;
        }
        return node.a;
    }
}
