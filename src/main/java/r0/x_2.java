/*
 * Abstract m8.b_2 subtype adding no fields or methods at all.
 */
package r0;

public abstract class x_2 extends m8.b_2 {}
