package app.home;

public final class HomeBannerConfig extends com.facebook.appevents.j_2 {
}
