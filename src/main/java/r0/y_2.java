/*
 * Abstract subtype of m8.b_2 that declares no own members.
 */
package r0;

public abstract class y_2 extends m8.b_2 {}
