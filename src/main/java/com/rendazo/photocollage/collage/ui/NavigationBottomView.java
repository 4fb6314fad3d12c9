package com.rendazo.photocollage.collage.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;

/**
 * The Class NavigationBottomView.
 */
public class NavigationBottomView extends RelativeLayout {

    /** The close button. */
    private ImageView closeButton;

    /** The done button. */
    public ImageView doneButton;

    /** The title view. */
    private TextView titleView;

    /**
     * Instantiates a new navigation bottom view.
     *
     * @param context
     *            the context
     */
    public NavigationBottomView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new navigation bottom view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public NavigationBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new navigation bottom view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     * @param defStyleAttr
     *            the def style attr
     */
    public NavigationBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Init the controls .
     *
     * @param context
     *            the context
     */
    private void initView(Context context) {
        inflate(context, R.layout.navigation_bottom_view, this);

        closeButton = (ImageView) this.findViewById(R.id.navigation_close);
        doneButton = (ImageView) this.findViewById(R.id.navigation_done);
        titleView = (TextView) this.findViewById(R.id.navigation_title);
    }

    /**
     * Instantiates a new navigation bottom view.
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
    public NavigationBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    /**
     * Hide done button.
     */
    public final void hideDoneButton() {
        if (doneButton != null) {
            // Null-guarded so it stays harmless after releaseViews().
            doneButton.setVisibility(GONE);
        }
    }

    /**
     * Releases the view references.
     */
    public final void releaseViews() {
        // After this, the title and listener setters dereference null fields and throw. Only
        // hideDoneButton tolerates the released state.
        closeButton = null;
        doneButton = null;
        titleView = null;
    }

    /**
     * Sets the navigation title.
     *
     * @param title
     *            the new navigation title
     */
    public void setNavigationTitle(String title) {
        // Needs initView to have run and releaseViews not yet called.
        titleView.setText(title);
    }

    /**
     * Sets the the navigation title with a string resource id.
     *
     * @param title
     *            the title
     */
    public void setNavigationTitle(int title) {
        titleView.setText(title);
    }

    /**
     * Sets the close button listener.
     *
     * @param listener
     *            the new on navigation close
     */
    public void setOnNavigationClose(OnClickListener listener) {
        // Replaces any earlier close listener; only one is kept.
        closeButton.setOnClickListener(listener);
    }

    /**
     * Sets the done button listener.
     *
     * @param listener
     *            the new on navigation done
     */
    public void setOnNavigationDone(OnClickListener listener) {
        // The done button is also reachable through the public field; both refer to the same view
        // until releaseViews.
        doneButton.setOnClickListener(listener);
    }
}
