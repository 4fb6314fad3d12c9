/*
 * Closes output streams, input streams and readers while skipping null and absorbing any failure,
 * so cleanup code can call it without its own try block. Failures are printed as stack traces and
 * not rethrown.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

public final class StreamUtils {

    public static void closeQuietly(OutputStream outputStream) {
        if (outputStream != null)
            try {
                outputStream.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
    }

    public static void closeQuietly(InputStream inputStream) {
        if (inputStream != null)
            try {
                inputStream.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
    }

    public static void closeQuietly(Reader reader) {
        if (reader != null)
            try {
                reader.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
    }
}
