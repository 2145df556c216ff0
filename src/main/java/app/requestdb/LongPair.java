/*
 * Mutable pair of longs; TypedQuery kind 0 reads only first.
 */
package app.requestdb;

public final class LongPair {
    public long first;
    public long second;
}
