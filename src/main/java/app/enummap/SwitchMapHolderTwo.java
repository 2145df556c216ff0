/*
 * An empty abstract class: it declares no members and cannot be instantiated.
 */
package app.enummap;

public abstract class SwitchMapHolderTwo {}
