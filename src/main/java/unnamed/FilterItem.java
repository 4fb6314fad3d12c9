package unnamed;

/**
 * One row of a filter list: an adjustment tool (icon, name, GPUImage filter class) or a listed
 * filter (name, icon url, lock state, whether it has a strength).
 */
public final class FilterItem {
    public int thumbRes;
    public String name;
    public Class filterClass;
    public String icon;
    public LockState lockState = LockState.NONE;
    public boolean adjust;
    public int color;
    public String path;
    /**
     * Slider position 0..100 kept for this row; 50 is the neutral value.
     */
    public int intensity = 50;

    public FilterItem(int thumbRes, String name, Class filterClass) {
        this.thumbRes = thumbRes;
        this.name = name;
        this.filterClass = filterClass;
    }

    public FilterItem(String name, String icon, LockState lockState, boolean adjust) {
        this.name = name;
        this.icon = icon;
        this.lockState = lockState;
        this.adjust = adjust;
    }
}
