package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Reads the remote config text. Online, with a host set, the config is fetched and an answer with
 * "status" 1 replaces the cache file. Otherwise, or when the fetch gives nothing, the cache file
 * that an earlier run wrote is read. The cache file is named by Strings.digest of the request url.
 */
public final class ConfigReader {

    private ConfigReader() {
    }

    /**
     * @param host        base url of the config service
     * @param path        path of the config under the host
     * @param packageName package the config is asked for
     * @return the config text, or null when neither the fetch nor the cache gives one
     */
    public static String read(Context context, String host, String path, String packageName) {
        final String url = (host != null ? host : "") + (path != null ? path : "")
                + (packageName != null ? packageName : "");
        final String cacheName = Strings.digest(url);
        if (!Strings.isBlank(host) && ConnectivityUtils.isNetworkConnected(context)) {
            final JSONObject fetched = JsonLoader.loadFromUrl(url);
            if (fetched != null && fetched.optInt("status") == 1) {
                final String text = fetched.toString();
                writeCache(context, cacheName, text);
                return text;
            }
        }
        final JSONObject cached = JsonLoader.loadFromCache(context, cacheName);
        return cached != null ? cached.toString() : null;
    }

    private static void writeCache(Context context, String cacheName, String text) {
        FileOutputStream out = null;
        try {
            JsonLoader.ensureCacheDir(context);
            out = new FileOutputStream(new File(context.getCacheDir(), cacheName));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(out);
        }
    }
}
