package unnamed;

/**
 * Slider helpers for the lookup filter.
 */
public final class LookupUtils {
    /**
     * Slider 0..100 to table strength 0..2, as the filter tab maps an item's intensity: 50 gives 1,
     * the table as it is.
     */
    public static void setIntensity(LookupFilter filter, int progress) {
        filter.setIntensity(ParseUtils.interpolate(progress, 0.0f, 2.0f));
    }

    /**
     * Takes the table off the picture: with strength 0 the filter draws the image unchanged. The
     * table stays loaded, so the slider can bring it back.
     */
    public static void reset(LookupFilter filter) {
        filter.setIntensity(0.0f);
    }
}
