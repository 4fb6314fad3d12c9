package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;

/**
 * Fills the asset views of a native ad layout and applies an AdDisplayConfig to them. An asset
 * the ad does not have hides its view; a null view is skipped.
 */
public final class AdViewBinder {
    private AdViewBinder() {
    }

    public static void bindImage(ImageView view, NativeAd.Image image) {
        if (view == null) {
            return;
        }
        if (image != null && image.getDrawable() != null) {
            view.setImageDrawable(image.getDrawable());
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void bindText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * For example a store name "Google Play" is shown as "(Google Play)".
     */
    public static void bindTextInParens(TextView view, CharSequence text) {
        bindText(view, TextUtils.isEmpty(text) ? text : "(" + text + ")");
    }

    /**
     * A rating of 0 means the ad has none.
     */
    public static void bindRating(RatingBar view, float rating) {
        if (view == null) {
            return;
        }
        if (rating > 0) {
            view.setRating(rating);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void applyIconColor(AdDisplayConfig config, MediaView mediaView) {
        if (config != null && config.showLogo && mediaView != null) {
            mediaView.setBackgroundColor(config.iconBackground);
        }
    }

    /**
     * Styles the ad view: background of root, colour of every text asset, the call-to-action
     * button and the background of the icon. A null config keeps the layout as inflated.
     */
    public static void applyAttributes(AdDisplayConfig config, View root, View icon, TextView title,
                                       TextView advertiser, TextView price, TextView store,
                                       TextView social, TextView body, TextView callToAction) {
        if (config == null) {
            return;
        }
        if (config.showBackground && root != null) {
            root.setBackgroundColor(config.backgroundColor);
        }
        if (config.showText) {
            for (TextView text : new TextView[]{title, advertiser, price, store, social, body}) {
                if (text != null) {
                    text.setTextColor(config.titleColor);
                }
            }
        }
        if ((config.showButton || config.showBorder) && callToAction != null) {
            GradientDrawable button = new GradientDrawable();
            button.setColor(config.showButton ? config.buttonColor : 0);
            if (config.showBorder) {
                button.setStroke(Math.round(root != null ? root.getResources().getDisplayMetrics().density : 1), config.borderColor);
            }
            callToAction.setBackground(button);
            if (config.showButton) {
                callToAction.setTextColor(config.buttonTextColor);
            }
        }
        if (config.showLogo && icon != null) {
            icon.setBackgroundColor(config.iconBackground);
        }
    }
}
