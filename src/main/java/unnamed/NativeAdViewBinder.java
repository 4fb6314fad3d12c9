/*
 * Styles Audience Network native ads from an AdDisplayConfig: buildAttributes turns the config's
 * show flags and colours into template attributes, updateMediaSize sizes the media view from a
 * NativeAdSettings ratio after layout, applyIconColor tints the ad-options icon, and
 * applyAttributes hands the view styling to AdViewBinder. Each method is static and checks null
 * itself, so they can be called in any order.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdViewAttributes;

/**
 * Applies an AdDisplayConfig to Audience Network native views and templates.
 */
public final class NativeAdViewBinder {
    private NativeAdViewBinder() {
    }

    /**
     * Template colours from the config; a null config gives the template's defaults.
     */
    public static NativeAdViewAttributes buildAttributes(AdDisplayConfig config) {
        NativeAdViewAttributes attributes = new NativeAdViewAttributes();
        if (config != null) {
            if (config.showBackground) {
                attributes.setBackgroundColor(config.backgroundColor);
            }
            if (config.showText) {
                // The description takes titleColor as well, so title and description always share
                // a colour.
                attributes.setTitleTextColor(config.titleColor).setDescriptionTextColor(config.titleColor);
            }
            if (config.showButton) {
                attributes.setButtonColor(config.buttonColor).setButtonTextColor(config.buttonTextColor);
            }
            // The border colour is set apart from showButton, so it applies even when the button
            // colours are left at their defaults.
            if (config.showBorder) {
                attributes.setButtonBorderColor(config.borderColor);
            }
        }
        return attributes;
    }

    /**
     * With a NativeAdSettings ratio (width / height) the media view takes the height that ratio gives
     * once its width is known.
     */
    public static void updateMediaSize(AdDisplayConfig config, final MediaView mediaView) {
        // Only NativeAdSettings carries a ratio; a null config or any other subclass leaves the
        // media view as laid out.
        if (!(config instanceof NativeAdSettings) || mediaView == null) {
            return;
        }
        final float ratio = ((NativeAdSettings) config).ratio;
        // A zero or negative ratio is skipped, which also keeps the division below from dividing
        // by zero.
        if (ratio <= 0) {
            return;
        }
        // Posting waits until the view has been laid out, so getWidth is real; a width of 0 means
        // no layout yet and nothing changes. For example, width 720 and ratio 1.6 give a height of
        // 450.
        mediaView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = mediaView.getLayoutParams();
                if (params != null && mediaView.getWidth() > 0) {
                    params.height = Math.round(mediaView.getWidth() / ratio);
                    mediaView.setLayoutParams(params);
                }
            }
        });
    }

    public static void applyIconColor(AdOptionsView adOptionsView, AdDisplayConfig config) {
        // The icon is tinted only when showIcon is set; otherwise it keeps its own colour.
        if (config != null && config.showIcon && adOptionsView != null) {
            adOptionsView.setIconColor(config.iconColor);
        }
    }

    /**
     * Same styling as AdViewBinder.applyAttributes, with the Audience Network icon view.
     */
    public static void applyAttributes(AdDisplayConfig config, View root, AdIconView icon, TextView title,
                                       TextView advertiser, TextView price, TextView store,
                                       TextView social, TextView body, TextView callToAction) {
        AdViewBinder.applyAttributes(config, root, icon, title, advertiser, price, store, social, body, callToAction);
    }
}
