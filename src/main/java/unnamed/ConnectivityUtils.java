/*
 * Tells whether any network is available and in the CONNECTED state by querying the system service
 * named by a string decoded at class load. On SDK 21 and later it checks each Network first.
 * Before SDK 21, or as a fallback switched on by ParseUtils.enabled, it reads the older
 * all-NetworkInfo list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public final class ConnectivityUtils {

    /**
     * The service returned for this name is cast to ConnectivityManager inside the try, so a
     * failed cast yields false.
     */
    private static final String SERVICE_NAME = decode("");

    /**
     * 按位置与固定的七位序列异或还原字符串
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // Key choice example: index 9 gives 9 % 7 = 2, so that character is XORed with 63.
            // Running the routine twice restores the input, because XOR with the same key cancels.
            switch (i % 7) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 73;
                    break;
                case 2:
                    key = 63;
                    break;
                case 3:
                    key = 113;
                    break;
                case 4:
                    key = 17;
                    break;
                case 5:
                    key = 106;
                    break;
                default:
                    key = 37;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * 检查是否有可用且已连接的网络
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        boolean enabled = ParseUtils.enabled;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(SERVICE_NAME);
            if (connectivityManager != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 21) {
                    Network[] networks = connectivityManager.getAllNetworks();
                    if (networks == null) {
                        return false;
                    }
                    // A null or empty array returns false at once and skips the older list, even
                    // when the flag is set.
                    if (networks.length <= 0) {
                        return false;
                    }
                    for (Network network : networks) {
                        if (isNetworkInfoConnected(connectivityManager.getNetworkInfo(network))) {
                            return true;
                        }
                    }
                    // No Network qualified, so the older list is consulted only when
                    // ParseUtils.enabled is true.
                    if (!enabled) {
                        return false;
                    }
                }
                NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                if (networkInfos != null && networkInfos.length > 0) {
                    for (NetworkInfo networkInfo : networkInfos) {
                        if (isNetworkInfoConnected(networkInfo))
                            return true;
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, including a null context, is logged and reported as not connected.
            e.printStackTrace();
        }

        return false;
    }

    private static boolean isNetworkInfoConnected(NetworkInfo networkInfo) {
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED;
    }
}
