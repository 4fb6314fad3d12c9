// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Audience Network SDK's NativeAdViewAttributes (the SDK does not run here): the
 * colours that NativeAdView.render and NativeBannerAdView.render apply to their template.
 */
public class NativeAdViewAttributes {
    int backgroundColor = Color.WHITE;
    int titleTextColor = Color.BLACK;
    int descriptionTextColor = Color.DKGRAY;
    int buttonColor = 0xff4080ff;
    int buttonTextColor = Color.WHITE;
    int buttonBorderColor = 0xff4080ff;

    public NativeAdViewAttributes setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        this.descriptionTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        this.buttonColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        this.buttonTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonBorderColor(int color) {
        this.buttonBorderColor = color;
        return this;
    }

    /**
     * Builds the template both render methods use: the ad's title, body and call to action in a
     * vertical LinearLayout of the given height (dp), coloured by these attributes. Assets the ad
     * lacks are left out.
     */
    View render(Context context, NativeAdBase ad, int heightDp) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(backgroundColor);
        float density = context.getResources().getDisplayMetrics().density;
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.round(heightDp * density)));
        addText(layout, ad.getAdvertiserName(), titleTextColor, 0);
        addText(layout, ad.getAdBodyText(), descriptionTextColor, 0);
        if (ad.hasCallToAction()) {
            addText(layout, ad.getAdCallToAction(), buttonTextColor, buttonColor);
        }
        return layout;
    }

    private static void addText(LinearLayout layout, String text, int textColor, int backgroundColor) {
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView view = new TextView(layout.getContext());
        view.setText(text);
        view.setTextColor(textColor);
        if (backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }
        layout.addView(view);
    }
}
