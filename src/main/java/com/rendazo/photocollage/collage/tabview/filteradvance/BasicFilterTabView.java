package com.rendazo.photocollage.collage.tabview.filteradvance;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.SeekBar;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.gpuimage.GPUImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import unnamed.AdRecyclerAdapter;
import unnamed.BrightnessFilter;
import unnamed.ContrastFilter;
import unnamed.ExposureFilter;
import unnamed.FilterGroup;
import unnamed.FilterItem;
import unnamed.GlShaderFilter;
import unnamed.GpuFilterAdapter;
import unnamed.ParseUtils;
import unnamed.SaturationFilter;
import unnamed.SharpenFilter;
import unnamed.VignetteFilter;
import unnamed.WhiteBalanceFilter;

/**
 * Seven adjustment tools applied together through one FilterGroup. A click only chooses which tool
 * the seek bar edits.
 */
public class BasicFilterTabView extends AbstractFilterTabView<FilterItem> implements AdRecyclerAdapter.ItemClickListener {
    private GpuFilterAdapter filterAdapter;
    private FilterGroup filterGroup;

    /**
     * updateIntensity finds filters by class, not index, so this order only sets the display
     * order.
     */
    public final ArrayList<FilterItem> fetchData() {
        ArrayList<FilterItem> list = new ArrayList();
        list.add(new FilterItem((int) R.drawable.ic_brightness_medium_black_24dp, this.activity.getString(R.string.filter_brightness), BrightnessFilter.class));
        list.add(new FilterItem((int) R.drawable.ic_contrast_black_24dp, this.activity.getString(R.string.filter_contrast), ContrastFilter.class));
        list.add(new FilterItem((int) R.drawable.ic_exposure_black_24dp, this.activity.getString(R.string.filter_exposure), ExposureFilter.class));
        list.add(new FilterItem((int) R.drawable.ic_saturation_black_24dp, this.activity.getString(R.string.filter_saturation), SaturationFilter.class));
        list.add(new FilterItem((int) R.drawable.ic_sharpen_black_24dp, this.activity.getString(R.string.filter_sharpen), SharpenFilter.class));
        list.add(new FilterItem((int) R.drawable.ic_whitebalance_black_24dp, this.activity.getString(R.string.filter_whiteBalance), WhiteBalanceFilter.class));
        list.add(new FilterItem((int) R.drawable.ic_vignette_black_24dp, this.activity.getString(R.string.filter_vignette), VignetteFilter.class));
        return list;
    }

