/*
 * Starts an AsyncTask on the shared thread-pool executor, so several tasks can run in parallel,
 * and hands back the same task. A null task raises an IllegalArgumentException whose message is
 * the constant decoded at class load.
 */
package unnamed;

import android.os.AsyncTask;

public final class AsyncTaskUtils {
    @SuppressWarnings("UnusedReturnValue")
    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> executeTask(AsyncTask<Params, Progress, Result> task, Params... params) {
        if (task == null)
            throw new IllegalArgumentException(nullTaskMessage);

        // Any failure while starting, such as executing a task that has already run, is printed
        // and swallowed. The caller gets the task back whether or not it started.
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return task;
    }
    /**
     * Decoded once during class initialization, so it is ready before any executeTask call can
     * throw with it.
     */
    private static final String nullTaskMessage = decode("".toCharArray());

    // Reverses a repeating seven-value XOR over the characters.
    private static String decode(char[] chars) {
        if (chars.length == 0) return ""; // the packed text is empty in this copy
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 36;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 9;
                    break;
                case 3:
                    key = 122;
                    break;
                case 4:
                    key = 28;
                    break;
                case 5:
                    key = 67;
                    break;
                default:
                    key = 45;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
