/*
 * Base type holding a Kotlin ArrayDeque, created empty for each instance, and an int field b that
 * starts at zero.
 */
package qi;

public abstract class f_2 {
    public final kotlin.collections.ArrayDeque a;
    public int b;

    public f_2() {
        this.a = new kotlin.collections.ArrayDeque();
    }
}
