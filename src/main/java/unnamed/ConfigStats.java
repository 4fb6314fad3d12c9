package unnamed;

/**
 * Opaque counter flag of the remote config; it stays 0, so releases of a parsed config are not
 * counted.
 */
public final class ConfigStats {
    public static int countReleases;

    private ConfigStats() {
    }
}
