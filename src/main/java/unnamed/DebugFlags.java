package unnamed;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide switches of the release build, and the items unlocked in this run.
 */
public final class DebugFlags {
    /** Store page of an app, followed by its package name. */
    public static final String SHARE_LINK_PREFIX = "https://play.google.com/store/apps/details?id=";
    /** Off in release: features that skip the rewarded ad stay off. */
    public static boolean debugMode = false;
    /** The filter screen's watermark button is hidden in release. */
    public static int watermarkVisibility = View.GONE;
    /** Digests of the items unlocked in this process. */
    public static Set<String> registeredHashes = new HashSet<>();
}
