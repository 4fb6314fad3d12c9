/*
 * Builds the advanced filter strip: fetchData loads descriptors from a URL built with request code
 * 1003, keeps only those for which FilterFactory creates a GPUImageFilter, and marks locked items
 * unlocked when isRegistered reports their key. onDataLoaded shows them in a horizontal list whose
 * taps come back to onItemClick, which either selects and applies a filter or, for a locked item,
 * opens an unlock dialog tied to a ReloadableAdUnit held in pendingCallback. Each item keeps its
 * own intensity: setProgress stores the seek bar value, updateIntensity pushes it into the filter,
 * and reset returns the selected item to the middle value. The hosting activity must be a
 * GPUImageActivity for taps to act.
 */
package com.rendazo.photocollage.collage.tabview.filteradvance;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.activity.effectpro.GPUImageActivity;
import com.rendazo.photocollage.collage.gpuimage.GPUImageView;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import unnamed.ActivityUtils;
import unnamed.AdRecyclerAdapter;
import unnamed.AdvanceFilterAdapter;
import unnamed.AdvanceFilterItem;
import unnamed.AdvanceFilterLoader;
import unnamed.CollageUrlBuilder;
import com.bumptech.glide.Glide;
import unnamed.FilterFactory;
import unnamed.LockState;
import unnamed.ReloadableAdUnit;
import unnamed.SharedOptions;
import unnamed.Strings;
import unnamed.ToastUtils;

public class AdvanceFilterTabView extends AbstractFilterTabView<AdvanceFilterItem> implements AdRecyclerAdapter.ItemClickListener {
    protected AdvanceFilterAdapter filterAdapter;

    public AdvanceFilterTabView(Activity activity, GPUImageView gpuImageView, SeekBar seekBar) {
        super(activity, gpuImageView, seekBar);
    }

    public ArrayList<AdvanceFilterItem> fetchData() {
        // An empty list is returned when the loader gives null or nothing, so the strip is built
        // empty rather than failing.
        ArrayList<AdvanceFilterItem> items = new ArrayList();
        String url = CollageUrlBuilder.buildCollageUrl(this.activity, 1003);
        ArrayList<AdvanceFilterItem> list = new AdvanceFilterLoader(this.activity, Strings.digest(url)).get(url);
        if (list != null && list.size() > 0) {
            for (AdvanceFilterItem advanceFilterItem : list) {
                if (advanceFilterItem != null) {
                    GPUImageFilter createFilter = FilterFactory.createFilter(this.activity, advanceFilterItem.key);
                    // Items whose key FilterFactory cannot turn into a filter are dropped, so
                    // adapter positions refer only to usable filters.
                    if (createFilter != null) {
                        if (advanceFilterItem.lockState == LockState.LOCKED && isRegistered(advanceFilterItem.key)) {
                            advanceFilterItem.lockState = LockState.UNLOCKED;
                        }
                        advanceFilterItem.filter = createFilter;
                        items.add(advanceFilterItem);
                    }
                }
            }
        }
        return items;
    }

    public final void onDataLoaded(ArrayList<AdvanceFilterItem> arrayList) {
        super.onDataLoaded(arrayList);
        this.recyclerView = new RecyclerView(this.activity);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setHasFixedSize(true);
        this.filterAdapter = new AdvanceFilterAdapter(this.activity, arrayList);
        this.filterAdapter.itemClickListener = this;
        this.recyclerView.setAdapter(this.filterAdapter);
        setGravity(Gravity.CENTER);
        addView(this.recyclerView);
    }

    protected void applyFilter(AdvanceFilterItem item, boolean callback) {
        // A null filter leaves the view showing whatever filter it had before.
        if (item.filter != null) {
            gpuImageView.setFilter(item.filter);
        }
    }

