/*
 * Empty listener object handed to the banner loader as its AdShowListener.
 */
package app.home;

public final class HomeBannerConfig implements adshow.AdShowListener {
}
