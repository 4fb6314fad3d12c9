/*
 * Fills ActivityMainMenu's view fields from the inflated layout, one ButterKnife lookup per field.
 * findRequiredViewAsType fails with an error naming the field if a view is missing or has the
 * wrong type, so a layout change must keep these ids and widget types in step with the @BindView
 * declarations.
 */
package com.rendazo.photocollage.collage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.rendazo.photocollage.collage.R;

import butterknife.internal.Utils;

public class ActivityMainMenu_ViewBinding implements Unbinder {
    private ActivityMainMenu target;

    /**
     * The lookups start from source, so the layout must already be inflated;
     * ButterKnife.bind(this) is called after setContentView.
     */
    public ActivityMainMenu_ViewBinding(ActivityMainMenu target, View source) {
        this.target = target;
        target.buttonCollagePhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo_collage, "field 'buttonCollagePhoto'", ImageView.class);
        target.buttonEditor = Utils.findRequiredViewAsType(source, R.id.ll_editor, "field 'buttonEditor'", ImageView.class);
        target.buttonMyPhoto = Utils.findRequiredViewAsType(source, R.id.ll_my_photo, "field 'buttonMyPhoto'", ImageView.class);
        target.buttonPromoApp = Utils.findRequiredViewAsType(source, R.id.ll_promo_app, "field 'buttonPromoApp'", ImageView.class);
        target.imageHeader = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'imageHeader'", ImageView.class);
        target.buttonSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'buttonSetting'", RelativeLayout.class);
        target.imageSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'imageSetting'", ImageView.class);
        target.buttonAdsHeader = Utils.findRequiredViewAsType(source, R.id.ll_image_ads, "field 'buttonAdsHeader'", RelativeLayout.class);
        target.imageAds = Utils.findRequiredViewAsType(source, R.id.image_ads, "field 'imageAds'", ImageView.class);
        target.buttonUpdateApp = Utils.findRequiredViewAsType(source, R.id.ll_update_app, "field 'buttonUpdateApp'", RelativeLayout.class);
        target.buttonRecommendApp = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'buttonRecommendApp'", LinearLayout.class);
        target.imgBackgroundHeader = Utils.findRequiredViewAsType(source, R.id.image_background_header, "field 'imgBackgroundHeader'", ImageView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
