/*
 * Loads a list of promoted apps from a URL built with request code 1002, using a digest of that
 * URL as the loader's key, and shows it in a RecyclerView that scrolls horizontally or vertically.
 * In horizontal mode fetchData trims the list and flags its first entries as new before
 * onDataLoaded builds the adapter. Both the adapter's label tap and this class's row tap open the
 * app through the hosting activity's openAppLink, so the activity must be a SuperActivity.
 */
package com.rendazo.photocollage.collage.tabview;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.activity.SuperActivity;

import java.util.ArrayList;

import unnamed.AdRecyclerAdapter;
import unnamed.AppAdapter;
import unnamed.AppInfo;
import unnamed.CollageUrlBuilder;
import unnamed.PromoListLoader;
import unnamed.Strings;

public class PromoAppTabView extends AbstractTabView<AppInfo> implements AdRecyclerAdapter.ItemClickListener {
    private AppAdapter adapter;
    /**
     * Set once in the constructor; it chooses both the trimming in fetchData and the layout
     * manager and item layout in onDataLoaded.
     */
    private boolean horizontal;

    public PromoAppTabView(Activity activity, boolean horizontal) {
        super(activity);
        this.horizontal = horizontal;
        // horizontal is assigned before getData() runs, so anything getData triggers reads the
        // chosen mode.
        getData();
    }

    @Override
    protected final ArrayList<AppInfo> fetchData() {
        String url = CollageUrlBuilder.buildCollageUrl(activity, 1002);
        String hash = Strings.digest(url);
        ArrayList<AppInfo> list = new PromoListLoader(activity, hash).get(url);
        if (horizontal && !list.isEmpty()) {
            // limit items in the horizontal layout
            int limitPromo = 10;
            // With 4 items limitPromo becomes 4 and all of them are copied; with 25 only the first
            // 10 are, and in both cases items 0 to 2 get isNew.
            if (list.size() < 10) {
                limitPromo = list.size();
            }
            // highlight the first 3 items
            ArrayList<AppInfo> newList = new ArrayList<>();
            for (int i = 0; i < limitPromo; ++i) {
                if (i < 3) {
                    list.get(i).isNew = true;
                }
                newList.add(list.get(i));
            }
            list.clear();
            return newList;
        }
        return list;
    }

    @Override
    protected final void onDataLoaded(ArrayList<AppInfo> data) {
        super.onDataLoaded(data);
        // A failure while building the list is printed and swallowed, leaving the tab with no
        // RecyclerView and adapter still null.
        try {
            RecyclerView recyclerView = new RecyclerView(activity);
            recyclerView.setHasFixedSize(true);
            final RecyclerView.LayoutManager layoutManager = horizontal
                    ? new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    : new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            final int resId = horizontal ? R.layout.layout_promo_h_item : R.layout.layout_promo_v_item;
            // Label taps (the adapter's onItemClick(AppInfo)) pass true to openAppLink, while row
            // taps (onItemClick(int) below) pass false.
            adapter = new AppAdapter(activity, resId, data) {
                @Override
                public final void onItemClick(AppInfo item) {
                    ((SuperActivity) PromoAppTabView.this.activity).openAppLink(item, true);
                }
            };
            adapter.itemClickListener = this;
            recyclerView.setAdapter(adapter);
            setGravity(Gravity.TOP);
            addView(recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemClick(int position) {
        // adapter stays null until onDataLoaded succeeds, so taps before that, or after it failed,
        // are ignored.
        if (adapter != null) {
            AppInfo item = adapter.getItem(position);
            ((SuperActivity) activity).openAppLink(item, false);
        }
    }
}
