/*
 * Small null-aware comparison and emptiness helpers, one of which picks its equality rule by SDK
 * level.
 */
package unnamed;

import android.os.Build;

import java.util.List;

public final class ObjectUtils {

    private static final String LOOKUP_KEY = decode("");

    /**
     * 按位置与固定的七位序列异或还原字符串
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 56;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 41;
                    break;
                case 4:
                    key = 97;
                    break;
                case 5:
                    key = 92;
                    break;
                default:
                    key = 40;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public static void requireNonNull(Object obj, String message) {
        // Throws with the given message only for null; otherwise it returns with no effect.
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }


    public static boolean isEqualOrEquals(Object o1, Object o2) {
        // On SDK 19 and above this is a null-safe equals, so two nulls match. Below 19 it compares
        // references only and two nulls do not match, so two distinct but equal strings give false
        // there.
        if (Build.VERSION.SDK_INT >= 19) {
            if (o1 == o2) {
                return true;
            } else if (o1 == null) {
                return false;
            } else {
                return o1.equals(o2);
            }
        } else {
            return o1 != null && o2 != null && o1 == o2;
        }
    }

    public static boolean equalsNonNull(final String str1, final String str2) {
        // Returns false when either argument is null, so two nulls are unequal here, unlike
        // isEqualOrEquals on SDK 19 and above.
        if (str1 != null && str2 != null) {
            return str1.equals(str2);
        }
        return false;
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean equalsIgnoreCaseNonNull(String str1, String str2) {
        // Same null rule as equalsNonNull, but the strings are compared without regard to case.
        if (str1 != null && str2 != null) {
            return str1.equalsIgnoreCase(str2);
        }
        return false;
    }
}
