/*
 * Base for filter tabs: it holds the GPUImageView to render into, the SeekBar that drives
 * intensity, a default GPUImageFilter, a Handler and an analytics instance, and calls load() once
 * all of them are set. Subclasses read loading to ignore taps and store a ReloadableAdUnit in
 * pendingCallback while an unlock dialog is open, which ButtonClickListener in the same package
 * reads and clears. FileDownloadTask fetches a URL into a file on a background thread and reports
 * start, progress and outcome to a DownloadListener on the UI thread, and DownloadListenerAdapter
 * lets callers implement only onComplete.
 */
package com.rendazo.photocollage.collage.tabview.filteradvance;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.SeekBar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rendazo.photocollage.collage.gpuimage.GPUImageView;
import com.rendazo.photocollage.collage.tabview.AbstractTabView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import unnamed.ReloadableAdUnit;
import unnamed.StreamUtils;

public abstract class AbstractFilterTabView<T> extends AbstractTabView<T> {
    public interface FilterCallback {
    }
    protected FirebaseAnalytics analytics;
    protected GPUImageView gpuImageView;
    protected GPUImageFilter filter;
    protected SeekBar seekBar;
    /**
     * Package-private so ButtonClickListener can run and clear it when the unlock dialog is
     * cancelled.
     */
    ReloadableAdUnit pendingCallback;
    protected RecyclerView recyclerView;
    protected Handler handler;
    protected boolean loading;

    /**
     * params and values are paired by index; each value is put with the Bundle method for its
     * type, and a value of any other type is left out, so the event can be logged with an empty
     * bundle.
     */
    protected final void logEvent(String eventName, String[] params, Object... values) {
        if (this.analytics != null) {
            Bundle bundle = new Bundle();
            // only the first two parameters are sent
            for (int i = 0; i < 2; i++) {
                try {
                    if (values[i] instanceof String) {
                        bundle.putString(params[i], (String) values[i]);
                    } else if (values[i] instanceof Long) {
                        bundle.putLong(params[i], ((Long) values[i]).longValue());
                    } else if (values[i] instanceof Integer) {
                        bundle.putInt(params[i], ((Integer) values[i]).intValue());
                    } else if (values[i] instanceof Float) {
                        bundle.putFloat(params[i], ((Float) values[i]).floatValue());
                    }
                } catch (Throwable th) {
                    // a missing parameter is skipped
                }
            }
            this.analytics.logEvent(eventName, bundle);
        }
    }

    /**
     * Executed with two strings: args[0] is the URL and args[1] the target file path.
     */
    static final class FileDownloadTask extends AsyncTask<String, Integer, File> {
        private String errorMessage;
        private DownloadListener listener;

        FileDownloadTask(DownloadListener downloadListener) {
            this.listener = downloadListener;
        }

        protected final void onPreExecute() {
            if (this.listener != null) {
                this.listener.onStart();
            }
        }

        protected final void onProgressUpdate(Integer[] values) {
            Integer[] numArr = values;
            if (this.listener != null) {
                this.listener.onProgress(numArr[0].intValue());
            }
        }

        /**
         * A non-200 response returns a null file without setting errorMessage, so listeners
         * receive onComplete(null); onFailure follows only when the catch block stored a non-empty
         * message.
         */
        protected final void onPostExecute(File file) {
            if (this.listener != null) {
                if (TextUtils.isEmpty(this.errorMessage)) {
                    this.listener.onComplete(file);
                } else {
                    this.listener.onFailure();
                }
            }
        }

        private File download(String... args) {
            BufferedInputStream inputStream = null;
            FileOutputStream outputStream = null;
            File output;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(args[0]).openConnection();
                // Both timeouts are 15000 ms, so a stalled connect or read fails after 15 seconds
                // and is handled by the catch block.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setDoInput(true);
                conn.connect();

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    output = new File(args[1]);
                    // Any existing file at the target path is removed before the new stream writes
                    // to it.
                    output.delete();
                    inputStream = new BufferedInputStream(conn.getInputStream());
                    outputStream = new FileOutputStream(output);
                    byte data[] = new byte[16384];
                    // getContentLength() is -1 when the server sends no length; the total > 0
                    // check then skips percentages entirely and only the final 100 is published.
                    int total = conn.getContentLength();
                    float count = 0;
                    int lastPercent = 0;
                    int i;
                    while ((i = inputStream.read(data)) != -1) {
                        outputStream.write(data, 0, i);
                        count += i;
                        if (total > 0) {
                            // Example: total 50000 after the first 16384-byte read gives 0.32768 *
                            // 100, published as 32; a later read publishes only if the integer
                            // percent changed.
                            int percent = (int) (count / total * 100);
                            if (lastPercent != percent) {
                                // 100 is published only after the file is complete
                                publishProgress(percent >= 100 ? 99 : percent);
                                lastPercent = percent;
                            }
                        }
                    }
                    outputStream.flush();
                    publishProgress(100);
                } else {
                    output = null;
                }
            } catch (Exception e) {
                errorMessage = e.getMessage();
                return null;
            } finally {
                StreamUtils.closeQuietly(inputStream);
                StreamUtils.closeQuietly(outputStream);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return output;
        }

        @Override
        protected final File doInBackground(String... args) {
            return download(args);
        }
    }

    /**
     * Leaves only onComplete(File) to implement; the three no-op callbacks are final, and as a
     * non-static inner class it needs an enclosing tab instance.
     */
    public abstract class DownloadListenerAdapter implements DownloadListener {
        public final void onStart() {
        }

        public final void onProgress(int i) {
        }

        public final void onFailure() {
        }
    }

    interface DownloadListener {
        void onComplete(File file);

        void onFailure();

        void onProgress(int i);

        void onStart();
    }

    public AbstractFilterTabView(Activity activity, GPUImageView gpuImageView, SeekBar seekBar) {
        super(activity);
        // new Handler() binds to the looper of the thread that constructs the tab.
        this.handler = new Handler();
        this.gpuImageView = gpuImageView;
        this.seekBar = seekBar;
        this.filter = new GPUImageFilter();
        this.analytics = FirebaseAnalytics.getInstance(activity);
        // load() is called last so that any subclass code it reaches sees the view, seek bar,
        // filter and analytics already assigned.
        load();
    }
}
