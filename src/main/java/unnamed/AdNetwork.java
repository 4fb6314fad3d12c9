/*
 * Lists ad network choices, each carrying a display label that toString returns. parse maps a
 * constant name back to its value.
 */
package unnamed;

public enum AdNetwork {
    NONE("None"),
    NA("n/a"),
    DEFAULT("Default"),
    ADM("AdMob"),
    FAN("Facebook Audience Network"),
    DFP("DoubleClick for Publisher"),
    @Deprecated STARTAPP("StartApp"),
    @Deprecated APPNEXT("AppNext"),
    @Deprecated INMOBI("Inmobi"),
    @Deprecated MOPUB("MoPub");

    public final String label;

    AdNetwork(String label) {
        this.label = label;
    }

    /**
     * Matches the constant name, not the label, and is case-sensitive. " ADM " gives ADM after
     * trimming, while "AdMob", "adm" or null give null, because valueOf's exception is swallowed.
     */
    public static AdNetwork parse(String value) {
        if (value != null) {
            try {
                return valueOf(value.trim());
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return label;
    }
}
