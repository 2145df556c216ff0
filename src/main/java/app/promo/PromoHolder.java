/*
 * Holds the single PromoDispatcher that PromoDispatcher.defaultInstance refers to, created when
 * this class initializes.
 */
package app.promo;

public abstract class PromoHolder {
    public static final PromoDispatcher INSTANCE = new PromoDispatcher();
}
