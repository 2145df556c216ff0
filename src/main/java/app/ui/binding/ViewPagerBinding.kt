/*
 * Lets code refer to PagerBinding as ViewPagerBinding; both names denote one class, so its inflate
 * and bind apply unchanged.
 */
package app.ui.binding

typealias ViewPagerBinding = PagerBinding
