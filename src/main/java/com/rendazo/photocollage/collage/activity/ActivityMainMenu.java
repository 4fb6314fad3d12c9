/*
 * Runs the home screen: it binds the menu views, scales them, shakes the ad image on a timer, and
 * loads an ad and the remote config. Clicks go through onClick. The three photo buttons first pass
 * a storage-permission gate, then onPermissionGranted starts a picker or the album behind an ad.
 * Picker results come back to onActivityResult, which sends the chosen paths to
 * ActivityPhotoEditor. The static promoConfig, loaded in onPermissionsGranted, drives the update
 * button and dialog, the timed promo dialog and the back-key choice. onClick must store
 * clickedViewId before onPermissionGranted reads it.
 */
package com.rendazo.photocollage.collage.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.appsupport.internal.ads.activity.InternalActivity;
import com.rendazo.photocollage.collage.NativeLoader;
import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.tabview.PromoAppTabView;

import java.util.ArrayList;

import unnamed.AdProvider;
import unnamed.AdUnit;
import unnamed.AppConfigLoader;
import unnamed.AppInfo;
import unnamed.CollageUrlBuilder;
import com.bumptech.glide.Glide;
import unnamed.ObjectUtils;
import unnamed.PackageUtils;
import unnamed.PhotoType;
import unnamed.PromoConfig;
import unnamed.SharedOptions;
import unnamed.Strings;
import unnamed.TtlPreferences;
import unnamed.ToastUtils;
import unnamed.UpdateInfo;

/**
 * Main menu screen.
 */
public class ActivityMainMenu extends ActivityPermission implements View.OnClickListener, Animation.AnimationListener {

    @BindView(R.id.ll_image_ads)
    RelativeLayout buttonAdsHeader;
    @BindView(R.id.ll_update_app)
    RelativeLayout buttonUpdateApp;
    @BindView(R.id.ll_photo_collage)
    ImageView buttonCollagePhoto;
    @BindView(R.id.ll_editor)
    ImageView buttonEditor;
    @BindView(R.id.ll_my_photo)
    ImageView buttonMyPhoto;
    @BindView(R.id.ll_promo_app)
    ImageView buttonPromoApp;
    @BindView(R.id.header_image)
    ImageView imageHeader;
    @BindView(R.id.ll_setting)
    RelativeLayout buttonSetting;
    @BindView(R.id.img_setting)
    ImageView imageSetting;
    @BindView(R.id.image_ads)
    ImageView imageAds;
    @BindView(R.id.ll_recommend)
    LinearLayout buttonRecommendApp;
    @BindView(R.id.image_background_header)
    ImageView imgBackgroundHeader;

    /**
     * Static, so every instance of this screen sees the same value; it stays null until
     * onPermissionsGranted loads it, so each reader checks for null before using it.
     */
    private static PromoConfig promoConfig;
    private Animation shakeAnimation;
    private Handler handler;
    /**
     * Saved by onClick so that onPermissionGranted, which the permission flow can also call, knows
     * which of the three photo buttons started it.
     */
    private int clickedViewId;
    /**
     * Counts shake repeats in onAnimationRepeat and goes back to 0 each time the shake is stopped.
     */
    private int repeatCount;

