/*
 * Shows the app's saved collages from the Pictures_PhotoCollage cache folder as a four-column
 * grid, newest first. fetchData lists the image files and sorts them by modification time, and
 * onDataLoaded builds the RecyclerView and PhotoAdapter. Each time the window regains focus, a
 * LoadAlbumTask reruns fetchData off the main thread and replaces the adapter's contents, so
 * photos saved or deleted elsewhere appear; detaching cancels the task. A tap goes through an ad
 * call before opening the full photo viewer at that position.
 */
package com.rendazo.photocollage.collage.tabview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.android.appsupport.internal.ads.activity.AdActivity;
import com.rendazo.photocollage.collage.activity.ActivityMyPhoto;
import com.rendazo.photocollage.collage.activity.ActivityPickImage;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.AdRecyclerAdapter;
import unnamed.ActivityUtils;
import unnamed.AdUnit;
import unnamed.AdUnitIds;
import unnamed.AlbumItem;
import unnamed.AsyncTaskUtils;
import unnamed.CacheDirs;
import unnamed.PhotoAdapter;

@SuppressLint("ViewConstructor")
public class MyAlbumTabView extends AbstractTabView<AlbumItem>
        implements AdRecyclerAdapter.ItemClickListener {

    private PhotoAdapter adapter;

    /**
     * Latest reload task; only this one is cancelled on detach.
     */
    private LoadAlbumTask loadTask2;

    private File albumDir;

    private int spanCount = 4;

    /**
     * Cell size in pixels, handed to PhotoAdapter.
     */
    private int imageSize;

    public MyAlbumTabView(Activity activity, int imageSize) {
        super(activity);
        this.imageSize = imageSize;
        albumDir = CacheDirs.getSubDir(activity, "Pictures_PhotoCollage");
        getData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus also returns when an activity opened from here closes, so the grid is refreshed
        // then. Each focus gain starts a new task.
        if (hasWindowFocus) {
            loadTask2 = new LoadAlbumTask(this);
            AsyncTaskUtils.executeTask(loadTask2, new Void[0]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadTask2 != null) {
            try {
                loadTask2.cancel(true);
            } catch (Exception e) {
                return;
            }
        }
    }

    @Override
    protected final ArrayList<AlbumItem> fetchData() {
        ArrayList<AlbumItem> data = new ArrayList<>();
        // A missing folder yields an empty list, not null.
        if (albumDir.isDirectory()) {
            File[] files = albumDir.listFiles(new FilenameFilter() {
                @Override
                public final boolean accept(File dir, String name) {
                    return ActivityPickImage.isImageFile(name);
                }
            });
            if (files != null) {
                for (File file : files) {
                    String testFile = file.getAbsolutePath();
                    AlbumItem item = new AlbumItem(file.getName(), testFile, null);
                    data.add(item);
                }
            }
            if (!data.isEmpty()) {
                try {
                    // Newest first: rhs is compared with lhs, so a file modified at 200 sorts
                    // before one modified at 100. A file deleted since the listing reports 0 and
                    // sorts last. If sorting fails, the list keeps listFiles order.
                    Collections.sort(data, new Comparator<AlbumItem>() {
                        @Override
                        public int compare(AlbumItem lhs, AlbumItem rhs) {
                            final File o1 = new File(lhs.path);
                            final File o2 = new File(rhs.path);
                            Long o1Modified = o1.lastModified();
                            Long o2Modified = o2.lastModified();
                            return o2Modified.compareTo(o1Modified);
                        }
                    });
                } catch (Throwable ignored) {
                }
            }
        }

        return data;
    }

    @Override
    protected final void onDataLoaded(ArrayList<AlbumItem> data) {
        super.onDataLoaded(data);
        RecyclerView rc = new RecyclerView(activity);
        rc.setHasFixedSize(true);
        rc.setLayoutManager(new GridLayoutManager(activity, spanCount));
        // adapter is assigned only here, so the task's onPostExecute ignores results until this
        // has run.
        adapter = new PhotoAdapter(activity, data, imageSize);
        adapter.itemClickListener = this;
        rc.setAdapter(adapter);
        setGravity(Gravity.TOP);
        addView(rc);
    }

    @Override
    public final void onItemClick(final int position) {
        if (adapter != null) {
            final AdActivity adActivity = (AdActivity) activity;
            // Paths are gathered when load() runs, so they reflect the adapter's items at that
            // moment rather than at tap time.
            AdUnit adUnit = new AdUnit() {

                @Override
                public void load() {
                    ArrayList<String> temp = new ArrayList<>();
                    for (AlbumItem i : adapter.items) {
                        temp.add(i.path);
                    }
                    activity.startActivity(new Intent(activity, ActivityMyPhoto.class)
                            .putStringArrayListExtra("KEY_DATA_RESULT", temp)
                            .putExtra("KEY_ACTIVITY_INDEX", 2)
                            .putExtra("KEY_INDEX", position));
                }
            };

            // Opening the viewer is handed to the ad activity as this unit's load().
            adActivity.showAdWithCallback(adUnit, adActivity.hasAdAt(200, 5));
        }
    }

    /**
     * Holds the view weakly, so a pending task doesn't keep a detached view and its activity
     * alive.
     */
    static final class LoadAlbumTask extends AsyncTask<Void, Void, ArrayList<AlbumItem>> {

        private WeakReference<MyAlbumTabView> viewRef;

        LoadAlbumTask(MyAlbumTabView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        protected final ArrayList<AlbumItem> doInBackground(Void... params) {
            return loadFiles();
        }

        @Override
        protected final void onPostExecute(ArrayList<AlbumItem> result) {
            MyAlbumTabView view = viewRef.get();
            // Results are dropped when the view was collected, its grid isn't built yet, or its
            // activity can no longer be used.
            if (view == null || view.adapter == null || ActivityUtils.isUnusable(view.activity)) {
                return;
            }
            // Null means the reload failed or the view is gone, so the current grid is kept.
            if (result == null) return;

            // An empty folder empties the grid.
            if (result.isEmpty()) {
                ((AdActivity) view.activity).closeAdAt(-AdUnitIds.EMPTY_ALBUM);
                view.adapter.clear();
                view.adapter.notifyDataSetChanged();
                return;
            }
            // Contents are replaced, not merged, so deleted files disappear from the grid.
            view.adapter.clear();
            view.adapter.addAll(result);
            view.adapter.notifyDataSetChanged();
        }

        /**
         * Runs fetchData on the background thread. It returns null when the view is gone or the
         * listing throws.
         */
        private ArrayList<AlbumItem> loadFiles() {
            try {
                MyAlbumTabView view = viewRef.get();
                if (view == null) {
                    return null;
                }
                return view.fetchData();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }
}
