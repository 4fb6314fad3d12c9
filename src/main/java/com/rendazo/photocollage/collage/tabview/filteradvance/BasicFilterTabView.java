/*
 * Offers seven fixed adjustments, brightness through vignette, that are all applied at once
 * through one GPUImageFilterGroup holding a fresh instance of each filter class in the same order
 * as the list. Each FilterItem keeps its own intensity: a tap moves the selection and loads that
 * value into the seek bar, setProgress stores the seek bar value on the selected item, and
 * updateIntensity finds the group member with the selected item's class and sets its parameter
 * from the seek bar. reset returns every item to the middle value and rebuilds the group, dropping
 * all earlier settings.
 */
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

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import unnamed.AdRecyclerAdapter;
import unnamed.FilterItem;
import unnamed.GpuFilterAdapter;
import unnamed.ParseUtils;

public class BasicFilterTabView extends AbstractFilterTabView<FilterItem> implements AdRecyclerAdapter.ItemClickListener {
    private GpuFilterAdapter filterAdapter;
    /**
     * Null until rebuildFilterChain first runs; updateIntensity does nothing while it is null.
     */
    private GPUImageFilterGroup filterGroup;

    /**
     * The list is built locally with no network call; each item's filterClass must match one
     * created in rebuildFilterChain, or updateIntensity finds no filter for it.
     */
    public final ArrayList<FilterItem> fetchData() {
        ArrayList<FilterItem> list = new ArrayList();
        list.add(new FilterItem(R.drawable.ic_brightness_medium_black_24dp, this.activity.getString(R.string.filter_brightness), GPUImageBrightnessFilter.class));
        list.add(new FilterItem(R.drawable.ic_contrast_black_24dp, this.activity.getString(R.string.filter_contrast), GPUImageContrastFilter.class));
        list.add(new FilterItem(R.drawable.ic_exposure_black_24dp, this.activity.getString(R.string.filter_exposure), GPUImageExposureFilter.class));
        list.add(new FilterItem(R.drawable.ic_saturation_black_24dp, this.activity.getString(R.string.filter_saturation), GPUImageSaturationFilter.class));
        list.add(new FilterItem(R.drawable.ic_sharpen_black_24dp, this.activity.getString(R.string.filter_sharpen), GPUImageSharpenFilter.class));
        list.add(new FilterItem(R.drawable.ic_whitebalance_black_24dp, this.activity.getString(R.string.filter_whiteBalance), GPUImageWhiteBalanceFilter.class));
        list.add(new FilterItem(R.drawable.ic_vignette_black_24dp, this.activity.getString(R.string.filter_vignette), GPUImageVignetteFilter.class));
        return list;
    }

