/*
 * Abstract subtype of m8.b_2 with no members of its own.
 */
package r0;

public abstract class w extends m8.b_2 {}
