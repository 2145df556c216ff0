/*
 * Abstract m8.b_2 subtype with an empty body and no members.
 */
package r0;

public abstract class u_2 extends m8.b_2 {}