    /**
     * Only the selection and seek bar change here; the filters stay untouched until
     * updateIntensity runs. Taps during loading, before the adapter exists, or on the selected
     * position are ignored.
     */
    public final void onItemClick(int i) {
        if (this.filterAdapter != null && this.seekBar != null && !this.loading && i != this.filterAdapter.selectedPosition) {
            FilterItem filterItem = this.filterAdapter.getItem(i);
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
     * synchronized so two rebuilds cannot interleave destroying the old group and assigning the
     * new one; the old group is destroyed before it is replaced.
     */
    private synchronized void rebuildFilterChain() {
        if (this.gpuImageView != null) {
            if (this.filterGroup != null) {
                this.filterGroup.destroy();
            }
            this.filterGroup = new GPUImageFilterGroup(Arrays.asList(new GPUImageFilter[]{new GPUImageBrightnessFilter(), new GPUImageContrastFilter(), new GPUImageExposureFilter(), new GPUImageSaturationFilter(), new GPUImageSharpenFilter(), new GPUImageWhiteBalanceFilter(), new GPUImageVignetteFilter()}));
            this.gpuImageView.setFilter(this.filterGroup);
        }
    }

    /**
     * With a seek bar max of 100 every item's intensity becomes 50, all rows redraw, and the
     * rebuilt chain starts from new filter instances.
     */
    public final void reset() {
        if (this.filterAdapter != null && this.seekBar != null) {
            this.seekBar.setProgress(this.seekBar.getMax() / 2);
            int itemCount = this.filterAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                FilterItem filterItem = this.filterAdapter.getItem(i);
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
            FilterItem filterItem = this.filterAdapter.getItem(this.filterAdapter.selectedPosition);
            if (filterItem != null && filterItem.filterClass != null) {
                Class cls = filterItem.filterClass;
                GPUImageFilter glShaderFilter = null;
                // Lookup is by exact runtime class, so a subclass instance would not match; with
                // no group yet, glShaderFilter stays null and nothing renders.
                if (!(this.gpuImageView == null || this.filterGroup == null)) {
                    Iterator it = this.filterGroup.getFilters().iterator();
                    while (it.hasNext()) {
                        GPUImageFilter glShaderFilter2 = (GPUImageFilter) it.next();
                        if (glShaderFilter2 != null && glShaderFilter2.getClass() == cls) {
                            glShaderFilter = glShaderFilter2;
                            break;
                        }
                    }
                }
                if (glShaderFilter == null) {
                    return;
                }
                // Each branch passes the progress together with the two ends of the parameter
                // range to ParseUtils.interpolate, for example -0.5f and 0.5f for brightness or
                // 0.0f and 10000.0f for white balance temperature.
                if (filterItem.filterClass == GPUImageBrightnessFilter.class) {
                    ((GPUImageBrightnessFilter) glShaderFilter).setBrightness(ParseUtils.interpolate(this.seekBar.getProgress(), -0.5f, 0.5f));
                } else if (filterItem.filterClass == GPUImageContrastFilter.class) {
                    ((GPUImageContrastFilter) glShaderFilter).setContrast(ParseUtils.interpolate(this.seekBar.getProgress(), 0.5f, 1.5f));
                } else if (filterItem.filterClass == GPUImageExposureFilter.class) {
                    ((GPUImageExposureFilter) glShaderFilter).setExposure(ParseUtils.interpolate(this.seekBar.getProgress(), -1.0f, 1.0f));
                } else if (filterItem.filterClass == GPUImageSharpenFilter.class) {
                    ((GPUImageSharpenFilter) glShaderFilter).setSharpness(ParseUtils.interpolate(this.seekBar.getProgress(), -1.0f, 1.0f));
                } else if (filterItem.filterClass == GPUImageSaturationFilter.class) {
                    ((GPUImageSaturationFilter) glShaderFilter).setSaturation(ParseUtils.interpolate(this.seekBar.getProgress(), 0.0f, 2.0f));
                } else if (filterItem.filterClass == GPUImageWhiteBalanceFilter.class) {
                    ((GPUImageWhiteBalanceFilter) glShaderFilter).setTemperature(ParseUtils.interpolate(this.seekBar.getProgress(), 0.0f, 10000.0f));
                } else if (filterItem.filterClass == GPUImageVignetteFilter.class) {
                    GPUImageVignetteFilter vignetteFilter = (GPUImageVignetteFilter) glShaderFilter;
                    // The vignette treats the seek bar as centered: with max 100, progress 80
                    // gives 30 and progress 20 gives -30, and both pass 60 to interpolate, so
                    // equal distances from the middle give the same vignette end while the sign
                    // chooses black or white.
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

    /**
     * Same layout as the advanced tab: a horizontal list centered in the tab, with taps routed
     * back to onItemClick.
     */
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
     * Installs the filter group first whenever the view is showing any other filter, for example
     * when no group has been installed yet, then records the value on the selected item and
     * redraws its row.
     */
    public final void setProgress(int i) {
        if (!(this.gpuImageView == null || (this.gpuImageView.getFilter() instanceof GPUImageFilterGroup))) {
            rebuildFilterChain();
        }
        if (this.filterAdapter != null) {
            int i2 = this.filterAdapter.selectedPosition;
            FilterItem filterItem = this.filterAdapter.getItem(i2);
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
