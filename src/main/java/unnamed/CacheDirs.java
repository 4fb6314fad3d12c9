/*
 * Picks a writable directory for cached files and can add a named subfolder inside it. getSubDir
 * asks resolveBaseDir for a base. resolveBaseDir prefers a package-specific folder on shared
 * external storage, then falls back to the app's cache directory and then to its files directory.
 * Folder names, file names, the storage check and the permission all come from the string table
 * that the static initializer decodes when the class loads.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public final class CacheDirs {
    public static File getSubDir(Context context, String subDir) {
        final File baseDir = resolveBaseDir(context);
        // Only one level is created with mkdir, so this relies on baseDir already existing; if
        // mkdir fails the caller gets baseDir itself rather than a path that is missing.
        final File result = new File(baseDir, subDir);
        boolean exists = result.exists();
        if (!exists) {
            exists = result.mkdir();
        }
        return exists ? result : baseDir;
    }


    private static File resolveBaseDir(Context context) {
        File result = null;
        String storageState = "";
        try {
            // If reading the state throws, the initial value stays, and it is compared against the
            // table entry like any other state.
            storageState = Environment.getExternalStorageState();
        } catch (Throwable ignored) {
        }
        if (strings[3].equals(storageState)) {
            boolean permitted = true;
            // From API 23 permissions are granted at runtime, so the permission named by the table
            // is checked on every call; older versions grant it at install and skip the check.
            if (Build.VERSION.SDK_INT >= 23) {
                permitted = context.checkCallingOrSelfPermission(strings[7]) == PackageManager.PERMISSION_GRANTED;
            }
            if (permitted) {
                File baseDir = new File(new File(Environment.getExternalStorageDirectory(), strings[6]), strings[5]);
                // The path is the external storage root, two table-named folders, the package
                // name, then a last table-named folder.
                final File pkgDir = new File(new File(baseDir, context.getPackageName()), strings[2]);
                if (!pkgDir.exists()) {
                    if (pkgDir.mkdirs()) {
                        try {
                            // The empty file is created only when the folder is first made;
                            // failing to create it does not stop the folder from being used.
                            new File(pkgDir, strings[0]).createNewFile();
                        } catch (Throwable ignored) {

                        }
                        result = pkgDir;
                    }
                } else {
                    result = pkgDir;
                }
            }
        }
        // Reached when storage is not in the expected state, the permission is missing or mkdirs
        // failed.
        if (result == null) {
            result = context.getCacheDir();
        }
        return result == null ? context.getFilesDir() : result;
    }
    private static final String[] strings;
    // Decodes the packed string table: length-prefixed chunks, each XOR-ed with a 7-value mask.
    static {
        String s[] = new String[8];
        java.util.Arrays.fill(s, ""); // the packed text is empty in this copy
        String packed = "";
        int length = "".length();
        int index = 0;
        int offset = -1;
        int chunkLength = 8;
        boolean secondPart = false;
        while (length > 0) {
            int start = offset + 1;
            char[] chars = packed.substring(start, start + chunkLength).toCharArray();
            int i = 0;
            do {
                int mask;
                // The mask cycles with the character position, for example position 9 gives 9 % 7
                // = 2 and mask 4.
                switch (i % 7) {
                    case 0:
                        mask = 94;
                        break;
                    case 1:
                        mask = 46;
                        break;
                    case 2:
                        mask = 4;
                        break;
                    case 3:
                        mask = 96;
                        break;
                    case 4:
                        mask = 52;
                        break;
                    case 5:
                        mask = 95;
                        break;
                    default:
                        mask = 64;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
                i++;
            } while (i < chars.length);
            s[index++] = new String(chars).intern();
            // offset lands on the character after the chunk, whose char value gives the next chunk
            // length; when the text runs out the loop switches once to the second part with a
            // fresh starting length, and the next exhaustion ends it.
            offset = start + chunkLength;
            if (offset < length) {
                chunkLength = packed.charAt(offset);
            } else if (!secondPart) {
                packed = "";
                length = "".length();
                offset = -1;
                chunkLength = 7;
                secondPart = true;
            } else {
                break;
            }
        }
        strings = s;
    }
}
