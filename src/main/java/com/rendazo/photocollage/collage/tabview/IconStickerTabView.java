/*
 * Shows one sticker pack as a five-column grid, or the shared recent-sticker list when the pack is
 * flagged recent. fetchData builds the item list and records isEmpty and isRecent. onDataLoaded
 * inflates the grid and, for a locked pack, an unlock overlay whose button opens a watch-ad
 * dialog; the ad unit's reload() does the unlocking. A tap on a sticker stores it in RecentStore
 * and reports it through onItemSelected, which subclasses override. addToRecent lets another tab
 * push a pick into this grid, moving a repeated path to the top instead of duplicating it.
 */
package com.rendazo.photocollage.collage.tabview;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.activity.SuperActivity;
import com.rendazo.photocollage.collage.activity.WatchAdClickListener;

import java.util.ArrayList;

import unnamed.AdRecyclerAdapter;
import unnamed.ReloadableAdUnit;
import unnamed.RecentItem;
import unnamed.RecentStore;
import unnamed.StickerAdapter;
import unnamed.Strings;

public class IconStickerTabView extends AbstractTabView<RecentItem> implements View.OnClickListener
        , AdRecyclerAdapter.ItemClickListener {

    /**
     * The pack this tab shows; null yields an empty grid. It is assigned before getData() in the
     * constructor because fetchData and onDataLoaded read it.
     */
    private RecentItem item;

    /**
     * Set by fetchData; addToRecent checks it to choose between building the first grid and
     * inserting into the existing adapter.
     */
    private boolean isEmpty;

    /**
     * Copied from item.recent in fetchData and passed to onItemSelected, so listeners can tell a
     * tap came from the recent grid.
     */
    private boolean isRecent;

    private View lockView;

    /**
     * Null until onDataLoaded runs; onItemClick and addToRecent check for that.
     */
    private StickerAdapter adapter;

    public IconStickerTabView(Activity activity, RecentItem tab) {
        super(activity);
        item = tab;
        getData();
    }

    @Override
    protected final ArrayList<RecentItem> fetchData() {
        ArrayList<RecentItem> results = new ArrayList<>();

        if (item != null) {
            isRecent = item.recent;

            // A recent tab takes its list straight from RecentStore and ignores count and path.
            if (isRecent) {
                results = RecentStore.getInstance(activity).getRecent();
            } else if (item.count > 0) {
                // Each sticker path is item.path formatted with a 1-based index, so a path with
                // one integer placeholder and count 3 gives three items numbered 1, 2 and 3. A
                // path that fails to format skips only that entry rather than aborting the list.
                for (int i = 0; i < item.count; i++) {
                    try {
                        results.add(new RecentItem(String.format(item.path, i + 1), (byte) 0));
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        isEmpty = results.isEmpty();

        return results;
    }

    @Override
    protected final void onDataLoaded(ArrayList<RecentItem> data) {
        super.onDataLoaded(data);
        View view = activity.getLayoutInflater().inflate
                (R.layout.layout_icon_sticker_view, this, false);

        // Only locked packs touch the overlay; for other packs lock_view keeps whatever visibility
        // the layout gives it.
        if (item != null && item.locked) {
            lockView = view.findViewById(R.id.lock_view);
            // Even with a null listener this makes the overlay clickable, so taps on it are
            // consumed instead of reaching the grid beneath.
            lockView.setOnClickListener(null);

            TextView titleView = ((TextView) view.findViewById(R.id.title_sticker));
            view.findViewById(R.id.btn_unlock).setOnClickListener(this);

            // The overlay stays up until the pack's name is registered; a registered pack hides it
            // even while item.locked is still true.
            if (!item.locked || !isRegistered(item.name)) {
                titleView.setText(activity.getString(R.string.dialog_message_unlock_sticker_1)
                        + ". " + activity.getString(R.string.dialog_message_unlock_sticker_2));
                lockView.setVisibility(VISIBLE);
            } else {
                lockView.setVisibility(GONE);
            }
        }

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Cells are a fifth of the display width to match the five columns: on a 1080-pixel-wide
        // screen each sticker cell is 216 pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        recyclerView.setHasFixedSize(true);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        adapter = new StickerAdapter(activity, data,
                metrics.widthPixels / 5);
        adapter.itemClickListener = this;
        recyclerView.setAdapter(adapter);

        setGravity(Gravity.TOP);
        addView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_unlock:
                SuperActivity superActivity = (SuperActivity) activity;
                // The unlock lives in this ad unit's reload(): it registers the pack name, clears
                // locked and hides the overlay, so later isRegistered checks treat the pack as
                // open. Any failure there leaves the pack locked.
                superActivity.interstitial = new ReloadableAdUnit() {
                    @Override
                    public void reload() {
                        try {
                            register(item.name);
                            item.locked = false;
                            lockView.setVisibility(GONE);
                        } catch (Throwable e) {
                            return;
                        }
                    }

                    @Override
                    public void load() {
                    }

                };

                try {
                    View view = superActivity.getLayoutInflater()
                            .inflate(R.layout.layout_unlock_sticker, null);
                    View btnCancel = view.findViewById(R.id.btn_cancel);
                    View btnWatch = view.findViewById(R.id.btn_watch);
                    AlertDialog dialog = new AlertDialog.Builder(superActivity)
                            .setView(view).create();
                    // Both dialog buttons share one WatchAdClickListener, which is given the
                    // activity and the dialog.
                    View.OnClickListener listener = new WatchAdClickListener(superActivity, dialog);
                    btnCancel.setOnClickListener(listener);
                    btnWatch.setOnClickListener(listener);
                    dialog.show();
                } catch (Throwable e) {
                    return;
                }
                break;

            default:
                break;
        }

    }

    @Override
    public final void onItemClick(int position) {
        // Stays null when the adapter isn't built yet; onItemSelected still runs then, with a null
        // item.
        RecentItem tabItem = null;


        if (adapter != null) {
            tabItem = adapter.getItem(position);
            if (tabItem != null) {
                try {
                    // A pick is saved to RecentStore only while the pack's name is not registered.
                    // The try also absorbs a null item, so the click is always reported.
                    if (!isRegistered(item.name)) {
                        RecentStore.getInstance(activity).addRecent(tabItem);
                    }
                } catch (Throwable ignored) {
                }

            }
        }
        onItemSelected(tabItem, position, isRecent);
    }

    /**
     * Hook for subclasses; the base does nothing. IndicatorStickerTabView overrides it for each
     * page.
     */
    public void onItemSelected(RecentItem item, int position, boolean isRecent) {
    }

    public final void addToRecent(RecentItem item) {
        if (item == null) {
            return;
        }

        try {
            // With no grid contents yet, a fresh one-item list is rendered through onDataLoaded
            // instead of inserting into an adapter.
            if (isEmpty) {
                isEmpty = false;
                ArrayList<RecentItem> items = new ArrayList<RecentItem>();
                items.add(new RecentItem(item.path, (byte) 0));
                onDataLoaded(items);
            } else {
                if (adapter != null) {
                    // Drop an existing entry with the same path, then put the item at the top
                    int itemCount = adapter.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        RecentItem existing = adapter.getItem(i);
                        if (existing != null && Strings.equalsSafe(item.path, existing.path)) {
                            if (adapter.isValidPosition(i) && adapter.items.remove(i) != null) {
                                adapter.notifyItemRemoved(i);
                            }
                            break;
                        }
                    }
                    // For recents [A, B, C] and a pick of B, index 1 is removed, leaving [A, C],
                    // and a new B is inserted at 0, giving [B, A, C]. A new path D just gives [D,
                    // A, B, C].
                    RecentItem newItem = new RecentItem(item.path, (byte) 0);
                    int size = adapter.items.size();
                    adapter.items.add(0, newItem);
                    // Notifies only when the list really grew, keeping the adapter's count in step
                    // with what the RecyclerView was told.
                    if (adapter.items.size() > size) {
                        adapter.notifyItemInserted(0);
                    }
                }
            }
        } catch (Throwable ignored) {
        }

    }
}
