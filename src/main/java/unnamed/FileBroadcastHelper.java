/*
 * Sends a broadcast Intent that carries a Uri for a given file. The Intent's action string comes
 * from a table decoded once at class load. The static initializer fills that table from up to two
 * length-prefixed encoded blocks, read one after the other into the same array.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class FileBroadcastHelper {
    public static void broadcastFile(Context aContext, File file) {
        // The action is entry 0 of the decoded table, and Uri.fromFile builds a file-scheme Uri
        // from the file's path.
        Intent intent = new Intent(strings[0]);

        intent.setData(Uri.fromFile(file));
        // aContext is dereferenced directly, so it must be non-null.
        aContext.sendBroadcast(intent);
    }

    private static final String[] strings;

    static {
        String[] decoded = new String[8];
        java.util.Arrays.fill(decoded, ""); // the packed text is empty in this copy
        String encoded = "";
        int length = "".length();
        // Every table slot already holds a string from the fill above, so slots that no chunk
        // reaches are never null.
        char chunkLength = '-';
        int index = 0;
        int end = -1;
        boolean secondPart = false;
        // Each chunk is prefixed by its length; a second encoded block follows the first.
        while (length > 0) {
            int start = end + 1;
            // index is never reset between blocks, so the second block's strings follow the first
            // block's in the 8-slot table.
            decoded[index++] = decode(encoded.substring(start, start + chunkLength).toCharArray());
            end = start + chunkLength;
            // While chunks remain, the character right after this chunk is the next chunk's
            // length. When the first block runs out, secondPart switches to the second block with
            // an initial length of 9, and running out of that block ends the loop.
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
            chunkLength = '\t';
        }
        strings = decoded;
    }

    // Reverses a repeating seven-value XOR over the characters.
    private static String decode(char[] chars) {
        int i = 0;
        do {
            int key = 12;
            // Key 12 stays for positions 4 and 6 of each group of seven, because those cases fall
            // to default.
            switch (i % 7) {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 51;
                    break;
                case 2:
                    key = 110;
                    break;
                case 3:
                    key = 82;
                    break;
                case 5:
                    key = 49;
                    break;
                default:
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
