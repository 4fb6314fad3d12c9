package com.rendazo.photocollage.collage.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.tabview.AbstractTabView;

import java.util.ArrayList;

import unnamed.CollageUrlBuilder;
import com.bumptech.glide.Glide;
import unnamed.ImageResult;
import unnamed.ImageResultLoader;
import unnamed.ResizeListener;
import unnamed.SharedOptions;
import unnamed.Strings;
import com.bumptech.glide.RequestManager;

/**
 * The Class NavigationBackgroundView.
 */
public class NavigationBackgroundView extends RelativeLayout {

    /** The view holder for background items. */
    static final class ColorItemHolder extends RecyclerView.ViewHolder {

        /**
         * Square cells of itemSize. A size of 0 or less keeps the size from the item layout.
         */
        ColorItemHolder(View itemView, int itemSize) {
            super(itemView);
            if (itemSize > 0) {
                itemView.getLayoutParams().width = itemSize;
                itemView.getLayoutParams().height = itemSize;
            }
        }
    }

    /** The Class ColorAdapter. */
    final class ColorAdapter extends RecyclerView.Adapter {

        /** The item size. */
        private int itemSize;

        ColorAdapter(int itemSize) {
            this.itemSize = itemSize;
        }

        @Override
        public final int getItemCount() {
            // One cell per entry of the colors array. Adding or removing a color needs no other
            // change.
            return colors.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater itemInflater = LayoutInflater.from(getContext());
            return new ColorItemHolder(itemInflater.inflate(R.layout.navigation_background_item, parent, false), itemSize);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ColorItemHolder itemHolder = (ColorItemHolder) holder;
            // Each entry is a packed color int passed straight to setBackgroundColor.
            itemHolder.itemView.setBackgroundColor(colors[position]);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (navigationListener != null) {
                        // Code 2 marks a color pick, and the image grid sends 1. The position is
                        // read at click time, so it follows later moves; it can be -1 if the row
                        // has been removed.
                        navigationListener.onResize(2, itemHolder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /** The activity. */
    public Activity activity;

    /** The content frame. */
    public LinearLayout contentFrame;

    /** The format info. */
    public ImageResult formatInfo;

    /** The pick color button. */
    public View pickColorButton;

    /** The pick image button. */
    public View pickImageButton;

    /** The navigation listener. */
    public ResizeListener navigationListener;

    /** The item size. */
    private int itemSize;

    /** The colors .*/
    public int[] colors = {-1, -1315861, -2302756, -4408132, -5526613, -7763575, -10066330, -16777216, -13108, -26215,
            -39322, -52429, -65536, -3355495, -3355546, -6711040, -52, -103, -256, -3368551, -6723994, -3381658,
            -3394765, -10092544, -3342388, -6684775, -10027162, -16711936, -6697831, -10053274, -13382605, -13408717,
            -3342337, -6684673, -10027009, -16711681, -6697780, -10053223, -13382452, -16737895, -3355393, -6710785,
            -10066177, -13421569, -16776961, -6710836, -10066279, -16777012, -13057, -26113, -39169, -52225, -65281,
            -3368500, -6723943, -6750055};

    /**
     * Instantiates a new navigator background view.
     *
     * @param context
     *            the context
     */
    public NavigationBackgroundView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new navigator background view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public NavigationBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new navigator background view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     * @param defStyleAttr
     *            the def style attr
     */
    public NavigationBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Initiliaze the view.
     *
     * @param context
     *            the context
     */
    private void initView(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        inflate(context, R.layout.navigation_background_view, this);

        contentFrame = (LinearLayout) this.findViewById(R.id.frame_content);

        // Half the bar height, so the two-row image grid fits the bar. For example, 120px gives
        // 60px squares. The color row uses the same size.
        itemSize = context.getResources().getDimensionPixelOffset(R.dimen.navigation_background_height) / 2;

        RecyclerView colorListView = (RecyclerView) this.findViewById(R.id.recycler_view_color);
        colorListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        colorListView.setHasFixedSize(true);

        colorListView.setAdapter(new ColorAdapter(itemSize));

        pickImageButton = this.findViewById(R.id.pick_image);
        pickColorButton = this.findViewById(R.id.pick_color);
    }

    /**
     * Instantiates a new navigator background view.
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
    public NavigationBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    /**
     * Sets the on pick image click listener.
     *
     * @param clickListener
     *            the new on pick image click listener
     */
    public void setOnPickImageClickListener(OnClickListener clickListener) {
        pickImageButton.setOnClickListener(clickListener);
    }

    /**
     * Sets the on pick color click listener.
     *
     * @param clickListener
     *            the new on pick color click listener
     */
    public void setOnPickColorClickListener(OnClickListener clickListener) {
        pickColorButton.setOnClickListener(clickListener);
    }

    /**
     * Sets the on navigation item listener.
     *
     * @param listener
     *            the new on navigation item listener
     */
    public void setOnNavigationItemListener(ResizeListener listener) {
        navigationListener = listener;
    }

    /**
     * Sets the activity.
     *
     * @param activity
     *            the activity to set
     */
    public void setActivity(Activity activity) {
        // The first Activity wins. A value already set, e.g. from an Activity constructor context,
        // is never replaced.
        if (this.activity == null) {
            this.activity = activity;
        }
    }

    /**
     * Shows the content.
     */
    public final void showContent() {
        if (this.activity != null) {
            // The background tab is added only once and only after an Activity is known. Until
            // then this does nothing.
            if (contentFrame.getChildCount() == 0) {
                contentFrame.addView(new BackgroundTabView(this.activity));
            }
        }
    }

    /**
     * Gets the title for a specific position.
     *
     * @param position
     *            the position
     * @return the title
     */
    public final String titleAt(int position) {
        try {
            // The format gets a one-based number: position 0 fills the placeholder with "1". A
            // malformed format is logged and gives "".
            return formatInfo == null ? "" : String.format(formatInfo.titleFormat, String.valueOf(position + 1));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gets the image url at a specific position.
     *
     * @param position
     *            the position
     * @return the sub title
     */
    public final String subtitleAt(int position) {
        try {
            // The subtitle format produces the image url for each cell. It uses the same one-based
            // numbering and returns "" on error or when no data is loaded.
            return formatInfo == null ? "" : String.format(formatInfo.subtitleFormat, String.valueOf(position + 1));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Adapter for showing image information. */
    final class ImageAdapter extends RecyclerView.Adapter {

        /** The item size. */
        private int itemSize;

        ImageAdapter(int itemSize) {
            this.itemSize = itemSize;
        }

        @Override
        public final int getItemCount() {
            // The item count comes from the loaded formatInfo, not from the list that fetchData
            // returns.
            return formatInfo == null ? 0 : formatInfo.count;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater itemInflater = LayoutInflater.from(getContext());
            return new ColorItemHolder(itemInflater.inflate(R.layout.navigation_background_item, parent, false), itemSize);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ColorItemHolder itemHolder = (ColorItemHolder) holder;
            String url = subtitleAt(position);
            // An empty url skips the image request, but the click handler is still attached.
            if (!TextUtils.isEmpty(url)) {
                RequestManager requestManager = Glide.with(getContext().getApplicationContext());
                requestManager.asBitmap().apply(SharedOptions.getThumbnailOptions()).load(url).transition(SharedOptions.getTransitionOptions())
                        .into((ImageView) itemHolder.itemView);
            }
            itemHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (navigationListener != null) {
                        // Code 1 marks an image pick, and the color list sends 2.
                        navigationListener.onResize(1, itemHolder.getAdapterPosition());
                    }
                }
            });
        }
    }


    /** The tab view for showing background information. */
    final class BackgroundTabView extends AbstractTabView<Object> {

        BackgroundTabView(Activity activity) {
            super(activity);
            // Get the data
            getData();
        }

        /** {@inheritDoc} */
        @Override
        public final ArrayList<Object> fetchData() {
            String url = CollageUrlBuilder.buildCollageUrl(activity, 1006);
            // The md5 of the request url is the cache key, so each url has its own cached result.
            ImageResultLoader loader = new ImageResultLoader(activity, Strings.digest(url));
            formatInfo = (ImageResult) loader.get(url);
            // Returning null means no data: the count must be positive and both formats non-blank.
            if (formatInfo.count <= 0 || Strings.isBlank(formatInfo.titleFormat) || Strings.isBlank(formatInfo.subtitleFormat)) {
                return null;
            }

            // A one-element placeholder list only signals success. The real cells are driven by
            // formatInfo.count.
            ArrayList<Object> dummyList = new ArrayList<Object>();
            dummyList.add(new Object());
            return dummyList;
        }

        /** {@inheritDoc} */
        @Override
        public final void onDataLoaded(ArrayList<Object> objects) {
            super.onDataLoaded(objects);

            RecyclerView imageListView = new RecyclerView(activity);
            imageListView.setHasFixedSize(true);
            // Two rows that scroll horizontally; cells fill column by column.
            imageListView.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false));

            imageListView.setAdapter(new ImageAdapter(itemSize));
            setGravity(Gravity.TOP);

            this.addView(imageListView);
        }
    }

}
