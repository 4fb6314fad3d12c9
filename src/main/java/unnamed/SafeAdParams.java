/*
 * Loaders treat a config as SafeAdParams-enabled only when it is an instance of this class; the
 * constructor always sets its final flag to true.
 */
package unnamed;

public final class SafeAdParams extends AdOptions {
    private final boolean enabled;

    public SafeAdParams() {
        enabled = true;
    }

    public static boolean isEnabledFor(final AdDisplayConfig adDisplayConfig) {
        return (adDisplayConfig instanceof SafeAdParams) && ((SafeAdParams) adDisplayConfig).enabled;
    }
}
