/*
 * Abstract subtype of m8.b_2 adding no fields or methods.
 */
package r0;

public abstract class t_2 extends m8.b_2 {}
