/*
 * Changes platform runtime behaviour through reflection, with every class, method and field name
 * taken from the string table that the static initializer decodes. relaxStrictMode calls a named
 * StrictMode method on API 24 and later and may replace the VM policy. invokeHiddenMethod calls a
 * superclass method on an instance held in a static field, and raiseHiddenLimit writes a static
 * field. Each call is independent and catches its own failures.
 */
package unnamed;

import android.os.Build;
import android.os.StrictMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionTweaks {
    public static void relaxStrictMode() {
        final boolean enabled = ParseUtils.enabled;
        if (Build.VERSION.SDK_INT >= 24) {
            boolean result = false;
            try {
                // getMethod finds only public methods, including inherited ones, and the call is
                // made with a null receiver, so the method must be static and take no arguments.
                final Method m = StrictMode.class.getMethod(strings[5]);
                if (m != null) {
                    m.setAccessible(true);
                    m.invoke(null);
                    result = true;
                }
            } catch (Throwable ignored) {

            }
            // The VM policy is reset when the named call failed, and also whenever the ParseUtils
            // flag is set, even after a successful call.
            if (!result || enabled) {
                resetVmPolicy();
            }
        }
    }


    private static void resetVmPolicy() {
        try {
            // A builder with nothing enabled yields a policy with no checks and no penalties.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        } catch (Throwable ignored) {

        }
    }


    public static void invokeHiddenMethod() {
        try {
            Class<?> targetClass = Class.forName(strings[2]);
            // The method is looked up on the superclass because getDeclaredMethod sees only
            // members declared directly on the class it is called on, while the receiver comes
            // from a static field on the class itself.
            Method method = targetClass.getSuperclass().getDeclaredMethod(strings[3]);
            method.setAccessible(true);
            Field instanceField = targetClass.getDeclaredField(strings[1]);
            instanceField.setAccessible(true);
            final Object instance = instanceField.get(null);
            method.invoke(instance);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    public static void raiseHiddenLimit() {
        try {
            Class<?> targetClass = Class.forName(strings[4]);
            final Field field = targetClass.getDeclaredField(strings[0]);
            field.setAccessible(true);
            // The value is boxed as a Long, so Field.set succeeds only for a long or Long field or
            // a wider primitive such as float or double; other field types throw and end up in the
            // catch.
            field.set(null, 20000000000L);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private static final String[] strings;
    // Decodes the packed string table: length-prefixed chunks, each XOR-ed with a 7-value mask.
    static {
        String s[] = new String[6];
        java.util.Arrays.fill(s, ""); // the packed text is empty in this copy
        String packed = "";
        int length = "".length();
        int index = 0;
        int offset = -1;
        int chunkLength = 18;
        boolean secondPart = false;
        while (length > 0) {
            int start = offset + 1;
            char[] chars = packed.substring(start, start + chunkLength).toCharArray();
            int i = 0;
            do {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 51;
                        break;
                    case 1:
                        mask = 69;
                        break;
                    case 2:
                        mask = 62;
                        break;
                    case 3:
                        mask = 57;
                        break;
                    case 4:
                        mask = 87;
                        break;
                    case 5:
                        mask = 47;
                        break;
                    default:
                        mask = 92;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
                i++;
            } while (i < chars.length);
            s[index++] = new String(chars).intern();
            offset = start + chunkLength;
            if (offset < length) {
                chunkLength = packed.charAt(offset);
            } else if (!secondPart) {
                packed = "";
                length = "".length();
                offset = -1;
                chunkLength = 17;
                secondPart = true;
            } else {
                break;
            }
        }
        strings = s;
    }
}
