package app.analytics;

public final class SessionTimer {
    public final long startTime = System.currentTimeMillis();
}
