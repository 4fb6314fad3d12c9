package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One listed effect or lookup table. key names the effect (FilterFactory), url the table image;
 * filter is set once the key has made one.
 */
public final class AdvanceFilterItem {
    public String key;
    public String url;
    public String title;
    public String thumbUrl;
    public LockState lockState = LockState.NONE;
    public boolean seekable;
    public GPUImageFilter filter;
    /**
     * Slider position 0..100 kept for this item; 50 is the filter's default.
     */
    public int intensity = 50;
    /**
     * True once this item's table has been applied.
     */
    public boolean selected;
}
