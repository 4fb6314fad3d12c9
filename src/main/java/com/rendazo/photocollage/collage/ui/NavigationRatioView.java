/*
 * Shows a horizontal list of fixed "x:y" ratio labels and turns a tapped label into an integer
 * width and height. The parsed pair is stored and sent to the registered AspectRatioListener.
 * aspectX and aspectY stay 0 until the first valid tap.
 */
package com.rendazo.photocollage.collage.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdRecyclerAdapter;
import unnamed.CropAdapter;
import unnamed.ParseUtils;

/**
 * The Class NavigationRatioView.
 */
public class NavigationRatioView extends RelativeLayout implements AdRecyclerAdapter.ItemClickListener {

    /** The Interface AspectRatioListener. */
    public interface AspectRatioListener {

        /**
         * Notify when aspect ratio changed.
         *
         * @param x
         *            the x
         * @param y
         *            the y
         */
        void onAspectRatioChanged(float x, float y);
    }

    /** The aspect X. */
    private int aspectX;

    /** The aspect Y. */
    private int aspectY;

    /** The adapter. */
    public CropAdapter adapter;

    /** The ratio listener. */
    public AspectRatioListener ratioListener;

    /**
     * Shared with the CropAdapter, which renders and returns these labels by position; each label
     * must keep the "x:y" form that onItemClick parses.
     */
    public ArrayList<String> ratioLabels;

    public NavigationRatioView(Context context) {
        this(context, null);
    }

    public NavigationRatioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationRatioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public NavigationRatioView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        RecyclerView mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);

        // Landscape and square ratios come first, then the portrait forms.
        String[] array = new String[]{"1:1", "4:3", "16:9", "3:2", "5:4", "7:5", "3:4", "9:16", "2:3", "4:5", "5:7"};
        ratioLabels = new ArrayList<String>(Arrays.asList(array));
        adapter = new CropAdapter(context, ratioLabels);
        adapter.itemClickListener = this;

        mRecyclerView.setAdapter(adapter);
        this.addView(mRecyclerView);
    }

    public int getAspectRatioX() {
        return aspectX;
    }

    public int getAspectRatioY() {
        return aspectY;
    }

    /**
     * Returns 0 when there is no adapter, which is the same index as the "1:1" entry.
     */
    public int getSelectedIndex() {
        if (adapter != null) {
            return adapter.selectedPosition;
        }
        return 0;
    }

    /**
     * Moves only the highlight; the stored ratio and the listener stay as they were, so a caller
     * that needs them must set them itself.
     */
    public void setSelectedIndex(int index) {
        if (adapter != null) {
            adapter.setSelectedPosition(index);
        }
    }

    public void setAspectRatioListener(AspectRatioListener listener) {
        this.ratioListener = listener;
    }

    @Override
    public final void onItemClick(int position) {
        // With no listener set, a tap does nothing at all, not even move the highlight.
        if (adapter == null || ratioListener == null) {
            return;
        }

        if (position == adapter.selectedPosition) {
            return;
        }
        String label = adapter.getItem(position);
        if (TextUtils.isEmpty(label)) {
            return;
        }
        // For example, "16:9" splits into "16" and "9", giving x = 16 and y = 9; a label with no
        // colon gives one part and is skipped.
        String[] ratio = label.split(":");
        if (ratio.length > 1) {
            int x = ParseUtils.parseIntOr(ratio[0], 0);
            int y = ParseUtils.parseIntOr(ratio[1], 0);
            // Parts that fail to parse fall back to 0, and zero or negative values are rejected,
            // leaving the selection unchanged.
            if (x > 0 && y > 0) {
                adapter.setSelectedPosition(position);
                this.aspectX = x;
                this.aspectY = y;
                // The int values widen to float for the listener call.
                ratioListener.onAspectRatioChanged(x, y);
            }
        }
    }
}
