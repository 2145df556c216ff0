/*
 * Abstract subtype of m8.b_2 that declares no members itself.
 */
package r0;

public abstract class v_2 extends m8.b_2 {}
