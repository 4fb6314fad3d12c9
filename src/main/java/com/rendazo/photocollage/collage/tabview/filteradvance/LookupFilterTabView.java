/*
 * Loads a list of lookup-table filter items and applies the chosen table to the image preview.
 * fetchData reads the list from a cached JSON source and marks registered items as unlocked.
 * selectFilter either installs the plain `filter` for entries whose URL starts with "NONE", or
 * gets the table image from the "filter" cache directory (downloading it first if it is missing).
 * The decoded table goes into one shared lookupFilter, so later calls to updateIntensity and reset
 * act on the filter the view is showing.
 */
package com.rendazo.photocollage.collage.tabview.filteradvance;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.SeekBar;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.gpuimage.GPUImageView;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdvanceFilterItem;
import unnamed.AsyncTaskUtils;
import unnamed.CacheDirs;
import unnamed.CollageUrlBuilder;
import unnamed.JsonCacheLoader;
import unnamed.LockState;
import unnamed.LookupFilter;
import unnamed.LookupUtils;
import unnamed.ParseUtils;
import unnamed.ToastUtils;

/**
 * The Class LookupFilterTabView.
 */
public class LookupFilterTabView extends AdvanceFilterTabView {

    /**
     * Created once and reused for every selection, so the seek bar and reset always reach the
     * filter the view holds.
     */
    LookupFilter lookupFilter = new LookupFilter();

    /**
     * Instantiates a new lookup filter tab view.
     *
     * @param activity
     *            the activity
     * @param gpuImageView
     *            the gpu image view
     * @param seekBar
     *            the seek bar
     */
    public LookupFilterTabView(Activity activity, GPUImageView gpuImageView, SeekBar seekBar) {
        super(activity, gpuImageView, seekBar);
    }

    @Override
    public final ArrayList<AdvanceFilterItem> fetchData() {
        // Request code 1004 selects the list, and "gpu_lut.json" names its cache entry; the result
        // may be null, and the loop below allows for that.
        String url = CollageUrlBuilder.buildCollageUrl(activity, 1004);
        JsonCacheLoader loader = new JsonCacheLoader(activity, "gpu_lut.json");
        ArrayList<AdvanceFilterItem> items = (ArrayList) loader.get(url);

        // Update locked state
        if (items != null && items.size() > 0) {
            for (AdvanceFilterItem item : items) {
                if (item != null) {
                    // Only locked items are checked, so an item that is already unlocked is never
                    // locked again here.
                    if (item.lockState == LockState.LOCKED) {
                        if (isRegistered(item.url)) {
                            item.lockState = LockState.UNLOCKED;
                        }
                    }
                }
            }
        }
        return items;
    }

    @Override
    protected final void selectFilter(final AdvanceFilterItem item, final int position, final boolean hasApply) {
        // An item without a URL cannot point to a table and is ignored.
        if (item.url == null) {
            return;
        }

        // No filter
        if (item.url.startsWith("NONE")) {
            // Passes the caller's hasApply on unchanged, unlike the table path, which always
            // passes true.
            gpuImageView.setFilter(filter);
            super.selectFilter(item, position, hasApply);
            return;
        }
        final String lutUrl = item.url;
        // Runs at once when the table file is cached, otherwise after the download finishes.
        DownloadListenerAdapter listener = new DownloadListenerAdapter() {

            @Override
            public final void onComplete(File filterFile) {
                if (gpuImageView != null) {
                    try {
                        Bitmap lutBitmap = BitmapFactory.decodeFile(filterFile.getPath());
                        if (lutBitmap == null) {
                            // Throwing sends a file that cannot be decoded to the catch block,
                            // which deletes it; otherwise the exists check below would reuse the
                            // broken file on every later selection.
                            throw new IllegalStateException("Lookup table could not be decoded");
                        }
                        // Sets the shared filter only when the view holds another filter type, so
                        // switching between tables keeps the same filter in place.
                        if (!(gpuImageView.getFilter() instanceof LookupFilter)) {
                            gpuImageView.setFilter(lookupFilter);
                        }
                        // Reset comes first, so nothing from the previous table carries over
                        // before the new intensity and bitmap are set.
                        lookupFilter.reset();
                        lookupFilter.setIntensity(ParseUtils.interpolate(item.intensity, 0.f, 2.f));
                        lookupFilter.setLutBitmap(lutBitmap);
                        item.selected = true;
                        LookupFilterTabView.super.selectFilter(item, position, true);
                    } catch (Throwable e) {
                        filterFile.delete();
                        ToastUtils.showToast(activity, R.string.toast_error);
                    }
                }
            }
        };

        File filterLutDir = CacheDirs.getSubDir(activity, "filter");
        // The cache key is only the last path segment of the URL, so two URLs that end in the same
        // file name share one cached file.
        File lutFile = new File(filterLutDir, new File(lutUrl).getName());
        if (lutFile.exists()) {
            listener.onComplete(lutFile);
            return;
        }

        FileDownloadTask task = new FileDownloadTask(new DownloadListenerWrapper(this, listener));
        // The task gets the source URL and the target path, and the wrapper passes the finished
        // file to the listener's onComplete.
        AsyncTaskUtils.executeTask(task, new String[]{lutUrl, lutFile.getPath()});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void applyFilter(AdvanceFilterItem item, boolean hasChanged) {
        if (gpuImageView != null && hasChanged) {
            gpuImageView.requestRender();
        }
    }

    @Override
    public final void updateIntensity() {
        if (filterAdapter != null && seekBar != null && gpuImageView != null) {
            // Intensity only changes once a table has actually loaded for the selected item,
            // because selected is set only in onComplete.
            AdvanceFilterItem item = filterAdapter.getItem(filterAdapter.selectedPosition);
            if (item != null && item.selected) {
                LookupUtils.setIntensity(lookupFilter, seekBar.getProgress());
                gpuImageView.requestRender();
            }
        }
    }

    @Override
    public final void reset() {
        super.reset();
        // Clears the LUT state, so the preview renders without the last table.
        LookupUtils.reset(lookupFilter);
        gpuImageView.requestRender();
    }
}
