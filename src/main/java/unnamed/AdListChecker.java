package unnamed;

import java.util.List;

/**
 * Network filter of the interstitial show paths.
 */
public final class AdListChecker {
    private AdListChecker() {
    }

    /**
     * True when the network may be shown: the list names it, or there is no list to filter by.
     * The callers pass the networks they ask for, e.g. [FAN] for the splash ad.
     */
    public static boolean isAllowed(List<AdNetwork> networks, AdNetwork network) {
        return networks == null || networks.isEmpty() || networks.contains(network);
    }
}
