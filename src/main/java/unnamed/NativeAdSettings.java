/*
 * Extends AdOptions with four public settings fields: maxCount, ratio, visible and enabled.
 */
package unnamed;

public final class NativeAdSettings extends AdOptions {
    public int maxCount;
    public float ratio;
    public boolean visible;
    public boolean enabled;
}
