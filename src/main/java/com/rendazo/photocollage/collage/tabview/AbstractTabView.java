/*
 * Base for panels that fetch a list in the background and then show it. load or getData shows a
 * loading indicator once the view is laid out and starts a LoadTask. The task calls the subclass's
 * fetchData off the main thread. Back on the main thread, a non-empty result goes to onDataLoaded;
 * otherwise a retry button appears that calls load again. Detaching cancels the running task.
 */
package com.rendazo.photocollage.collage.tabview;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.rendazo.photocollage.collage.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.AsyncTaskUtils;
import unnamed.DebugFlags;
import unnamed.Strings;

public abstract class AbstractTabView<T> extends LinearLayout {
    public Activity activity;
    /**
     * The task in flight; each showLoading replaces it, and detaching cancels it.
     */
    private LoadTask<T> loadTask;

    protected abstract ArrayList<T> fetchData();

    public AbstractTabView(Activity activity) {
        super(activity);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        this.activity = activity;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (loadTask != null) {
                // A cancelled AsyncTask does not run onPostExecute, so a detached panel is not
                // rebuilt.
                loadTask.cancel(true);
                loadTask = null;
            }
        } catch (Exception ignored) {
        }
    }

    protected final void load() {
        // Before the first layout, showLoading waits in a posted runnable and runs later from the
        // view's message queue.
        if (ViewCompat.isLaidOut(this)) {
            showLoading();
        } else {
            post(new Runnable() {
                @Override
                public final void run() {
                    showLoading();
                }
            });
        }
    }

    protected void getData() {
        if (ViewCompat.isLaidOut(this)) {
            showLoading();
        } else {
            post(new Runnable() {
                @Override
                public final void run() {
                    showLoading();
                }
            });
        }
    }

    private void showLoading() {
        // Drops the previous content or retry button so that only the indicator shows.
        removeAllViews();

        AVLoadingIndicatorView avLoadingIndicatorView = new AVLoadingIndicatorView(activity);
        avLoadingIndicatorView.setIndicator("BallTrianglePathIndicator");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            avLoadingIndicatorView.setIndicatorColor(activity.getColor(R.color.colorAccent));
        }

        this.setGravity(Gravity.CENTER);
        // The 50 by 50 size is in pixels, not dp.
        addView(avLoadingIndicatorView,
                new LinearLayout.LayoutParams(50, 50));

        loadTask = new LoadTask<T>(this);
        AsyncTaskUtils.executeTask(loadTask, new Void[0]);
    }

    protected void onDataLoaded(ArrayList<T> data) {
        removeAllViews();
    }

    protected final void showRetry() {
        removeAllViews();
        Button retryBtn = new Button(activity);
        retryBtn.setGravity(Gravity.CENTER);
        retryBtn.setText(R.string.label_touch_retry);
        retryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                load();
            }
        });
        this.setGravity(Gravity.CENTER);
        addView(retryBtn, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected static boolean isRegistered(String registeredStr) {
        // Matches on Strings.digest of the string rather than the string itself, and returns false
        // for null input or a null hash set.
        return registeredStr != null
                && DebugFlags.registeredHashes != null
                && DebugFlags.registeredHashes.contains(Strings.digest(registeredStr));
    }

    public static void register(String str) {
        if (str != null) {
            DebugFlags.registeredHashes.add(Strings.digest(str));
        }
    }

    static final class LoadTask<T> extends AsyncTask<Void, Void, ArrayList<T>> {
        /**
         * Weak, so a running task does not keep a discarded panel and its activity in memory.
         */
        private WeakReference<AbstractTabView<T>> viewRef;

        LoadTask(AbstractTabView<T> view) {
            this.viewRef = new WeakReference<AbstractTabView<T>>(view);
        }

        @Override
        protected final ArrayList<T> doInBackground(Void... params) {
            return loadData();
        }

        private ArrayList<T> loadData() {
            try {
                AbstractTabView<T> view = viewRef.get();
                // Skips the fetch and returns null if the view is gone or ActivityUtils reports
                // the activity unusable.
                if (view != null && !ActivityUtils.isUnusable(view.activity)) {
                    return view.fetchData();
                } else {
                    return null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected final void onPostExecute(ArrayList<T> data) {
            final AbstractTabView<T> view = viewRef.get();
            if (view == null || ActivityUtils.isUnusable(view.activity)) return;
            try {
                // Null and empty results are treated alike: both show the retry button.
                if (data != null && !data.isEmpty()) {
                    view.onDataLoaded(data);
                } else {
                    view.showRetry();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                view.showRetry();
            }
        }
    }

    protected int getCurrentTabIndex() {
        return 0;
    }
}
