/*
 * Holds the resumable state for the static method z_2.a run on owner k. invokeSuspend saves the
 * resumed value in j, flags l and calls z_2.a(k, null, this) so that it resumes from the saved
 * state. h, i, f and g keep values across the pause.
 */
package qi;

import java.util.LinkedHashMap;

public final class y_2 extends mh.c_2 {
    public LinkedHashMap h;
    public String i;
    public Object j;
    public int l;
    public gh.b_2 f;
    public z_2 g;
    public final z_2 k;

    public y_2(z_2 owner, kh.e_2 continuation) {
        this.k = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.j = value;
        // Sign bit marks the call as a resumption.
        this.l |= Integer.MIN_VALUE;
        return z_2.a(this.k, null, this);
    }
}
