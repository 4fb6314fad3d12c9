/*
 * Full-screen swipe viewer for a list of photo paths. It opens at startIndex and shows the current
 * file's name as the action bar title. onDataLoaded builds the ViewPager with PhotoPagerAdapter
 * and wires the share, edit, delete and promo buttons found in the host activity's layout. Edit,
 * and the step after a deletion, run through the activity's ad calls as AdUnit subclasses. Delete
 * asks for confirmation, removes the file and its entry, rebuilds the pages, and finishes the
 * activity once no photos remain. All actions read photoPaths at the pager's current index.
 */
package com.rendazo.photocollage.collage.tabview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.appsupport.internal.ads.activity.AdActivity;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.activity.ActivityMainMenu;
import com.rendazo.photocollage.collage.activity.ActivityPhotoEditor;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdUnit;
import unnamed.AppInfo;
import com.bumptech.glide.Glide;
import unnamed.CustomAlertDialog;
import unnamed.FileBroadcastHelper;
import unnamed.ImageTouchListener;
import unnamed.ObjectUtils;
import unnamed.PackageUtils;
import unnamed.PhotoType;
import unnamed.PromoConfig;
import com.bumptech.glide.RequestManager;
import unnamed.SharedOptions;
import unnamed.Strings;
import unnamed.ToastUtils;

