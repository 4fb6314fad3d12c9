/*
 * Keeps one process-wide pair of ordered ad network lists, native and interstitial, which callers
 * walk round-robin by index through getAdAt. The load methods fill them from comma-separated
 * preference strings via readPriorityList, with a two-step fallback: first the NATIVE_AD_PRIORITY
 * or INTERS_AD_PRIORITY preference, then the KEY_DEFAULT_* preference, then the static default
 * string. Each list is read and replaced only while holding its own lock. Until a load succeeds,
 * getAdAt returns DEFAULT. adCounters holds per-placement counts keyed by buildKey.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdPriorityManager {

    /**
     * Last-resort fallback strings, used only when neither preference for a list is set; set them
     * before loading.
     */
    public static String defaultNativePriority = "";
    public static String defaultInterstitialPriority = "";
    /**
     * Created on the first getInstance call, under the class lock.
     */
    private static AdPriorityManager instance;

    private final List<AdNetwork> nativePriorityList = new ArrayList<>();
    private final List<AdNetwork> interstitialPriorityList = new ArrayList<>();
    /**
     * Keys must come from buildKey so getCounter and removeCounter find them.
     */
    public final Map<String, Integer> adCounters = new ConcurrentHashMap<>();

    private AdPriorityManager() {
    }

    public static AdPriorityManager getInstance() {
        synchronized (AdPriorityManager.class) {
            if (instance == null) {
                instance = new AdPriorityManager();
            }
        }
        return instance;
    }

    /**
     * Convert from list to string
     *
     * @param list The AdNetwork list
     * @return comma string
     */
    public static String joinNames(List<AdNetwork> list) {
        // Null entries are skipped and every name is followed by a comma, so [ADM, FAN] gives
        // "ADM,FAN," and a null or empty list gives "".
        final StringBuilder builder = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            for (final AdNetwork adNetwork : list) {
                if (adNetwork != null) {
                    builder.append(adNetwork.name()).append(",");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Load native ad priority
     *
     * @param context        The context
     */
    public final void loadNativePriority(Context context) {
        ArrayList<AdNetwork> priorityList =
                readPriorityList(context, "NATIVE_AD_PRIORITY",
                        AdPreferences.getString(context, "KEY_DEFAULT_NATIVE_AD", defaultNativePriority));

        // An empty parse result keeps the previous list, so a blank or unrecognized preference
        // never wipes a working list.
        if (priorityList.size() > 0) {
            try {
                synchronized (nativePriorityList) {
                    nativePriorityList.clear();
                    nativePriorityList.addAll(priorityList);
                }
            } catch (final Throwable ignored) {
            }
        }
    }

    /**
     * Load interstitial ad priority
     *
     * @param context        The context
     * @param excludePattern Ignore this AdNetworks
     */
    public final void loadInterstitialPriority(Context context, List<AdNetwork> excludePattern) {
        final ArrayList<AdNetwork> priorityList = readPriorityList(context, "INTERS_AD_PRIORITY",
                AdPreferences.getString(context, "KEY_DEFAULT_INTERS_AD", defaultInterstitialPriority));

        if (priorityList.size() > 0) {
            try {
                synchronized (interstitialPriorityList) {
                    interstitialPriorityList.clear();
                    // addAll is true here because priorityList is non-empty; removeAll drops every
                    // occurrence, so parsed [ADM, FAN, ADM] with exclude [ADM] leaves [FAN], and
                    // excluding everything leaves an empty list for which getAdAt returns DEFAULT.
                    if (interstitialPriorityList.addAll(priorityList) && excludePattern != null && !excludePattern.isEmpty()) {
                        interstitialPriorityList.removeAll(excludePattern);
                    }
                }
            } catch (final Throwable ignored) {
            }
        }
    }

    /**
     * Reads the config but never touches the stored lists. The result is a new, modifiable list.
     */
    public static List<AdNetwork> getAdPriorities(final Context appContext) {
        final String defaultNative = AdPreferences.getString(appContext, "KEY_DEFAULT_NATIVE_AD", defaultNativePriority);
        final String defaultInters = AdPreferences.getString(appContext, "KEY_DEFAULT_INTERS_AD", defaultInterstitialPriority);

        final List<AdNetwork> nativeAdPriorityList =
                readPriorityList(appContext, "NATIVE_AD_PRIORITY", defaultNative);

        final List<AdNetwork> interstitialAdPriorityList =
                readPriorityList(appContext, "INTERS_AD_PRIORITY", defaultInters);

        // The result always starts with ADM, FAN, DFP; networks from the native and then the
        // interstitial strings that are not yet present are appended in the order first seen.
        final List<AdNetwork> adPriorityList =
                new ArrayList<>(Arrays.asList(AdNetwork.ADM, AdNetwork.FAN, AdNetwork.DFP));

        mergePriorities(adPriorityList, nativeAdPriorityList);
        mergePriorities(adPriorityList, interstitialAdPriorityList);

        return adPriorityList;
    }


    /**
     * Clearing the extra list afterwards is harmless here because both calls pass the fresh lists
     * from readPriorityList, not the stored ones.
     */
    private static void mergePriorities(final List<AdNetwork> mainAdPriority, final List<AdNetwork> extraAdPriority) {
        if (extraAdPriority != null && !extraAdPriority.isEmpty()) {
            for (final AdNetwork network : extraAdPriority) {
                if (network != null) {
                    try {
                        if (!mainAdPriority.contains(network)) {
                            mainAdPriority.add(network);
                        }
                    } catch (final Throwable ignored) {
                    }
                }
            }
            extraAdPriority.clear();
        }
    }

    /**
     * Parse string to list of AdNetworks
     *
     * @param context     The context
     * @param prefKey     Setting key
     * @param defaultList Comma separated list
     * @return list of AdNetworks
     */
    private static ArrayList<AdNetwork> readPriorityList(Context context, String prefKey, String defaultList) {
        final ArrayList<AdNetwork> priorityList = new ArrayList<>();

        final String priorityName = AdPreferences.getString(context, prefKey, defaultList);
        if (!Strings.isBlank(priorityName)) {
            // The whole string is upper-cased before splitting, so "adm,fan" yields tokens "ADM"
            // and "FAN". Tokens that parse to null, NONE or DEFAULT are dropped, duplicates are
            // kept, and a blank string gives an empty list.
            final String adNames = priorityName.toUpperCase();
            try {
                final String[] array = adNames.split(",");
                if (array.length > 0) {
                    for (String name : array) {
                        final AdNetwork adNetwork = AdNetwork.parse(name);
                        if (adNetwork != null && AdNetwork.NONE != adNetwork && AdNetwork.DEFAULT != adNetwork) {
                            priorityList.add(adNetwork);
                        }
                    }
                }
            } catch (final Throwable ex) {
                ex.printStackTrace();
            }
        }
        return priorityList;
    }

    /**
     * Get AdNetwork priority index
     *
     * @param index          Required ad priority id [0] or [1] ...
     * @param interstitialAd true if required InterstitialPriorityList
     * @return The AdNetwork
     */
    public final AdNetwork getAdAt(int index, boolean interstitialAd) {
        if (index >= 0) {
            if (interstitialAd) {
                synchronized (interstitialPriorityList) {
                    final int priorityCount = interstitialPriorityList.size();
                    if (priorityCount > 0) {
                        // The index wraps around the list, so with three entries index 4 selects 4
                        // % 3 = 1, the second entry; a negative index or an empty list falls
                        // through to DEFAULT.
                        index = index % priorityCount;
                        return interstitialPriorityList.get(index);
                    }
                }
            } else {
                synchronized (nativePriorityList) {
                    final int priorityCount = nativePriorityList.size();
                    if (priorityCount > 0) {
                        index = index % priorityCount;
                        return nativePriorityList.get(index);
                    }
                }
            }
        }
        return AdNetwork.DEFAULT;
    }

    public final int getAdCount(boolean interstitialAd) {
        if (interstitialAd) {
            synchronized (interstitialPriorityList) {
                return interstitialPriorityList.size();
            }
        }
        synchronized (nativePriorityList) {
            return nativePriorityList.size();
        }
    }

    /**
     * Generates the key of placement and AdNetwork
     *
     * @param adId   The ad id 1, 2...
     * @param ad     The AdNetwork type
     * @return       Returns the generated key
     */
    public static String buildKey(int adId, AdNetwork ad) {
        // Combines the ad id with the network's enum ordinal, e.g. id 2 and a network of ordinal 1
        // give "2_1"; a null network throws NullPointerException.
        return adId + ("_") + ad.ordinal();
    }

    /**
     * Get the ad counter
     * @param adId   The ad id
     * @param ad     The AdNetwork type
     * @return       The stored count, 0 if none
     */
    public final int getCounter(int adId, AdNetwork ad) {
        // A missing key gives 0, and the NullPointerException from a null network is caught and
        // also gives 0.
        try {
            final String key = buildKey(adId, ad);
            final Integer count = adCounters.get(key);
            return count != null ? count : 0;
        } catch (final Throwable ignored) {
        }
        return 0;
    }

    /**
     * Clear the ad counter
     * @param adId   The ad id
     * @param ad     The AdNetwork type
     */
    public final void removeCounter(int adId, AdNetwork ad) {
        try {
            adCounters.remove(buildKey(adId, ad));
        } catch (final Throwable ignored) {
        }
    }
}