    public final void onItemClick(final int position) {
        // Taps are ignored while loading, before the adapter exists, and on the already selected
        // position, so reselecting neither reapplies nor logs.
        if (this.filterAdapter != null && this.gpuImageView != null && !this.loading && position != this.filterAdapter.selectedPosition) {
            final AdvanceFilterItem item = this.filterAdapter.getItem(position);
            if (item != null && (this.activity instanceof GPUImageActivity)) {
                if (item.lockState == LockState.LOCKED) {
                    // reload() unlocks the item, redraws its row and registers its key, which
                    // fetchData checks through isRegistered on later loads; it does not select the
                    // item, so the user taps again to apply it.
                    ReloadableAdUnit listener = new ReloadableAdUnit() {
                        public final void reload() {
                            try {
                                item.lockState = LockState.UNLOCKED;
                                AdvanceFilterTabView.this.filterAdapter.notifyItemChanged(position);
                                AdvanceFilterTabView.register(item.key);
                                AdvanceFilterTabView.this.logEvent("select_content", new String[]{"content_type", "item_id"}, "rewarded_unlocked", item.title);
                            } catch (Throwable th) {
                                ToastUtils.showToast(AdvanceFilterTabView.this.activity, R.string.toast_error);
                            }
                        }

                        public final void onShown() {
                            AdvanceFilterTabView.this.logEvent("select_content", new String[]{"content_type", "item_id"}, "rewarded_displayed", item.title);
                        }

                        // Called by ButtonClickListener when the dialog is cancelled, and it has
                        // no effect here.
                        public final void load() {
                        }
                    };
                    // When the activity is unusable no dialog is shown and pendingCallback is left
                    // as it was; otherwise it is replaced before the dialog is built.
                    if (!ActivityUtils.isUnusable(this.activity)) {
                        this.pendingCallback = listener;
                        try {
                            View view = this.activity.getLayoutInflater().inflate(R.layout.layout_unlock_gpu_filters, this, false);
                            TextView textTitle = (TextView) view.findViewById(R.id.name_filter);
                            ImageView imgPreview = (ImageView) view.findViewById(R.id.image_thumb);
                            View cancelBtn = view.findViewById(R.id.btn_cancel);
                            View watchBtn = view.findViewById(R.id.btn_watch);

                            textTitle.setText(item.title);
                            final AlertDialog alertDialog = new AlertDialog.Builder(this.activity).setView(view).create();
                            Glide.with(getContext()).asBitmap().load(item.thumbUrl).apply(SharedOptions.getThumbnailOptions()).transition(SharedOptions.getTransitionOptions()).into(imgPreview);
                            // One listener serves both buttons and dismisses the dialog on either.
                            ButtonClickListener listenerButton = new ButtonClickListener(this, alertDialog);
                            cancelBtn.setOnClickListener(listenerButton);
                            watchBtn.setOnClickListener(listenerButton);
                            alertDialog.show();
                            return;
                        } catch (Throwable th) {
                            return;
                        }
                    }
                    return;
                }
                selectFilter(item, position, false);
                // Position 0 is applied but not logged.
                if (position > 0) {
                    logEvent("select_content", new String[]{"content_type", "item_id"}, "filter", item.title);
                }
            }
        }
    }

    /**
     * Shows the seek bar only for seekable items and moves it to the item's stored intensity, then
     * notifies the old and new rows so both redraw their selection state before the filter is
     * applied.
     */
    protected void selectFilter(AdvanceFilterItem item, int position, boolean callback) {
        ((GPUImageActivity) this.activity).setSeekBarVisible(item.seekable);
        this.seekBar.setProgress(item.intensity);
        AdvanceFilterAdapter adapter = this.filterAdapter;
        // When the position is already selected no rows are notified, but the filter is still
        // applied.
        if (position != adapter.selectedPosition) {
            int previousSelectedPosition = adapter.selectedPosition;
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(previousSelectedPosition);
            adapter.notifyItemChanged(position);
        }
        applyFilter(item, callback);
    }

    /**
     * Only the selected item is reset: with a seek bar max of 100 its intensity becomes 50,
     * FilterFactory resets its filter and the view re-renders; other items keep their stored
     * intensity.
     */
    public void reset() {
        if (this.filterAdapter != null && this.seekBar != null) {
            this.seekBar.setProgress(this.seekBar.getMax() / 2);
            AdvanceFilterItem advanceFilterItem = this.filterAdapter.getItem(this.filterAdapter.selectedPosition);
            if (advanceFilterItem != null) {
                advanceFilterItem.intensity = this.seekBar.getProgress();
                if (advanceFilterItem.filter != null) {
                    FilterFactory.resetFilter(advanceFilterItem.filter);
                    this.gpuImageView.requestRender();
                }
            }
        }
    }

    public void updateIntensity() {
        if (this.filterAdapter != null && this.seekBar != null && this.gpuImageView != null) {
            AdvanceFilterItem advanceFilterItem = this.filterAdapter.getItem(this.filterAdapter.selectedPosition);
            // Non-seekable items ignore the seek bar; for the others the raw progress is passed
            // unchanged to FilterFactory.setIntensity.
            if (advanceFilterItem != null && advanceFilterItem.seekable) {
                int progress = this.seekBar.getProgress();
                if (advanceFilterItem.filter != null) {
                    FilterFactory.setIntensity(advanceFilterItem.filter, progress);
                    this.gpuImageView.requestRender();
                }
            }
        }
    }

    /**
     * Only records the value on the selected item, so selecting it again restores the seek bar
     * position; updateIntensity is what changes the rendered image.
     */
    public final void setProgress(int progress) {
        if (this.filterAdapter != null) {
            AdvanceFilterItem advanceFilterItem = this.filterAdapter.getItem(this.filterAdapter.selectedPosition);
            if (advanceFilterItem != null) {
                advanceFilterItem.intensity = progress;
            }
        }
    }
}
