package com.rendazo.photocollage.collage.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rendazo.photocollage.collage.R;

import com.bumptech.glide.Glide;
import unnamed.ResizeListener;
import unnamed.SharedOptions;
import unnamed.TransitionFactories;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The Class NavigationLayoutView.
 */
public class NavigationLayoutView extends RelativeLayout {

    /** The Class LayoutAdapter. */
    public final class LayoutAdapter extends RecyclerView.Adapter {

        /** The normal color. */
        private ColorStateList normalColor;

        /** The selected color. */
        private ColorStateList selectedColor;

        LayoutAdapter() {
            this.selectedColor = ContextCompat.getColorStateList(getContext(), R.color.colorAccent);
            this.normalColor = ColorStateList.valueOf(Color.WHITE);
        }

        @Override
        public final int getItemCount() {
            // Stays 0 until setLayoutIndex gets a valid index, so the grid starts empty.
            return itemCount;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater itemInflater = LayoutInflater.from(getContext());
            return new LayoutItemHolder(itemInflater.inflate(R.layout.navigation_layout_item, parent, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final LayoutItemHolder itemHolder = (LayoutItemHolder) holder;
            // Only the row at selectedIndex gets the accent tint; all others are tinted white.
            if (selectedIndex == position) {
                ImageViewCompat.setImageTintList(itemHolder.imageView, this.selectedColor);
            } else {
                ImageViewCompat.setImageTintList(itemHolder.imageView, this.normalColor);
            }

            RequestManager requestManager = Glide.with(getContext().getApplicationContext());
            // Loads "layout/<layoutIndex>/<position+1>.png" from assets. For example, layoutIndex
            // 3 at position 0 loads layout/3/1.png. The file numbering is one-based.
            RequestBuilder<Drawable> builder = requestManager.asDrawable().load(Uri.parse(String.format("file:///android_asset/layout/%s/%s.png",
                    String.valueOf(layoutIndex), String.valueOf(position + 1)))).apply(SharedOptions.getHighQualityOptions())
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            // The transition factory is created lazily once and shared through SharedOptions for
            // later binds.
            if (SharedOptions.factory == null) {
                SharedOptions.factory = TransitionFactories.create();
            }
            builder.transition(SharedOptions.factory).into(itemHolder.imageView);
            itemHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The old row is refreshed before the index moves and the new row after it, so
                    // both tints update.
                    notifyItemChanged(selectedIndex);
                    selectedIndex = itemHolder.getAdapterPosition();
                    notifyItemChanged(selectedIndex);
                    if (navigationListener != null) {
                        // Code 5 tags layout picks for the shared listener.
                        navigationListener.onResize(5, selectedIndex);
                    }
                }
            });
        }
    }

    /** The Class LayoutItemHolder. */
    static final class LayoutItemHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView imageView;

        LayoutItemHolder(View itemView) {
            super(itemView);
            // Assumes the item layout's root view is an AppCompatImageView; any other root fails
            // this cast.
            this.imageView = (AppCompatImageView) itemView;
        }
    }

    /** The navigation listener. */
    public ResizeListener navigationListener;

    /** The adapter. */
    public LayoutAdapter layoutAdapter;

    /** The layout index. */
    private int layoutIndex;

    /** The selected index. */
    int selectedIndex = 0;

    /** The item count. */
    private int itemCount;

    /**
     * Instantiates a new navigation layout view.
     *
     * @param context
     *            the context
     */
    public NavigationLayoutView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new navigation layout view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public NavigationLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new navigation layout view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     * @param defStyleAttr
     *            the def style attr
     */
    public NavigationLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Instantiates a new navigation layout view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     * @param defStyleAttr
     *            the def style attr
     * @param defStyleRes
     *            the def style res
     */
    public NavigationLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Init the controls.
     *
     * @param context
     *            the context
     */
    private void initView(Context context) {
        RecyclerView mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        this.addView(mRecyclerView);

        layoutAdapter = new LayoutAdapter();
        mRecyclerView.setAdapter(layoutAdapter);
    }

    /**
     * Sets the layout index.
     *
     * @param layoutIndex
     *            the new layout index
     */
    public void setLayoutIndex(int layoutIndex) {
        // Only 1 to 9 are accepted. Other values are ignored and leave the previous index and
        // count in place.
        if (layoutIndex < 10 && layoutIndex > 0) {
            this.layoutIndex = layoutIndex;
            int count = 0;
            // Each count must match the number of numbered images in that asset folder, because
            // every position up to count is requested.
            if (layoutIndex == 1) {
                count = 24;
            } else if (layoutIndex == 2) {
                count = 22;
            } else if (layoutIndex == 3) {
                count = 42;
            } else if (layoutIndex == 4) {
                count = 42;
            } else if (layoutIndex == 5) {
                count = 32;
            } else if (layoutIndex == 6) {
                count = 26;
            } else if (layoutIndex == 7) {
                count = 22;
            } else if (layoutIndex == 8) {
                count = 18;
            } else if (layoutIndex == 9) {
                count = 20;
            }
            itemCount = count;
            // Rebinds all rows, which also applies any selectedIndex set earlier.
            layoutAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the selected index.
     *
     * @param selected
     *            the new selected index
     */
    public void setSelectedIndex(int selected) {
        // Only stores the index. Rows show the new highlight the next time they are bound, e.g.
        // after setLayoutIndex.
        this.selectedIndex = selected;
    }

    /**
     * Sets the on navigation item listener.
     *
     * @param listener
     *            the new on navigation item listener
     */
    public void setOnNavigationItemListener(ResizeListener listener) {
        this.navigationListener = listener;
    }
}
