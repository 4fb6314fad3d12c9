/*
 * Holds string settings parsed from one raw text and read back through typed getters that take
 * defaults. The constructor parses at once: a JSON object's keys and values become trimmed
 * entries. If JSON parsing throws, the text is instead split on a separator into key=value pieces.
 * Entries live in a ConcurrentHashMap, and getInt and getBoolean pass the stored text and the
 * caller's default to ParseUtils for conversion.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class KeyValueConfig {
    /**
     * Decoded once at class load and used as the regular expression for splitting non-JSON text.
     */
    private static final String separator = decode("".toCharArray());
    
    public String raw;
    public Map<String, String> values = new ConcurrentHashMap<>();
    /**
     * Static and shared. When it is nonzero, each new instance bumps AdRecyclerAdapter.counter,
     * and parseRaw enters its loops without first checking for a next element.
     */
    public static int flag;
    /**
     * Opaque counter of released configs; it stays 0 while ConfigStats.countReleases is 0.
     */
    public static int releaseCount;

    public KeyValueConfig(String raw) {
        this.raw = raw;
        parseRaw();
        if (flag != 0x0) AdRecyclerAdapter.counter++;
    }

    private void parseRaw() {
        int flag = KeyValueConfig.flag;
        // When Strings.isBlank reports the raw text blank, values stays empty.
        if (!Strings.isBlank(this.raw)) {

            try {
                JSONObject object = new JSONObject(raw);
                Iterator<String> keys = object.keys();
                // With flag 0, an empty object such as {} skips the loop. Otherwise each key is
                // trimmed and optString gives its value as text, so {"a":" 1"} stores a -> 1.
                if (flag != 0x0 || keys.hasNext()) {
                    do {
                        String key = keys.next().trim();
                        values.put(key, object.optString(key).trim());
                    } while (keys.hasNext());
                }

            } catch (Throwable ignored) {
                // Any JSON failure lands here, including plain text. Each piece is split at its
                // first '=' only, so a=b=c gives key a and value b=c, a= stores an empty value,
                // and a piece without '=' is dropped.
                String[] features = this.raw.split(separator);

                int i = 0, len = features.length;
                if (flag != 0x0 || i < len) {
                    do {
                        String feature = features[i];
                        String[] keyValue = feature.split("=", 0x2);
                        if (keyValue.length == 0x2) {
                            this.values.put(keyValue[0].trim(), keyValue[1].trim());
                        }
                    } while (++i < len);
                }

            }
        }
    }


    public final String getString(String key, String defaultValue) {
        // containsKey is checked first, so a stored empty string is returned as it is rather than
        // replaced by defaultValue.
        if (key != null && values != null && values.containsKey(key)) {
            return this.values.get(key);
        }

        return defaultValue;
    }


    public final int getInt(String key, int defaultValue) {
        // A missing key reaches ParseUtils.parseIntOr as null, together with the caller's default.
        String value = this.getString(key, null);
        int result = ParseUtils.parseIntOr(value, defaultValue);

        return result;
    }


    public final boolean getBoolean(String key, boolean defaultValue) {
        String value = this.getString(key, null);
        boolean result = ParseUtils.parseBooleanOr(value, defaultValue);

        return result;
    }

    // Reverses a repeating seven-value XOR over the characters.
    private static String decode(char[] chars) {
        if (chars.length == 0) return ""; // the packed text is empty in this copy
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 35;
                    break;
                case 1:
                    key = 78;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 51;
                    break;
                case 4:
                    key = 89;
                    break;
                case 5:
                    key = 63;
                    break;
                default:
                    key = 122;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
