package unnamed;

/**
 * Slot config that also names the ad size to ask of each network. A null size hands the slot
 * back to the display's own chain for that network.
 */
public class AdLayout extends AdSlotConfig {
    private final Sizes sizes;

    public AdLayout(AdSlotConfig.Builder builder, Sizes sizes) {
        super(builder);
        this.sizes = sizes;
    }

    public final Sizes getConfig() {
        return sizes;
    }

    public enum FanSize {
        BANNER_HEIGHT_50, BANNER_HEIGHT_90, RECTANGLE_HEIGHT_250, NATIVE_LARGE, NATIVE_MEDIUM, NATIVE_SMALL
    }

    public enum AdmSize {
        MEDIUM_RECTANGLE, LARGE_BANNER, FLUID, NATIVE_LARGE, NATIVE_MEDIUM, NATIVE_SMALL
    }

    public enum DfpSize {
        SMART_BANNER, MEDIUM_RECTANGLE, LARGE_BANNER, NATIVE_STYLE, NATIVE_LARGE, NATIVE_MEDIUM, NATIVE_SMALL
    }

    public static final class Sizes {
        public final FanSize fanSize;
        public final AdmSize admSize;
        public final DfpSize dfpSize;

        public Sizes(FanSize fanSize, AdmSize admSize, DfpSize dfpSize) {
            this.fanSize = fanSize;
            this.admSize = admSize;
            this.dfpSize = dfpSize;
        }
    }
}