public class MyPhotoTabView extends AbstractTabView<String>
        implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Adapter over photoPaths; DeleteShownPhoto calls notifyDataSetChanged on it after removing an
     * entry.
     */
    PhotoPagerAdapter photoAdapter;
    /**
     * The list passed to the constructor, stored without copying, so removals here change the
     * caller's list too.
     */
    ArrayList<String> photoPaths;
    /**
     * Its current index picks the photo that each button acts on.
     */
    ViewPager pager;
    /**
     * May be null, in which case no title is shown.
     */
    private ActionBar actionBar;
    private int startIndex;
    private TextView promoButton;

    public MyPhotoTabView(Activity activity, ActionBar actionBar, ArrayList<String> photoPaths,
                          int startIndex) {
        super(activity);
        this.actionBar = actionBar;
        this.photoPaths = photoPaths;
        this.startIndex = startIndex;
        getData();
    }

    @Override
    protected final ArrayList<String> fetchData() {
        return photoPaths;
    }

    @Override
    protected final void onDataLoaded(ArrayList<String> data) {
        super.onDataLoaded(data);
        // The title is set from startIndex directly rather than waiting for a page change.
        setTitle(startIndex);
        pager = new ViewPager(activity);
        pager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(this);
        // Keeps one page built on each side, limiting how many full-size bitmaps are held at once.
        pager.setOffscreenPageLimit(1);
        photoAdapter = new PhotoPagerAdapter();
        pager.setAdapter(photoAdapter);
        pager.setCurrentItem(startIndex, true);
        setGravity(Gravity.CENTER);
        addView(pager);


        View btnShare = activity.findViewById(R.id.btn_share);
        View btnEdit = activity.findViewById(R.id.btn_edit);
        View btnDelete = activity.findViewById(R.id.btn_delete);

        // These buttons belong to the activity's layout, not to this view, and any of them may be
        // missing, hence the null checks.
        promoButton = (TextView) activity.findViewById(R.id.btn_promo_video);
        if (promoButton != null) {
            promoButton.setOnClickListener(this);
            try {
                PromoConfig promoConfig = ActivityMainMenu.loadPromoConfig(activity, true);
                // Visibility changes only when a config with app info loads. The button is shown
                // when isLaunchable holds for the package or alwaysShow is set, and hidden when
                // the package is blank or neither holds; otherwise the layout's visibility stays.
                if (promoConfig != null && promoConfig.appInfo != null) {
                    AppInfo info = promoConfig.appInfo;
                    if (!Strings.isBlank(info.packageName)) {
                        if (PackageUtils.isLaunchable(activity, info.packageName)
                                || info.alwaysShow) {
                            // Custom text replaces the layout's label only when it is non-blank.
                            if (!Strings
                                    .isBlank(info.buttonText)) {
                                promoButton.setText(info.buttonText);
                            }
                            promoButton
                                    .setVisibility(VISIBLE);
                        } else {
                            promoButton.setVisibility(GONE);
                        }
                    } else {
                        promoButton.setVisibility(GONE);
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        if (btnShare != null) {
            btnShare.setOnClickListener(this);
        }
        if (btnEdit != null) {
            btnEdit.setOnClickListener(this);
        }
        if (btnDelete != null) {
            btnDelete.setOnClickListener(this);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setTitle(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_share: {
                try {
                    int index = pager.getCurrentItem();
                    // Guards against a current index beyond the list.
                    if (index < photoPaths.size()) {
                        File file = new File(photoPaths.get(index));
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        // The shown photo is shared as a file URI; any failure ends in an error
                        // toast.
                        shareIntent.putExtra(Intent.EXTRA_STREAM,
                                Uri.fromFile(file));
                        shareIntent.putExtra(Intent.EXTRA_TEXT,
                                "Some text you would like to share...");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        activity.startActivity(Intent.createChooser(shareIntent,
                                activity.getString(R.string.label_share_image)));
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(activity, R.string.toast_error);
                }
                break;
            }
            case R.id.btn_delete: {
                try {
                    // Confirmation dialog: the negative button only dismisses, and the positive
                    // one runs DeleteShownPhoto.
                    CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
                    builder.title = activity.getString(R.string.dialog_title_warning);
                    builder.message = activity.getString(R.string.dialog_message_delete);
                    builder.imageResId = R.drawable.ic_sad;
                    builder.cancelable = true;
                    builder.setNegativeButton(activity.getString(R.string.dialog_button_exit),
                            new CancelDelete(this))
                            .setPositiveButton(activity.getString(R.string.dialog_button_delete),
                                    new DeleteShownPhoto(this))
                            .create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Editing runs as EditShownPhoto.load(), handed to the activity's showAdThen.
            case R.id.btn_edit: {
                ((AdActivity) activity).showAdThen(new EditShownPhoto(this));
                break;
            }
            case R.id.btn_promo_video: {
                try {
                    PromoConfig promoConfig = ActivityMainMenu.loadPromoConfig(activity, true);
                    if (promoConfig != null && promoConfig.appInfo != null) {
                        AppInfo info = promoConfig.appInfo;
                        // Opens the promoted app when it is launchable, otherwise its URL.
                        if (PackageUtils.isLaunchable(activity,
                                info.packageName)) {
                            PackageUtils.launchAppIfNotSelf(
                                    activity,
                                    info.packageName);
                        } else {
                            PackageUtils.openUrl(
                                    activity,
                                    info.url);
                        }
                    }
                } catch (Exception e) {
                }
            }
            default:
                break;
        }
    }

    /**
     * Does nothing without an action bar or list, or when position is past the list's end;
     * otherwise the title is the file's name without its folder.
     */
    private void setTitle(int position) {
        if (actionBar == null || photoPaths == null) {
            return;
        }

        if (position < photoPaths.size()) {
            try {
                File file = new File(photoPaths.get(position));
                actionBar.setTitle(file.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pages read photoPaths directly, so removing an entry and calling notifyDataSetChanged is all
     * a deletion needs.
     */
    final class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public final int getCount() {
            return photoPaths.size();
        }

        @Override
        public final boolean isViewFromObject(View arg0, Object arg1) {
            return ObjectUtils.isEqualOrEquals(arg0, arg1);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {

            View view = activity.getLayoutInflater()
                    .inflate(R.layout.layout_myphoto_view, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.image_thumb);
            imageView.setOnTouchListener(new ImageTouchListener(imageView.getContext()));

            // Glide is bound to the application context, so loads follow the application's
            // lifecycle instead of this activity's.
            RequestManager requestManager = Glide.with(getContext().getApplicationContext());
            // Decodes the path as a bitmap using the shared high-quality options, default
            // downsampling and the shared transition.
            requestManager.asBitmap()
                    .load(photoPaths.get(position))
                    .apply(SharedOptions.getHighQualityOptions())
                    .downsample(DownsampleStrategy.DEFAULT)
                    .transition(SharedOptions.getTransitionOptions())
                    .into(imageView);

            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // After notifyDataSetChanged every page counts as gone and is rebuilt, so once a photo
            // is deleted the shifted pages show the right images.
            return POSITION_NONE;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Opens the photo editor on just the shown photo, passed as a one-entry list.
     */
    static final class EditShownPhoto extends AdUnit {
        final MyPhotoTabView tabView;

        EditShownPhoto(MyPhotoTabView tabView) {
            this.tabView = tabView;
        }

        @Override
        public final void load() {
            int index = tabView.pager.getCurrentItem();
            // Nothing opens if the current index is past the list.
            if (index < tabView.photoPaths.size()) {
                ArrayList<String> photos = new ArrayList<>();
                photos.add(tabView.photoPaths.get(index));
                Intent intent = new Intent(tabView.activity, ActivityPhotoEditor.class);
                intent.putExtra("KEY_ACTIVITY_INDEX", 7);
                intent.putExtra("KEY_TYPE_PHOTO", PhotoType.SAVED_PHOTO - 1);
                intent.putStringArrayListExtra("KEY_DATA_RESULT", photos);
                tabView.activity.startActivity(intent);
            }
        }
    }

    /**
     * Positive action of the delete dialog.
     */
    static final class DeleteShownPhoto implements DialogInterface.OnClickListener {
        final MyPhotoTabView tabView;

        DeleteShownPhoto(MyPhotoTabView tabView) {
            this.tabView = tabView;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            try {
                int index = tabView.pager.getCurrentItem();
                if (index < tabView.photoPaths.size()) {
                    File file = new File(tabView.photoPaths.get(index));
                    // A file that is already gone leaves the list and the pages untouched.
                    if (file.exists()) {
                        // The broadcast happens only on a successful delete, but the entry is
                        // removed either way. With paths [a, b, c] and page 1 shown, b is removed,
                        // the list becomes [a, c], and the rebuilt page 1 shows c.
                        if (file.delete()) {
                            FileBroadcastHelper.broadcastFile(tabView.activity, file);
                        }
                        tabView.photoPaths.remove(index);
                        tabView.photoAdapter.notifyDataSetChanged();
                        AdActivity adActivity = (AdActivity) tabView.activity;
                        // After a deletion, the activity's ad step runs CloseWhenEmpty, which ends
                        // the viewer once nothing is left.
                        adActivity.showAdThen(new CloseWhenEmpty(this));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finishes the viewer activity when the last photo has been deleted; otherwise it does
     * nothing.
     */
    static final class CloseWhenEmpty extends AdUnit {
        final DeleteShownPhoto dialogListener;

        CloseWhenEmpty(DeleteShownPhoto dialogListener) {
            this.dialogListener = dialogListener;
        }

        @Override
        public final void load() {
            if (dialogListener.tabView.photoPaths.isEmpty()) {
                dialogListener.tabView.activity.finish();
            }
        }
    }

    /**
     * Negative action of the delete dialog; it only dismisses it.
     */
    static final class CancelDelete implements DialogInterface.OnClickListener {
        final MyPhotoTabView tabView;

        CancelDelete(MyPhotoTabView tabView) {
            this.tabView = tabView;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
