/*
 * Loads a JSON config by passing two entries of a string table, built once in the static block,
 * and the package name to ConfigReader.read. Any failure, including text that is not JSON, is
 * printed and gives null, so callers must handle a null result.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class RemoteConfigLoader {

    private static final String[] strings;

    static {
        String[] decoded = new String[6];
        java.util.Arrays.fill(decoded, ""); // the packed text is empty in this copy
        String encoded = "";
        int length = "".length();
        char chunkLength = ')';
        int index = 0;
        int end = -1;
        boolean secondPart = false;
        // Each chunk is prefixed by its length; a second encoded block follows the first.
        while (length > 0) {
            int start = end + 1;
            decoded[index++] = decode(encoded.substring(start, start + chunkLength).toCharArray());
            end = start + chunkLength;
            if (end < length) {
                chunkLength = encoded.charAt(end);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            encoded = "";
            length = "".length();
            end = -1;
            chunkLength = '*';
        }
        strings = decoded;
    }

    public static JSONObject loadConfig(final Context context) {
        try {
            String jsonText = ConfigReader.read(context, strings[3], strings[1], context.getPackageName());
            if (jsonText == null)
                return null;
            return new JSONObject(jsonText);
        } catch (final Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    // Reverses a repeating seven-value XOR over the characters.
    private static String decode(char[] chars) {
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 7;
                    break;
                case 3:
                    key = 2;
                    break;
                case 4:
                    key = 127;
                    break;
                case 5:
                    key = 15;
                    break;
                default:
                    key = 19;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        // Interning returns the single shared instance of each decoded string.
        return new String(chars).intern();
    }

    /**
     * These read the table, so they must stay below the static block: static initialisers run in
     * text order, and placed earlier they would see a null array.
     */
    private static final String spareString = strings[4];
    private static final String reserveString = strings[5];
    private static final String extraString = strings[2];
}
