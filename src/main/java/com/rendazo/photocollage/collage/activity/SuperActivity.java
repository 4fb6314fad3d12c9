/*
 * Base activity holding helpers shared by the app's screens. onCreate obtains the Firebase
 * Analytics instance that onResume then uses to report each screen under its concrete class name,
 * so onCreate must run first. The rest are independent helpers: screen-width math, starting an ad
 * request, opening another app or its store page, a Glide target that drives a loading indicator,
 * a rate dialog, a feedback email with layered fallbacks and a static view resizer. The public
 * interstitial field is read and replaced from outside, for example by WatchAdClickListener.
 */
package com.rendazo.photocollage.collage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.android.appsupport.internal.ads.activity.CleverAdActivity;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rendazo.photocollage.collage.R;

import java.util.Date;

import unnamed.AdDisplayConfig;
import unnamed.AdRequestBuilder;
import unnamed.AppInfo;
import unnamed.CustomAlertDialog;
import unnamed.LoadingIndicator;
import unnamed.PackageUtils;
import unnamed.ReloadableAdUnit;
import unnamed.ToastUtils;

public class SuperActivity extends CleverAdActivity {

    public ReloadableAdUnit interstitial;
    /**
     * Static, so one instance is shared by every SuperActivity subclass for the life of the
     * process.
     */
    protected static final AdDisplayConfig sharedTracker = new AdDisplayConfig();
    private FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.a.zzkm().setMeasurementEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getClass gives the runtime subclass, so each screen extending this class is logged under
        // its own name.
        analytics.setCurrentScreen(this, this.getClass().getName(), null);
    }

    /**
     * Integer division truncates: a 1080-pixel-wide display with p = 3 gives 360, and with p = 7
     * gives 154; p must not be zero.
     */
    public final int getScreenWidthDiv(int p) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels / p;
    }

    public final void showAd(int type, int requestCode) {
        new AdRequestBuilder.Builder()
                .setType(type)
                .useDefaults().useCache().useAnimation().useFullscreen()
                .start(this, requestCode);
    }

    public final void openAppLink(AppInfo info, boolean launch) {
        if (info != null && !TextUtils.isEmpty(info.packageName)) {
            if (launch && PackageUtils.isLaunchable(this, info.packageName)) {
                PackageUtils.launchAppIfNotSelf(this, info.packageName);
                return;
            }
            if (!TextUtils.isEmpty(info.url) && info.url.startsWith("market://")) {
                PackageUtils.openMarketPage(this, info.packageName);
            } else {
                PackageUtils.openStoreLink(this, info.url);
            }
        }
    }

    /**
     * onResourceReady is the one overridable callback, so an override that skips super leaves the
     * loading indicator shown.
     */
    public class ImageTarget <T> extends SimpleTarget<T> {
        @Override
        public final void onLoadStarted(Drawable img) {
            LoadingIndicator.get(SuperActivity.this).show();
        }

        @Override
        public void onResourceReady(T img, Transition<? super T> transition) {
            LoadingIndicator.get(SuperActivity.this).hide();
        }

        @Override
        public final void onLoadFailed(Drawable errorDrawable) {
            LoadingIndicator.get(SuperActivity.this).hide();
            ToastUtils.showToast(SuperActivity.this, R.string.toast_error);
        }
    }

    /**
     * backOnDismiss does double duty: it makes the dialog cancelable and makes the later button
     * finish the activity. The rate button opens this app's own store page. Any exception while
     * building or showing is printed and swallowed, and no dialog appears.
     */
    public final void showRateDialog(final boolean backOnDismiss) {
        try {
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
            builder.title = getString(R.string.dialog_title_rate);
            builder.message = getString(R.string.dialog_message_rate);
            builder.imageResId = R.drawable.ic_love;
            builder.cancelable = backOnDismiss;
            builder.setNegativeButton(getString(R.string.dialog_button_later), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (backOnDismiss) {
                                finish();
                            }
                        }
                    }).setPositiveButton(getString(R.string.label_rate_us), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PackageUtils.openMarketPage(SuperActivity.this, getPackageName());
                        }
                    }).create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries three intents in turn, each only if the previous startActivity threw: the explicit
     * compose screen of one mail app, then a generic ACTION_SEND with message/rfc822 type, then an
     * ACTION_SENDTO mailto link carrying the URL-encoded subject. The subject joins the app name,
     * fixed version text, device model, OS release and current date. If all three fail, nothing is
     * shown.
     */
    protected void sendFeedbackEmail() {
        String subject = getString(R.string.app_name) + "1.0.2: [" +
            Build.MODEL + ", " +Build.VERSION.RELEASE + "] " + new Date().toString();
        // Try to send using a Gmail intent
        try {
            Intent gmail = new Intent();
            gmail.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
            gmail.setData(Uri.parse("mailto:feedback@app.example"));
            gmail.putExtra(Intent.EXTRA_SUBJECT, subject);
            startActivity(gmail);
            return;
        } catch (Exception gmailError) {
            // Try sending through standard email intent
            try {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
                email.setDataAndType(Uri.parse("mailto:feedback@app.example"), "message/rfc822");
                email.putExtra(Intent.EXTRA_SUBJECT, subject);
                startActivity(email);
                return;
            } catch (Exception emailError) {
                // Fall back to a mailto: link as last resort
                Intent view = new Intent(Intent.ACTION_SENDTO);
                view.setData(Uri.parse("mailto:feedback@app.example?subject=" + Uri.encode(subject)));
                try {
                    startActivity(view);
                } catch (Exception ignore) {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Scales a view designed for a 1080-pixel-wide screen to the real width and keeps its aspect
     * ratio; sbWidth must be non-zero. Example: on a 720-pixel display with sbWidth 540 and
     * sbHeight 300, width = 720*540/1080 = 360 and height = 300*360/540 = 200.
     */
    public static void resizeView(View view, int sbWidth, int sbHeight) {
        DisplayMetrics displaymetrics = Resources.getSystem().getDisplayMetrics();
        int width = (displaymetrics.widthPixels * sbWidth) / 1080;
        int height = (sbHeight * width) / sbWidth;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
