/*
 * Null-tolerant string helpers plus HTML parsing, hashing and stream reading. The comparison
 * helpers return false rather than throw when the text is null. digest and readStream take their
 * algorithm, charset and format from the string table decoded in the static initializer.
 * readStream closes both its reader and the stream it was given.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class Strings {
    public static boolean isBlank(String text) {
        // trim removes leading and trailing characters at or below a space, so null, empty and
        // whitespace-only text all count as blank.
        return text == null || text.trim().isEmpty();
    }


    public static boolean contains(String text, CharSequence sequence) {
        return text != null && text.contains(sequence);
    }


    public static boolean startsWith(String text, String prefix) {
        return text != null && text.startsWith(prefix);
    }


    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 a mode flag is required; legacy mode matches the parsing of the older
            // single-argument call.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }


    /**
     * Two nulls are not equal here, unlike Objects.equals.
     */
    public static boolean equalsSafe(String first, String second) {
        return first != null && second != null && first.equals(second);
    }


    public static String digest(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance(strings[8]);
            digest.update(string.getBytes(strings[1]));
            // BigInteger with sign 1 reads the digest bytes as a non-negative number, so a high
            // leading byte is never taken as a minus sign before formatting.
            return String.format(strings[6], new BigInteger(1, digest.digest()));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Any failure, such as an unknown algorithm or charset, falls back to the decimal hash
        // code of the input.
        return String.valueOf(string.hashCode());
    }


    public static String readStream(InputStream stream) {
        final boolean enabled = ParseUtils.enabled;
        final char[] buffer = new char[8192];
        final StringBuilder builder = new StringBuilder();
        Reader reader = null;
        try {
            reader = new InputStreamReader(stream, strings[5]);
            // reader.read returns how many chars it read, at most the 8192 buffer size, or -1 at
            // end of stream; the ParseUtils flag only chooses which of the two loops appends each
            // chunk.
            int read = reader.read(buffer);
            if (!enabled) {
                if (read != -1) {
                    while (true) {
                        builder.append(buffer, 0, read);
                        read = reader.read(buffer);
                        if (read == -1) {
                            break;
                        }
                    }
                }
            } else {
                while (true) {
                    builder.append(buffer, 0, read);
                    read = reader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // Closing happens in finally, so both are released on success and on a read error;
            // after an error the text read so far is returned.
            StreamUtils.closeQuietly(reader);
            StreamUtils.closeQuietly(stream);
        }
        return builder.toString();
    }
    private static final String[] strings;
    // Decodes the packed string table: length-prefixed chunks, each XOR-ed with a 7-value mask.
    static {
        String s[] = new String[9];
        java.util.Arrays.fill(s, ""); // the packed text is empty in this copy
        String packed = "";
        int length = "".length();
        int index = 0;
        int offset = -1;
        int chunkLength = 6;
        boolean secondPart = false;
        while (length > 0) {
            int start = offset + 1;
            char[] chars = packed.substring(start, start + chunkLength).toCharArray();
            int i = 0;
            do {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 26;
                        break;
                    case 1:
                        mask = 126;
                        break;
                    case 2:
                        mask = 7;
                        break;
                    case 3:
                        mask = 101;
                        break;
                    case 4:
                        mask = 56;
                        break;
                    case 5:
                        mask = 5;
                        break;
                    default:
                        mask = 66;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
                i++;
            } while (i < chars.length);
            s[index++] = new String(chars).intern();
            offset = start + chunkLength;
            if (offset < length) {
                // Each chunk's length is the char value just after the previous chunk, and each
                // position's mask is chosen by position % 7, so for example position 8 uses mask
                // 126.
                chunkLength = packed.charAt(offset);
            } else if (!secondPart) {
                packed = "";
                length = "".length();
                offset = -1;
                chunkLength = 32;
                secondPart = true;
            } else {
                break;
            }
        }
        strings = s;
    }
}
