/*
 * Opens store, browser and app-details screens, and reads version and install data through
 * PackageManager. URI prefixes, actions and component names come from LOOKUP_STRINGS, which the
 * static block fills by unpacking and XOR-decoding packed text. Launches fall back in a chain:
 * openMarketPage goes to openUrl, then to openStoreLink, which picks a component via
 * setStoreClassName and finally setDefaultMarketComponent. Errors are logged rather than thrown,
 * and readers return a default.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public final class PackageUtils {

    /**
     * Methods read fixed indexes 0 to 18, so the order of chunks in the packed text decides which
     * string each call gets.
     */
    private static final String[] LOOKUP_STRINGS = new String[19];

    static {
        java.util.Arrays.fill(LOOKUP_STRINGS, ""); // the packed text is empty in this copy
        // The second block is written from the index the first returned, so the calls must run in
        // this order and together fill at most 19 slots.
        int index = unpack("", '0', 0);
        unpack("", '\u001a', index);
    }

    /**
     * 拆分一段打包的字符串：第一段长度由参数给出，之后每段前一个字符为其长度
     */
    private static int unpack(String packed, char firstLength, int index) {
        // Worked example: with firstLength 2 and packed text "ab", then a char of value 3, then
        // "cde", the loop stores decode("ab") and decode("cde") at index and index+1 and returns
        // index+2. An empty packed string stores nothing and returns index unchanged.
        int length = packed.length();
        int start = 0;
        int chunkLength = firstLength;
        if (length == 0) return index;
        while (true) {
            LOOKUP_STRINGS[index++] = decode(packed.substring(start, start + chunkLength));
            int next = start + chunkLength;
            if (next >= length) {
                return index;
            }
            chunkLength = packed.charAt(next);
            start = next + 1;
        }
    }

    /**
     * 按位置与固定的七位序列异或还原字符串
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 124;
                    break;
                case 1:
                    key = 98;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 2;
                    break;
                case 4:
                    key = 56;
                    break;
                case 5:
                    key = 84;
                    break;
                default:
                    key = 21;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public static void openMarketPage(Context context, String packageName) {
        // If this intent fails to start, the same package is retried through openUrl as a URL
        // built from a different prefix.
        try {
            Intent intent = new Intent(LOOKUP_STRINGS[16], Uri.parse(LOOKUP_STRINGS[6] + packageName));
            // NEW_TASK is required when context is not an Activity; CLEAR_TASK also clears the
            // task the activity starts in.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            openUrl(context, LOOKUP_STRINGS[2] + packageName);
        }
    }

    public static int getAppVersionCode(Context context) {
        return getPackageVersionCode(context, context.getPackageName());
    }

    public static String getPackageVersionName(Context context, String packageName, String def) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // def covers a missing package or a failed lookup; a found package may still give a null
        // versionName.
        return def;
    }

    private static void setStoreClassName(Context context, Intent intent) {
        try {
            // getPackageInfo throws when the probed package is absent, which moves control to the
            // next candidate; a successful probe sets an explicit class on the intent.
            context.getPackageManager().getPackageInfo(LOOKUP_STRINGS[18], PackageManager.GET_ACTIVITIES);
            intent.setClassName(LOOKUP_STRINGS[9], LOOKUP_STRINGS[7]);
        } catch (Throwable e0) {
            try {
                context.getPackageManager().getPackageInfo(LOOKUP_STRINGS[3], PackageManager.GET_ACTIVITIES);
                intent.setClassName(LOOKUP_STRINGS[15], LOOKUP_STRINGS[11]);
                intent.putExtra(LOOKUP_STRINGS[1], LOOKUP_STRINGS[15]);
            } catch (Throwable e1) {
                // When neither candidate is installed, a component is chosen from the resolved
                // activities instead.
                setDefaultMarketComponent(context, intent);
            }
        }
    }

    private static void setDefaultMarketComponent(Context context, Intent intent) {
        boolean enabled = ParseUtils.enabled;
        try {
            Intent mainIntent = new Intent(LOOKUP_STRINGS[13]);
            mainIntent.addCategory(LOOKUP_STRINGS[5]);
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(mainIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // A null or empty result leaves the intent's component unchanged.
            if (resolveInfoList == null || resolveInfoList.isEmpty()) {
                return;
            }
            // With ParseUtils.enabled false, the first non-null entry is used and the loop stops.
            // With it true, every entry is visited and the last non-null one wins.
            for (ResolveInfo info : resolveInfoList) {
                if (info != null) {
                    intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                    if (!enabled) {
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(LOOKUP_STRINGS[16], Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            // A URL that fails to start is retried by openStoreLink with another action and an
            // explicit component.
            openStoreLink(context, url);
        }
    }

    public static void openGooglePlay(Context context, String packageName) {
        try {
            Intent intent = new Intent(LOOKUP_STRINGS[16], Uri.parse(LOOKUP_STRINGS[4] + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Throwable e0) {
            // The first URI failed to start, so a second prefix is tried; a second failure is only
            // logged.
            try {
                Intent intent = new Intent(LOOKUP_STRINGS[16], Uri.parse(LOOKUP_STRINGS[0] + packageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void openStoreLink(Context context, String url) {
        try {
            Intent intent = new Intent(LOOKUP_STRINGS[17], Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Must run before startActivity so the component is set; if no candidate is found, the
            // intent stays implicit.
            setStoreClassName(context, intent);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void launchAppIfNotSelf(Context context, String packageName) {
        try {
            // Skips the caller's own package. A null packageName is not treated as self, because
            // equalsNonNull returns false for it.
            if (context != null && !ObjectUtils.equalsNonNull(packageName, context.getPackageName())) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(launchIntent);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openAppDetails(Context context, String packageName) {
        try {
            Uri uri = Uri.parse(LOOKUP_STRINGS[12] + packageName);
            Intent intent = new Intent(LOOKUP_STRINGS[10], uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean isLaunchable(Context context, String packageName) {
        try {
            return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public static int getPackageVersionCode(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // 1 is also the result for a missing package or any lookup error, so callers cannot tell
        // that case from a real version code of 1.
        return 1;
    }

    public static long getFirstInstallTime(Context context, String packageName) {
        return getInstallTimes(context, packageName)[0];
    }

    @SuppressWarnings("unused")
    public static long getLastUpdateTime(Context context, String packageName) {
        return getInstallTimes(context, packageName)[1];
    }

    public static long[] getInstallTimes(Context context, String packageName) {
        // Returns {firstInstallTime, lastUpdateTime}. A null context, an empty name or a failed
        // lookup gives a fresh {0, 0}, which the two single-value getters read by index.
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
                if (packageInfo != null)
                    return new long[]{packageInfo.firstInstallTime, packageInfo.lastUpdateTime};
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return new long[2];
    }
}
