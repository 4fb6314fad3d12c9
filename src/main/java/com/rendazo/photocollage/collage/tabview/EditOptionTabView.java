/*
 * Horizontal strip of six fixed photo-edit actions: change photo, crop, flip horizontally, flip
 * vertically, rotate left and rotate right. initViews builds a RecyclerView over the items list,
 * and ItemAdapter inflates one row with an icon and a label per item. Each bound row gets its
 * icon's drawable id as its view id. It also gets a touch listener that forwards press, release
 * and cancel to navigationListener, so the receiver tells actions apart by the touched view's id.
 */
package com.rendazo.photocollage.collage.tabview;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TouchCallback;
import unnamed.TouchListenerWrapper;

public class EditOptionTabView extends RelativeLayout {
    /**
     * The order here is the display order; the adapter reads this list on every bind, so changes
     * after construction need an adapter notification before they show.
     */
    public List<NavigationItem> items;

    public ItemAdapter adapter;
    /**
     * Read at event time, so it may be set or replaced after the rows are bound; while it is null,
     * touches are dropped.
     */
    public TouchCallback navigationListener;

    public EditOptionTabView(Context context) {
        this(context, null);
    }

    public EditOptionTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditOptionTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(21)
    public EditOptionTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        final RecyclerView view = new RecyclerView(context);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);

        view.setLayoutManager(mLayoutManager);
        // Declares that item changes never resize the RecyclerView itself, which lets it skip
        // measuring again on adapter updates.
        view.setHasFixedSize(true);
        // Added without layout params, so RelativeLayout's default params apply.
        addView(view);

        items = new ArrayList<>();
        items.add(new NavigationItem(R.drawable.ic_image_black_24dp,
                context.getString(R.string.navigation_text_change_photo)));
        items.add(new NavigationItem(R.drawable.ic_crop_black_24dp,
                context.getString(R.string.navigation_text_crop)));

        items.add(new NavigationItem(R.drawable.ic_flip_horizontal_24dp,
                context.getString(R.string.navigation_text_flip_h)));
        items.add(new NavigationItem(R.drawable.ic_flip_vertical_24dp,
                context.getString(R.string.navigation_text_flip_v)));

        items.add(new NavigationItem(R.drawable.ic_rotate_left_black_24dp,
                context.getString(R.string.navigation_text_rotate_left)));
        items.add(new NavigationItem(R.drawable.ic_rotate_right_black_24dp,
                context.getString(R.string.navigation_text_rotate_right)));

        adapter = new ItemAdapter();
        view.setAdapter(adapter);
    }

    public String getTitle() {
        return getContext().getString(R.string.navigation_text_edit);
    }

    public void setOnNavigationItemListener(TouchCallback listener) {
        this.navigationListener = listener;
    }

    public final class ItemAdapter extends RecyclerView.Adapter {
        private ItemAdapter() {
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            NavigationItem item = items.get(position);
            // A null entry leaves the recycled row showing whatever it displayed last.
            if (item == null) {
                return;
            }
            itemHolder.icon.setImageResource(item.iconRes);
            itemHolder.desc.setText(item.label);

            // The six drawable ids are distinct, so the view id tells which action a touch came
            // from.
            itemHolder.itemView.setId(item.iconRes);
            // Runs on each bind and replaces the listener a recycled row had before.
            setItemTouchListener(itemHolder.itemView);
        }

        private void setItemTouchListener(View view) {
            // Looks up navigationListener on each event instead of capturing it, so a later
            // setOnNavigationItemListener also reaches rows already bound.
            TouchCallback backgroundTouchListener = new TouchCallback() {

                @Override
                public final void onPress(View view, MotionEvent event) {
                    if (navigationListener != null) {
                        navigationListener.onPress(view, event);
                    }
                }

                @Override
                public final void onRelease(View view, MotionEvent event) {
                    if (navigationListener != null) {
                        navigationListener.onRelease(view, event);
                    }
                }

                @Override
                public final void onCancel(View view, MotionEvent event) {
                    if (navigationListener != null) {
                        navigationListener.onCancel(view, event);
                    }
                }
            };

            view.setFocusable(true);
            view.setOnTouchListener(new TouchListenerWrapper(backgroundTouchListener));
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching it, so the row gets the RecyclerView's
            // layout params and the adapter hands it back.
            return new ItemViewHolder(LayoutInflater.from(getContext()).
                    inflate(R.layout.navigation_tool_item, parent, false));
        }
    }

    public final class NavigationItem {
        int iconRes;
        String label;

        public NavigationItem(int iconRes, String label) {
            this.iconRes = iconRes;
            this.label = label;
        }
    }

    static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView desc;

        ItemViewHolder(View view) {
            super(view);
            // The row layout must contain views with the ids icon and desc; otherwise these fields
            // are null and binding fails.
            icon = (ImageView) view.findViewById(R.id.icon);
            desc = (TextView) view.findViewById(R.id.desc);
        }
    }
}
