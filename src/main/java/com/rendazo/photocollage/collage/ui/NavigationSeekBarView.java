package com.rendazo.photocollage.collage.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.rendazo.photocollage.collage.R;

import unnamed.OffsetListener;

/**
 * The Class NavigationSeekBarView.
 */
public class NavigationSeekBarView extends RelativeLayout implements SeekBar.OnSeekBarChangeListener {

    /** The seek bar listener. */
    public OffsetListener seekBarListener;

    /** The corner seek bar. */
    public SeekBar cornersSeekBar;

    /** The size seek bar. */
    public SeekBar sizeSeekBar;

    /** The border seek bar. */
    public SeekBar borderSeekBar;

    /**
     * Instantiates a new navigation seek bar view.
     *
     * @param context
     *            the context
     */
    public NavigationSeekBarView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new navigation seek bar view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public NavigationSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new navigation seek bar view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     * @param defStyleAttr
     *            the def style attr
     */
    public NavigationSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Instantiates a new navigation seek bar view.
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
    public NavigationSeekBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    /**
     * Initiliaze the view.
     *
     * @param context
     *            the context
     */
    private void initView(Context context) {
        inflate(context, R.layout.navigation_seekbar_view, this);
        cornersSeekBar = (SeekBar) this.findViewById(R.id.seekBarCorners);
        sizeSeekBar = (SeekBar) this.findViewById(R.id.seekBarSize);
        borderSeekBar = (SeekBar) this.findViewById(R.id.seekBarBorder);
        cornersSeekBar.setOnSeekBarChangeListener(this);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        borderSeekBar.setOnSeekBarChangeListener(this);

        // Initiliaze values
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Uses the shorter screen side so the ranges do not depend on orientation.
        int screenWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

        sizeSeekBar.setMax(100);
        // For example, a 1080px side gives a corner max of 270, a border max of 90 and a starting
        // border of 9.
        cornersSeekBar.setMax(screenWidth / 4);
        borderSeekBar.setMax(screenWidth / 12);
        sizeSeekBar.setProgress(100);
        cornersSeekBar.setProgress(0);
        borderSeekBar.setProgress(borderSeekBar.getMax() / 10);
    }

    /** {@inheritDoc} */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
        // Programmatic changes, such as those from setProgress, are not forwarded. Only user drags
        // reach the listener.
        if (!isUser) {
            return;
        }
        if (seekBarListener != null) {
            if (seekBar.getId() == R.id.seekBarSize) {
                // The seek bar's view id is the key, so listeners must compare against these same
                // ids.
                this.seekBarListener.onOffset(R.id.seekBarSize, progress);
            } else if (seekBar.getId() == R.id.seekBarBorder) {
                this.seekBarListener.onOffset(R.id.seekBarBorder, progress);
            } else if (seekBar.getId() == R.id.seekBarCorners) {
                this.seekBarListener.onOffset(R.id.seekBarCorners, progress);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /** {@inheritDoc} */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Sets default progress values for filter.
     */
    public void setProgressFilter() {
        // All three bars are set to the middle of a 0–100 range.
        setProgress(50, 50, 50);
    }

    /**
     * Sets progresses values for seek bars.
     *
     * @param sizeProg
     *            the size progress
     * @param cornersProg
     *            the corners progress
     * @param borderProg
     *            the border progress
     */
    public void setProgress(int sizeProg, int cornersProg, int borderProg) {
        // Replaces the screen-based maxima from initView with 100 for all bars. The max is set
        // before progress, so values up to 100 are kept.
        sizeSeekBar.setMax(100);
        cornersSeekBar.setMax(100);
        borderSeekBar.setMax(100);
        sizeSeekBar.setProgress(sizeProg);
        cornersSeekBar.setProgress(cornersProg);
        borderSeekBar.setProgress(borderProg);
    }

    /**
     * Sets the on seek bar change listener.
     *
     * @param listener
     *            the new on seek bar change listener
     */
    public void setOnSeekBarChangeListener(OffsetListener listener) {
        this.seekBarListener = listener;
    }
}