    /**
     * Posted on handler to start one shake run on imageAds; both nulls are checked because
     * onDestroy sets shakeAnimation to null and a posted run may still fire.
     */
    private Runnable shakeRunnable = new Runnable() {
        @Override
        public final void run() {
            try {
                if (imageAds != null && shakeAnimation != null) {
                    imageAds.startAnimation(shakeAnimation);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NativeLoader.native_setup(this);

        setContentView(R.layout.activity_mainmenu);

        // Fills the @BindView fields through ActivityMainMenu_ViewBinding, so it must come after
        // setContentView, which inflates the views it looks up, and before the listener calls
        // below, which would otherwise touch null fields.
        ButterKnife.bind(this);
        buttonCollagePhoto.setOnClickListener(this);
        buttonMyPhoto.setOnClickListener(this);
        buttonEditor.setOnClickListener(this);
        buttonPromoApp.setOnClickListener(this);
        buttonSetting.setOnClickListener(this);
        buttonAdsHeader.setOnClickListener(this);
        buttonUpdateApp.setOnClickListener(this);
        buttonRecommendApp.setOnClickListener(this);
        buttonUpdateApp.setOnClickListener(this);

        resizeView(buttonCollagePhoto, 458, 325);
        resizeView(buttonEditor, 458, 325);
        resizeView(buttonMyPhoto, 458, 325);
        resizeView(buttonPromoApp, 458, 325);
        resizeView(imageHeader, 843, 169);
        resizeView(imageSetting, 76, 69);
        resizeView(imgBackgroundHeader, 1080, 1156);

        // The listener is this activity, so onAnimationRepeat can cap the run; the first shake
        // starts 10000 ms after creation.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        shakeAnimation.setAnimationListener(this);
        handler = new Handler();
        handler.postDelayed(shakeRunnable, 10000);

        ((LinearLayout) findViewById(R.id.layout_promo)).addView(new PromoAppTabView(this, true));

        // adCallback's render and loadAd are both empty, so this call gets no extra handling from
        // this class.
        loadAdIntoViewWithListener(R.id.layout_ad_main, sharedTracker, adCallback);
        startConfigFetch();
    }

    /**
     * Builds four paths, "a (1).jpg" to "a (4).jpg", as the loop runs i from 1 to 4, and opens the
     * editor with them under the same key onActivityResult uses.
     */
    private void testActivity() {
        ArrayList<String> listNewPhoto = new ArrayList<>();
        for (int i = 1; i < 5; i++) {
            listNewPhoto.add("/storage/emulated/0/1DEP/a (" + i + ").jpg");
        }
        Intent intent = new Intent(this, ActivityPhotoEditor.class);
        intent.putStringArrayListExtra("KEY_DATA_RESULT", listNewPhoto);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Clears the shared static image option holders and Glide memory, and stops the shake; any
        // Throwable is swallowed so super.onDestroy below is always reached.
        try {
            SharedOptions.thumbnailOptions = null;
            SharedOptions.highQualityOptions = null;
            SharedOptions.imageOptions = null;
            SharedOptions.transitionOptions = null;
            SharedOptions.factory = null;
            Glide.get(this).clearMemory();
            Glide.with(this).onDestroy();
            imageAds.clearAnimation();
            shakeAnimation = null;
            pauseAdDisplay();
        } catch (Throwable e) {
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            // Three-way choice: if the config names an exit app that is not launchable, show that
            // app's promo with an exit button; otherwise hasNoPromo picks the plain promo dialog
            // or the rate dialog. Any exception falls back to the normal back behaviour.
            AppInfo appInfo = null;
            if (promoConfig != null) {
                appInfo = promoConfig.exitApp;
            }
            // True only when exitApp exists and its package cannot be launched here; a null config
            // or a null exitApp gives false.
            boolean hasApp = appInfo != null ? !PackageUtils.isLaunchable(this, appInfo.packageName) : false;
            if (hasApp) {
                showPromoDialog(appInfo, true);
            } else {
                if (hasNoPromo()) {
                    showPromoDialog();
                } else {
                    showRateDialog(true);
                }
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Stored before the switch so that onPermissionGranted, which reads this field, acts on
        // the button just pressed.
        clickedViewId = view.getId();
        switch (clickedViewId) {
            case R.id.ll_photo_collage:
            case R.id.ll_my_photo:
            case R.id.ll_editor:
                // The collage, album and editor buttons share one gate: without the storage
                // permissions the dialog is shown and nothing else runs; with them the action
                // starts at once.
                if (!hasPermissions()) {
                    showPermissionDialog();
                    return;
                }
                onPermissionGranted();
                break;
            case R.id.ll_image_ads:
            case R.id.ll_recommend:
                startActivity(new Intent(this, ActivityPromoApp.class));
                break;
            case R.id.ll_update_app:
                // Uses the same tests as onResumeChecks, but passes true to showUpdateDialog, so a
                // tap skips the 30-minute timer check.
                if (promoConfig != null && promoConfig.updateInfo != null) {
                    UpdateInfo updateInfo = promoConfig.updateInfo;
                    Context context = getApplicationContext();
                    TtlPreferences.setRequestTtl(context, updateInfo.requestTtl);
                    // Needs a versionCode above 4, a non-empty title, message and url, and either
                    // a target package that cannot be launched or this app's own package.
                    if (updateInfo.versionCode > 4
                            && !((InternalActivity) this).anyEmpty(
                                    new String[]{updateInfo.title, updateInfo.message, updateInfo.url})
                            && (!PackageUtils.isLaunchable(context, updateInfo.packageName)
                                    || ObjectUtils.equalsNonNull(updateInfo.packageName, "com.rendazo.photocollage.collage"))) {
                        showUpdateDialog(updateInfo, true);
                    }
                }
                break;
            case R.id.ll_promo_app:
                PackageUtils.openMarketPage(this, "com.rendazo.slideshow.videomaker");
                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled; cancelled pickers return without a
        // toast.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1001:
                case 1002:
                    // Takes the list extra when it is non-empty; otherwise it falls back to a
                    // single path stored as a String under the same key. When neither yields a
                    // path, the toast below is shown instead of opening the editor.
                    ArrayList<String> listPhoto = new ArrayList<>();
                    ArrayList<String> listPhotoResult = data.getStringArrayListExtra("KEY_DATA_RESULT");
                    if (listPhotoResult != null && !listPhotoResult.isEmpty()) {
                        listPhoto = listPhotoResult;
                    } else {
                        String photoPath = data.getStringExtra("KEY_DATA_RESULT");
                        if (!TextUtils.isEmpty(photoPath)) {
                            listPhoto.add(photoPath);
                        }
                    }
                    if (!listPhoto.isEmpty()) {
                        Intent intentToPhotoEditor = new Intent(this, ActivityPhotoEditor.class);
                        intentToPhotoEditor.putStringArrayListExtra("KEY_DATA_RESULT", listPhoto);
                        // Request code 1001 comes from the collage button and 1002 from the editor
                        // button (see onPermissionGranted). Each is mapped to its PhotoType
                        // constant minus one.
                        if (requestCode == 1001) {
                            intentToPhotoEditor.putExtra("KEY_TYPE_PHOTO", PhotoType.COLLAGE - 1);
                        } else {
                            intentToPhotoEditor.putExtra("KEY_TYPE_PHOTO", PhotoType.EDITOR - 1);
                        }
                        startActivity(intentToPhotoEditor);
                    } else {
                        ToastUtils.showToast(this, R.string.toast_min_photo);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected final int getPermissionMessage() {
        return R.string.dialog_message_storage_permission;
    }

    @Override
    protected final String[] getPermissions() {
        return new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    @Override
    protected final void onPermissionGranted() {
        // Chooses by the id stored in onClick. Collage and editor open a picker through showAd
        // with request codes 1001 and 1002, whose results return to onActivityResult. My photo
        // opens ActivityMyAlbum directly through showAdWithCallback.
        if (clickedViewId == R.id.ll_photo_collage) {
            showAdThen(new AdUnit() {
                @Override
                public final void load() {
                    showAd(9, 1001);
                }
            });
        } else if (clickedViewId == R.id.ll_editor) {
            showAdThen(new AdUnit() {
                @Override
                public final void load() {
                    showAd(1, 1002);
                }
            });
        } else if (clickedViewId == R.id.ll_my_photo) {
            showAdWithCallback(new AdUnit() {
                @Override
                public final void load() {
                    startActivity(new Intent(ActivityMainMenu.this, ActivityMyAlbum.class));
                }
            }, hasAdAt(200, 2));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        try {
            // after 40 shakes, stop and start shaking again later
            if (repeatCount++ >= 40 && imageAds != null) {
                repeatCount = 0;
                imageAds.clearAnimation();
                handler.removeCallbacks(shakeRunnable);
                handler.postDelayed(shakeRunnable, 10000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Static, so it can run without an activity instance. The loader is keyed by the digest of the
     * URL built for code 1001, and fromCache is passed through to load.
     */
    public static PromoConfig loadPromoConfig(Context context, boolean fromCache) {
        String appUrl = CollageUrlBuilder.buildCollageUrl(context, 1001);
        return new AppConfigLoader(context, Strings.digest(appUrl)).load(appUrl, fromCache);
    }

    @Override
    public final void onPermissionsGranted() {
        super.onPermissionsGranted();
        // Loads with fromCache false after permissions are granted and stores the result in the
        // static field that the checks below read.
        promoConfig = loadPromoConfig(getApplicationContext(), false);
    }

    @Override
    public final void onResumeChecks() {
        super.onResumeChecks();
        // Nothing happens without update info, even if a promoApp is set, because the promo branch
        // below also reads updateInfo.interval.
        if (promoConfig == null || promoConfig.updateInfo == null) {
            return;
        }
        UpdateInfo updateInfo = promoConfig.updateInfo;
        Context context = getApplicationContext();
        TtlPreferences.setRequestTtl(context, updateInfo.requestTtl);
        if (updateInfo.versionCode > 4
                && !((InternalActivity) this).anyEmpty(new String[]{updateInfo.title, updateInfo.message, updateInfo.url})) {
            boolean isInstalled = PackageUtils.isLaunchable(context, updateInfo.packageName);
            boolean isSamePackage = ObjectUtils.equalsNonNull(updateInfo.packageName, "com.rendazo.photocollage.collage");
            // When the update qualifies, the update button becomes visible and the method returns,
            // so the promo dialog never shows on the same resume as an update check.
            if (!isInstalled || isSamePackage) {
                if (buttonUpdateApp != null) {
                    buttonUpdateApp.setVisibility(View.VISIBLE);
                }
                showUpdateDialog(updateInfo, false);
                return;
            }
        }
        AppInfo app = promoConfig.promoApp;
        // The promo app is offered only while its package cannot be launched here, and only after
        // the stored promo time is non-negative and at least the interval old.
        if (app != null && !PackageUtils.isLaunchable(context, app.packageName)) {
            long lastPromoTime = TtlPreferences.getPromoTtl(context);
            // A zero or negative interval falls back to 1800000 ms: with interval 0 and a promo
            // shown 10 minutes (600000 ms) ago, nothing shows until 30 minutes have passed.
            int promoInterval = updateInfo.interval <= 0 ? 1800000 : updateInfo.interval;
            if (lastPromoTime >= 0 && (System.currentTimeMillis() - lastPromoTime) >= promoInterval) {
                TtlPreferences.setPromoTtl(context, System.currentTimeMillis());
                showPromoDialog(app, false);
            }
        }
    }

    private void showUpdateDialog(final UpdateInfo updateInfo, boolean canShow) {
        // Callers that pass true skip the timer. Otherwise && binds tighter than ||, so a forced
        // update shows whatever the timer says. Showing the dialog resets the timestamp that
        // onResumeChecks also uses for the promo dialog.
        if (!canShow) {
            long lastPromoTime = TtlPreferences.getPromoTtl(this);
            int promoInterval = updateInfo.interval <= 0 ? 1800000 : updateInfo.interval;
            if (lastPromoTime >= 0 && (System.currentTimeMillis() - lastPromoTime) >= promoInterval
                    || updateInfo.forced) {
                TtlPreferences.setPromoTtl(this, System.currentTimeMillis());
                canShow = true;
            }
        }
        if (canShow) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setCancelable(!updateInfo.forced)
                    .setTitle(Strings.fromHtml(updateInfo.title))
                    .setMessage(Strings.fromHtml(updateInfo.message))
                    .setPositiveButton(R.string.dialog_button_update, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface d, int w) {
                            ((InternalActivity) ActivityMainMenu.this).openPromoLink(updateInfo.url);
                        }
                    });
            if (!updateInfo.forced) {
                builder.setNegativeButton(R.string.dialog_button_later, null);
            }
            final AlertDialog dialog = builder.create();
            ((InternalActivity) this).tintNegativeButton(dialog, getButtonColor());
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void showPromoDialog(final AppInfo appInfo, final boolean fromExit) {
        // Builds a custom dialog. fromExit shows the cancel button and makes the exit button
        // finish the activity; otherwise exit only dismisses it.
        TextView titleView = (TextView) getLayoutInflater().inflate(R.layout.layout_promo_title, null);
        View contentView = getLayoutInflater().inflate(R.layout.layout_promo_content, null);

        ImageView iconView = (ImageView) contentView.findViewById(R.id.promo_icon);
        TextView titleText = (TextView) contentView.findViewById(R.id.promo_title);
        TextView publisherText = (TextView) contentView.findViewById(R.id.promo_puslisher);
        ImageView coverView = (ImageView) contentView.findViewById(R.id.promo_cover);
        TextView bodyText = (TextView) contentView.findViewById(R.id.promo_body);
        TextView exitButton = (TextView) contentView.findViewById(R.id.promo_button_exit);
        TextView cancelButton = (TextView) contentView.findViewById(R.id.promo_button_cancel);
        TextView installButton = (TextView) contentView.findViewById(R.id.promo_button_install);
        exitButton.setText(R.string.dialog_button_exit);
        installButton.setText(R.string.dialog_button_ok);
        cancelButton.setVisibility(fromExit ? View.VISIBLE : View.GONE);

        titleText.setText(Strings.fromHtml(appInfo.title));
        publisherText.setText(appInfo.publisher);
        bodyText.setText(Strings.fromHtml(appInfo.body));

        Glide.with(getApplicationContext()).asBitmap()
                .load(appInfo.iconUrl)
                .apply(SharedOptions.defaultOptions())
                .into(iconView);
        Glide.with(getApplicationContext()).asBitmap()
                .load(appInfo.coverUrl)
                .apply(SharedOptions.defaultOptions())
                .into(coverView);

        // Not cancelable, so the dialog closes only through its own exit or cancel buttons.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setCustomTitle(titleView)
                .setView(contentView)
                .setCancelable(false)
                .create();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Taps on install, cover, icon or title all open appInfo.url and leave the dialog
                // open; other ids do nothing.
                switch (v.getId()) {
                    default:
                        return;
                    case R.id.promo_button_cancel:
                        dialog.dismiss();
                        return;
                    case R.id.promo_button_exit:
                        dialog.dismiss();
                        if (fromExit) {
                            finish();
                        }
                        return;
                    case R.id.promo_button_install:
                    case R.id.promo_cover:
                    case R.id.promo_icon:
                    case R.id.promo_title:
                        ((InternalActivity) ActivityMainMenu.this).openPromoLink(appInfo.url);
                        return;
                }
            }
        };
        iconView.setOnClickListener(clickListener);
        titleText.setOnClickListener(clickListener);
        coverView.setOnClickListener(clickListener);
        exitButton.setOnClickListener(clickListener);
        installButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Both callbacks are empty, so the ad loaded in onCreate gets no render or load handling from
     * this class.
     */
    private final AdProvider adCallback = new AdProvider() {
        @Override
        public final void render(ViewGroup view, Object ad) {
        }

        @Override
        public final void loadAd(String type) {
        }
    };

}
