/*
 * Filter-group panel whose fetchData runs on the LoadTask background thread. It downloads a JSON
 * feed and returns the groups that a FilterGroupLoader validates; the loader and the list stay
 * readable through getters.
 */
package com.rendazo.photocollage.collage.tabview;

import android.app.Activity;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.CollageUrlBuilder;
import unnamed.FilterGroup;
import unnamed.FilterGroupLoader;
import unnamed.Strings;

public class GpuIndicatorTabView extends GpuFilterTabView<FilterGroup> {
    protected FilterGroupLoader dataSource;
    protected ArrayList<FilterGroup> indicators;

    public GpuIndicatorTabView(Activity activity) {
        super(activity);
    }

    @Override
    protected final ArrayList<FilterGroup> fetchData() {
        String url = CollageUrlBuilder.buildCollageUrl(this.activity, 1004);
        // Keyed by the URL's digest, with a new loader on every fetch.
        String cacheKey = Strings.digest(url);
        dataSource = new FilterGroupLoader(this.activity, cacheKey);
        JSONObject js = (JSONObject) dataSource.get(url);
        // On a null response the list keeps its earlier value, which is null on the first fetch
        // and makes the base class show a retry button.
        if (js != null) {
            indicators = dataSource.validateNames();
        }
        return indicators;
    }

    public FilterGroupLoader getDataSource() {
        return dataSource;
    }

    public ArrayList<FilterGroup> getIndicators() {
        return indicators;
    }

    @Override
    public int getTotalFilters() {
        return 0;
    }
}
