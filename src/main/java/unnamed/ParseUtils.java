/*
 * Lenient parsers with defaults, a percentage interpolation, and a shared switch for other
 * helpers.
 */
package unnamed;

public final class ParseUtils {

    /**
     * Public and mutable; ConnectivityUtils and PackageUtils read it at call time to pick fallback
     * paths.
     */
    public static boolean enabled = false;

    public static float interpolate(float param1, float param2, float param3) {
        // param1 is a percentage from param2 toward param3: 50, 10, 30 gives 20 * 50 / 100 + 10 =
        // 20.
        return (param3 - param2) * param1 / 100.0F + param2;
    }

    public static int parseIntOr(String str, int def) {
        if (str != null) {
            if (str.length() > 0) {
                try {
                    // Input is trimmed, so " 42 " gives 42; a blank string trims to empty, fails,
                    // and returns def.
                    return Integer.parseInt(str.trim());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return def;
    }

    /**
     * 从String中尝试获取Long值；若无法转换则返回为默认值
     *
     * @param str 原始字符串
     * @param def 默认值
     */

    @SuppressWarnings("unused")
    public static long parseLongOr(String str, long def) {
        if (str != null) {
            if (str.length() > 0) {
                try {
                    return Long.parseLong(str.trim());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return def;
    }

    @SuppressWarnings("unused")
    public static boolean parseBooleanOr(String number, boolean defaultValue) {
        if (number != null) {
            if (number.length() > 0) {
                try {
                    // Boolean.parseBoolean gives true only for "true" in any case, so other
                    // non-empty text returns false, not defaultValue.
                    return Boolean.parseBoolean(number.trim());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return defaultValue;
    }
}
