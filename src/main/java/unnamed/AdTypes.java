package unnamed;

/**
 * Constants for ad settings.
 */

public final class AdTypes {
    /**
     * Enum of supported ad networks. Tag value of each enum represents the short code of the ad network.
     */

    public enum AdNetwork {
        /**
         * Ad network Facebook.
         */
        FAN("fan"),

        /**
         * Ad network AdMob.
         */
        ADMOB("adm"),

        /**
         * Ad network DFP.
         */
        DFP("pub"),

        /**
         * Ad network : off.
         */
        OFF("off");

        /**
         * Short code that identifies the network.
         */
        public final String code;

        AdNetwork(final String code) {
            this.code = code;
        }

        /**
         * Returns the code, not the constant name, so Enum.valueOf(toString()) throws. Match on
         * code instead.
         */
        @Override
        public final String toString() {
            return code;
        }
    }


    /**
     * Enum with native ad types. Tags represents each type of native ad.
     */

    public enum NativeMode {
        /**
         * Native advanced ads.
         */
        ADVANCED("normal"),

        /**
         * Unified native ads.
         */
        UNIFIED("unified"),

        /**
         * Native Advanced off.
         */
        OFF("off");

        public final String code;

        NativeMode(final String code) {
            this.code = code;
        }

        /**
         * Same rule as AdNetwork: for example, ADVANCED prints "normal".
         */
        @Override
        public final String toString() {
            return code;
        }
    }

}
