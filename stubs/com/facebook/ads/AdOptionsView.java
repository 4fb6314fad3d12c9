// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Audience Network SDK's AdOptionsView (the SDK does not run here): a small
 * LinearLayout holding an "i" mark, drawn in the colour setIconColor gives.
 */
public class AdOptionsView extends LinearLayout {
    private final TextView icon;

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        icon = new TextView(context);
        icon.setText("i");
        icon.setTextColor(Color.GRAY);
        addView(icon);
    }

    public void setIconColor(int color) {
        icon.setTextColor(color);
    }
}
