/*
 * Base for loaders that fetch a JSON object from a URL, keep it in a file in the app cache
 * directory named cacheName, and turn it into T through the subclass's parseJson. load uses the
 * file's modification time as the cache age, so each successful network save also resets the
 * expiry clock.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public abstract class ConfigLoader<T> {
    private String cacheName;
    private Context context;

    ConfigLoader(Context context, String jsonName) {
        this.context = context;
        this.cacheName = jsonName;
    }

    public final T get(String url) {
        return load(url, false);
    }

    /**
     * With cacheOnly true the network is never tried, even if the cache is stale.
     */
    public final T load(String url, boolean cacheOnly) {
        validateNames();

        final long timestamp = JsonLoader.getCacheTimestamp(context, cacheName);
        final long ttl = TtlPreferences.getRequestTtl(context);
        // A missing file gives timestamp 0, which always counts as expired. Example: ttl 600000
        // and a file written 700000 ms ago gives expired.
        final boolean ttlExpired = timestamp <= 0 || System.currentTimeMillis() - timestamp >= ttl;
        final boolean isConnected = ConnectivityUtils.isNetworkConnected(context);

        // Go to the network only when the cache is stale and online; otherwise use the cached file
        if (!cacheOnly && ttlExpired && isConnected) {
            JSONObject jObj = JsonLoader.loadFromUrl(url);
            // Only responses with status 1 are cached; any failure falls through to the cached
            // file, which may be absent, so parseJson must accept null.
            if (jObj != null && jObj.optInt("status") == 1) {
                saveToCache(jObj);
                return parseJson(jObj);
            }
        }

        return parseJson(JsonLoader.loadFromCache(context, cacheName));
    }

    /**
     * Overwrites the whole file; write errors are printed and the old content may be lost.
     */
    private void saveToCache(String jsonContent) {
        if (context == null || jsonContent == null || cacheName == null) return;

        final Context mContext = context;
        final String mFileName = cacheName;

        FileOutputStream fos = null;
        try {
            JsonLoader.ensureCacheDir(mContext);
            final File file = new File(mContext.getCacheDir(), mFileName);
            fos = new FileOutputStream(file);
            fos.write(jsonContent.getBytes(StandardCharsets.UTF_8));
            fos.flush();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(fos);
        }
    }

    private void saveToCache(JSONObject object) {
        if (object == null) return;
        saveToCache(object.toString());
    }

    private void validateNames() {
        // Runs before any I/O so that a missing context or name fails at once.
        if (cacheName == null || context == null) throw new NullPointerException("jsonName or context must be not null");
    }

    protected abstract T parseJson(JSONObject json);
}
