/*
 * Builds the sticker picker: a row of pack tabs with icons above a ViewPager whose pages are
 * IconStickerTabViews. fetchData loads the pack list through a cache keyed by its URL and puts a
 * Recent entry first. onDataLoaded sizes the pager to one thumbnail row and binds TabPagerAdapter
 * to the TabIconIndicator. Each page reports picks to listener, records the picked path in
 * selectedTitle, and pushes picks from other packs into the Recent page so that grid updates
 * without reloading.
 */
package com.rendazo.photocollage.collage.tabview;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.tabindicator.TabIconIndicator;

import java.util.ArrayList;

import unnamed.CollageUrlBuilder;
import unnamed.ImageListLoader;
import android.support.v4.view.PagerAdapter;
import unnamed.RecentItem;
import unnamed.ResizeListener;
import unnamed.Strings;
import unnamed.TabIconProvider;

public class IndicatorStickerTabView extends AbstractTabView<RecentItem> {
    /**
     * Told of every pick through onResize; while null, picks are not reported and selectedTitle is
     * not updated.
     */
    public ResizeListener listener;
    /**
     * Path of the last picked sticker, or null when the pick had none; set only when listener is
     * non-null.
     */
    public String selectedTitle;

    public IndicatorStickerTabView(final Activity activity) {
        super(activity);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        getData();
    }

    @Override
    protected final ArrayList<RecentItem> fetchData() {
        String url = CollageUrlBuilder.buildCollageUrl(activity, 1005);
        // The URL's digest is the cache key, so requests for the same URL share one cached list.
        String memoryCacheKey = Strings.digest(url);
        ImageListLoader loader = new ImageListLoader(activity, memoryCacheKey);
        ArrayList<RecentItem> data = (ArrayList<RecentItem>) loader.get(url);

        // The Recent tab is added only when packs loaded; a null or empty result is returned as it
        // is.
        if (data != null && data.size() > 0) {
            data.add(0, new RecentItem(activity.getString(R.string.navigation_text_recent)));
        }

        return data;
    }

    @Override
    protected final void onDataLoaded(ArrayList<RecentItem> data) {
        super.onDataLoaded(data);
        View view = activity.getLayoutInflater().inflate(R.layout.layout_indicator_sticker_view, this, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.view_pager);
        TabIconIndicator tabIndicator = (TabIconIndicator) view.findViewById(R.id.tab_indicator);
        // One row of thumbnails shows whole: IconStickerTabView's cells are a fifth of the screen
        // width, plus their padding of 4dp on each side.
        pager.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels / 5
                + Math.round(8 * getResources().getDisplayMetrics().density);
        pager.setAdapter(new TabPagerAdapter(data));
        // Keeps up to five pages on each side alive, so swiping doesn't rebuild nearby sticker
        // grids.
        pager.setOffscreenPageLimit(5);
        tabIndicator.setViewPager(pager, 1);
        setGravity(Gravity.CENTER);
        addView(view);
    }

    public void setOnNavigationItemListener(ResizeListener l) {
        this.listener = l;
    }

    final class TabPagerAdapter extends PagerAdapter
            implements TabIconProvider {
        private ArrayList<RecentItem> items;
        /**
         * The Recent page once it has been instantiated; picks on other pages are forwarded to it.
         * It stays null until that page is built.
         */
        IconStickerTabView currentTab;

        TabPagerAdapter(ArrayList<RecentItem> items) {
            this.items = items;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return items.get(position).name;
        }

        @Override
        public final Object getTabIcon(int position) {
            RecentItem item = items.get(position);

            // Recent shows a clock drawable. Other tabs use their first sticker, made by
            // formatting the path with 1, and fall back to the raw path if formatting throws.
            if (item.recent) {
                return R.drawable.ic_access_time_black_24dp;
            } else {
                try {
                    return String.format(item.path, 1);
                } catch (Throwable ignored) {
                }
                return item.path;
            }
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            final RecentItem item = items.get(position);
            boolean isRecent = item != null && item.recent;
            // Inside this override, item is the page's pack and selected is the picked sticker. A
            // pick from a non-recent pack whose name isn't registered is also added to the Recent
            // page's grid; the Recent page's own picks are not forwarded.
            final IconStickerTabView tabView = new IconStickerTabView(activity, item) {
                @Override
                public final void onItemSelected(RecentItem selected, int position, boolean isRecent) {
                    super.onItemSelected(selected, position, isRecent);
                    if (listener != null) {
                        selectedTitle = selected != null ? selected.path : null;
                        listener.onResize(10, position);
                    }

                    if (!isRecent && currentTab != null && item != null && !isRegistered(item.name)) {
                        currentTab.addToRecent(selected);
                    }
                }
            };
            // Remembering the Recent page lets later picks reach it through addToRecent.
            if (isRecent) {
                currentTab = tabView;
            }

            container.addView(tabView);

            return tabView;
        }

        @Override
        public final boolean isViewFromObject(View view, Object o) {
            // Pages are the views themselves, so identity is enough.
            return view == o;
        }
    }

}
