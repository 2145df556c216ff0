/*
 * Abstract subtype of m8.b_2 that declares no members of its own.
 */
package r0;

public abstract class s_2 extends m8.b_2 {}
