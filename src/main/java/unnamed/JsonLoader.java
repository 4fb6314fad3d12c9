/*
 * Static helpers that fetch JSON text over HTTP or read it from a file in the app cache directory,
 * then parse it into a JSONObject. Every failure (network error, non-200 reply, missing file,
 * empty text, invalid JSON) is swallowed and reported as null, which ConfigLoader treats as "fall
 * back" or "no data".
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class JsonLoader {

    /**
     * Returns null when the fetch fails, the body is empty or the text is not a JSON object.
     */
    public static JSONObject loadFromUrl(String url) {
        try {
            String json = fetchUrl(url);

            if (!TextUtils.isEmpty(json)) {
                return new JSONObject(json);
            }
        } catch (Exception e) {
        } 

        return null;
    }

    public static JSONObject loadFromCache(Context context, String jsonName) {
        try {
            String json = readCacheFile(context, jsonName);
            if (!TextUtils.isEmpty(json)) {
                return new JSONObject(json);
            }
        } catch (Exception e) {
        }

        return null;
    }

    private static String fetchUrl(String url) {
        HttpURLConnection connection = null;
        try {
            URL url2 = new URL(url);
            connection = (HttpURLConnection)url2.openConnection();
            connection.setRequestProperty("User-Agent", "APP_CAT_FACE");
            connection.setDoInput(true);
            // Each of the connect and read phases may take up to 20 seconds before an exception
            // ends the fetch with null.
            connection.setReadTimeout(20000);
            connection.setConnectTimeout(20000);
            connection.connect();
            int httpCode = connection.getResponseCode();

            // Any status other than 200 returns null without reading the body.
            if (httpCode == HttpURLConnection.HTTP_OK) {
                return readStream(connection.getInputStream());
            }
        } catch (Exception e) {
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return null;
    }

    private static String readCacheFile(Context context, String fileName) {
        try {
            // Creates the cache directory first; a missing or unreadable file then returns null.
            ensureCacheDir(context);
            final File file = new File(context.getCacheDir(), fileName);
            if (file.exists() && file.canRead()) {
                return readStream(new FileInputStream(file));
            }
        } catch (Exception e) {

        } finally {
            StreamUtils.closeQuietly((InputStream) null);
        }

        return null;
    }

    public static void ensureCacheDir(Context context) {
        if (!context.getCacheDir().exists()) {
            context.getCacheDir().mkdir();
        }
    }

    /**
     * Returns 0 when the file does not exist, which ConfigLoader reads as an expired cache.
     */
    public static long getCacheTimestamp(Context context, String jsonName) {
        File file = new File(context.getCacheDir(), jsonName);
        if (file.exists()) {
            return file.lastModified();
        }

        return 0;
    }

    /**
     * Reads UTF-8 text in 1024-char chunks and closes both the reader and the stream. A read error
     * stops the loop and returns the text gathered so far, which may then fail JSON parsing.
     */
    private static String readStream(InputStream in) {
        InputStreamReader is = null;
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[1024];

        try {
            is = new InputStreamReader(in, StandardCharsets.UTF_8);
            int read = is.read(buf);

            while (read != -1) {
                sb.append(buf, 0, read);
                read = is.read(buf);
            }
        } catch (Exception e) {
        } finally {
            StreamUtils.closeQuietly(is);
            StreamUtils.closeQuietly(in);
        }

        return sb.toString();
    }
}
