/*
 * Provides one shared instance, c, of the f_2 base, which starts with an empty deque.
 */
package qi;

public final class e_2 extends f_2 {
    public static final e_2 c = new e_2();
}
