package unnamed;

/**
 * Log sinks of the ad framework (the callers also named it AdLogger). The callers build their
 * message and drop it before calling, so these take no argument and record nothing.
 */
public final class AdDebug {

    private AdDebug() {
    }

    public static void reportInit() {
    }

    public static void reportError() {
    }

    public static void w() {
    }

    public static void e() {
    }
}