    /**
     * Selecting a tool restores its saved intensity on the seek bar and changes no filter value.
     */
    public final void onItemClick(int i) {
        if (this.filterAdapter != null && this.seekBar != null && !this.loading && i != this.filterAdapter.selectedPosition) {
            FilterItem filterItem = (FilterItem) this.filterAdapter.getItem(i);
            if (filterItem != null) {
                this.seekBar.setProgress(filterItem.intensity);
                GpuFilterAdapter gpuFilterAdapter = this.filterAdapter;
                int i2 = gpuFilterAdapter.selectedPosition;
                gpuFilterAdapter.selectedPosition = i;
                gpuFilterAdapter.notifyItemChanged(i2);
                gpuFilterAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Destroys the previous group and builds fresh filter instances. Every tool's adjustment goes
     * back to what its constructor sets.
     */
    private synchronized void rebuildFilterChain() {
        if (this.gpuImageView != null) {
            if (this.filterGroup != null) {
                this.filterGroup.destroy();
            }
            this.filterGroup = new FilterGroup(Arrays.asList(new GlShaderFilter[]{new BrightnessFilter(), new ContrastFilter(), new ExposureFilter(), new SaturationFilter(), new SharpenFilter(), new WhiteBalanceFilter(), new VignetteFilter()}));
            this.gpuImageView.setFilter(this.filterGroup);
        }
    }

    /**
     * All tools are set to the midpoint (max 100 gives 50), then the chain is rebuilt so the image
     * matches.
     */
    public final void reset() {
        if (this.filterAdapter != null && this.seekBar != null) {
            this.seekBar.setProgress(this.seekBar.getMax() / 2);
            int itemCount = this.filterAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                FilterItem filterItem = (FilterItem) this.filterAdapter.getItem(i);
                if (filterItem != null) {
                    filterItem.intensity = this.seekBar.getProgress();
                }
            }
            this.filterAdapter.notifyDataSetChanged();
            rebuildFilterChain();
        }
    }

    public final void updateIntensity() {
        if (this.filterAdapter != null && this.seekBar != null && this.gpuImageView != null) {
            FilterItem filterItem = (FilterItem) this.filterAdapter.getItem(this.filterAdapter.selectedPosition);
            if (filterItem != null && filterItem.filterClass != null) {
                Class cls = filterItem.filterClass;
                GlShaderFilter glShaderFilter = null;
                // The match is on the exact class, so an instance of a subclass is not found.
                if (!(this.gpuImageView == null || this.filterGroup == null)) {
                    Iterator it = this.filterGroup.filters.iterator();
                    while (it.hasNext()) {
                        GlShaderFilter glShaderFilter2 = (GlShaderFilter) it.next();
                        if (glShaderFilter2 != null && glShaderFilter2.getClass() == cls) {
                            glShaderFilter = glShaderFilter2;
                            break;
                        }
                    }
                }
                // With no group yet built, the seek bar change has no effect on the image.
                if (glShaderFilter == null) {
                    return;
                }
                if (filterItem.filterClass == BrightnessFilter.class) {
                    ((BrightnessFilter) glShaderFilter).setBrightness(ParseUtils.interpolate(this.seekBar.getProgress(), -0.5f, 0.5f));
                } else if (filterItem.filterClass == ContrastFilter.class) {
                    ((ContrastFilter) glShaderFilter).setContrast(ParseUtils.interpolate(this.seekBar.getProgress(), 0.5f, 1.5f));
                } else if (filterItem.filterClass == ExposureFilter.class) {
                    ((ExposureFilter) glShaderFilter).setExposure(ParseUtils.interpolate(this.seekBar.getProgress(), -1.0f, 1.0f));
                } else if (filterItem.filterClass == SharpenFilter.class) {
                    ((SharpenFilter) glShaderFilter).setSharpness(ParseUtils.interpolate(this.seekBar.getProgress(), -1.0f, 1.0f));
                } else if (filterItem.filterClass == SaturationFilter.class) {
                    ((SaturationFilter) glShaderFilter).setSaturation(ParseUtils.interpolate(this.seekBar.getProgress(), 0.0f, 2.0f));
                } else if (filterItem.filterClass == WhiteBalanceFilter.class) {
                    ((WhiteBalanceFilter) glShaderFilter).setTemperature(ParseUtils.interpolate(this.seekBar.getProgress(), 0.0f, 10000.0f));
                } else if (filterItem.filterClass == VignetteFilter.class) {
                    VignetteFilter vignetteFilter = (VignetteFilter) glShaderFilter;
                    // Progress is centred on the midpoint. With max 100, progress 80 gives +30,
                    // mapped from 60 with a black vignette; progress 20 gives -30, mapped from 60
                    // with a white one.
                    int progress = this.seekBar.getProgress() - (this.seekBar.getMax() / 2);
                    if (progress >= 0) {
                        vignetteFilter.setVignetteEnd(ParseUtils.interpolate(progress * 2, 0.75f, 0.3f));
                        vignetteFilter.setVignetteColor(new float[]{0.0f, 0.0f, 0.0f});
                    } else {
                        vignetteFilter.setVignetteEnd(ParseUtils.interpolate(-progress * 2, 0.75f, 0.3f));
                        vignetteFilter.setVignetteColor(new float[]{1.0f, 1.0f, 1.0f});
                    }
                }
                this.gpuImageView.requestRender();
            }
        }
    }

    public final void onDataLoaded(ArrayList<FilterItem> arrayList) {
        super.onDataLoaded(arrayList);
        this.recyclerView = new RecyclerView(this.activity);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setHasFixedSize(true);
        this.filterAdapter = new GpuFilterAdapter(this.activity, arrayList);
        this.filterAdapter.itemClickListener = this;
        this.recyclerView.setAdapter(this.filterAdapter);
        setGravity(Gravity.CENTER);
        addView(this.recyclerView);
    }

    /**
     * Stores the intensity on the selected tool and refreshes its row.
     */
    public final void setProgress(int i) {
        // If the view holds another filter, or none, the group is rebuilt first, which clears
        // every earlier adjustment.
        if (!(this.gpuImageView == null || (this.gpuImageView.getFilter() instanceof FilterGroup))) {
            rebuildFilterChain();
        }
        if (this.filterAdapter != null) {
            int i2 = this.filterAdapter.selectedPosition;
            FilterItem filterItem = (FilterItem) this.filterAdapter.getItem(i2);
            if (filterItem != null) {
                filterItem.intensity = i;
                this.filterAdapter.notifyItemChanged(i2);
            }
        }
    }

    public BasicFilterTabView(Activity activity, GPUImageView gpuImageView, SeekBar seekBar) {
        super(activity, gpuImageView, seekBar);
    }
}
