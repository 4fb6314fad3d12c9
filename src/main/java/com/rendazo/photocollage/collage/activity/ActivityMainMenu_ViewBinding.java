package com.rendazo.photocollage.collage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.rendazo.photocollage.collage.R;

import unnamed.ViewUtils;

public class ActivityMainMenu_ViewBinding implements Unbinder {
    private ActivityMainMenu target;

    public ActivityMainMenu_ViewBinding(ActivityMainMenu target, View source) {
        this.target = target;
        target.buttonCollagePhoto = ViewUtils.findRequiredViewAsType(source, R.id.ll_photo_collage, "field 'buttonCollagePhoto'", ImageView.class);
        target.buttonEditor = ViewUtils.findRequiredViewAsType(source, R.id.ll_editor, "field 'buttonEditor'", ImageView.class);
        target.buttonMyPhoto = ViewUtils.findRequiredViewAsType(source, R.id.ll_my_photo, "field 'buttonMyPhoto'", ImageView.class);
        target.buttonPromoApp = ViewUtils.findRequiredViewAsType(source, R.id.ll_promo_app, "field 'buttonPromoApp'", ImageView.class);
        target.imageHeader = ViewUtils.findRequiredViewAsType(source, R.id.header_image, "field 'imageHeader'", ImageView.class);
        target.buttonSetting = ViewUtils.findRequiredViewAsType(source, R.id.ll_setting, "field 'buttonSetting'", RelativeLayout.class);
        target.imageSetting = ViewUtils.findRequiredViewAsType(source, R.id.img_setting, "field 'imageSetting'", ImageView.class);
        target.buttonAdsHeader = ViewUtils.findRequiredViewAsType(source, R.id.ll_image_ads, "field 'buttonAdsHeader'", RelativeLayout.class);
        target.imageAds = ViewUtils.findRequiredViewAsType(source, R.id.image_ads, "field 'imageAds'", ImageView.class);
        target.buttonUpdateApp = ViewUtils.findRequiredViewAsType(source, R.id.ll_update_app, "field 'buttonUpdateApp'", RelativeLayout.class);
        target.buttonRecommendApp = ViewUtils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'buttonRecommendApp'", LinearLayout.class);
        target.imgBackgroundHeader = ViewUtils.findRequiredViewAsType(source, R.id.image_background_header, "field 'imgBackgroundHeader'", ImageView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
