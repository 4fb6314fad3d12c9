/*
 * Base for filter panels: its final onDataLoaded runs the parent's version, which clears the
 * loading views, and subclasses must report a filter count through getTotalFilters.
 */
package com.rendazo.photocollage.collage.tabview;

import android.app.Activity;

import java.util.ArrayList;

public abstract class GpuFilterTabView<T> extends AbstractTabView<T> {
    protected FilterCallback filterCallback;

    protected GpuFilterTabView(Activity activity) {
        super(activity);
    }

    @Override
    protected final void onDataLoaded(ArrayList<T> filters) {
        super.onDataLoaded(filters);
        if (filterCallback != null) {
            filters.size();
        }
    }

    public abstract int getTotalFilters();

    public interface FilterCallback {

    }
}
