/*
 * Holds one AdLoader2, built at class load, for shared use.
 */
package app.ads2;

public abstract class AdsHolder {
    public static final AdLoader2 shared = new AdLoader2();
}
