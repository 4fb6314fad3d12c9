/*
 * Shows a list of photo paths passed in the intent, starting at KEY_INDEX, inside MyPhotoTabView
 * under a transparent, untitled toolbar whose arrow acts like the back key. It then loads an ad
 * styled by a filled-in AdDisplayConfig. Bad input finishes the activity before any layout is set.
 */
package com.rendazo.photocollage.collage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.tabview.MyPhotoTabView;

import java.util.ArrayList;

import unnamed.AdDisplayConfig;

/**
 * A container activity for
 * {@link com.rendazo.photocollage.collage.tabview.MyPhotoTabView};
 */
public class ActivityMyPhoto extends SuperActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Any missing or unusable input ends the screen before setContentView, so no views or ad
        // are created for it.
        if (intent == null) {
            finish();
            return;
        }
        ArrayList<String> listPhoto = intent.getStringArrayListExtra("KEY_DATA_RESULT");
        int number = intent.getIntExtra("KEY_INDEX", 0);
        // The index must fall inside the list: with 3 paths, indices 0 to 2 are accepted, and 3 or
        // -1 finish the activity; an absent KEY_INDEX defaults to 0.
        if (listPhoto == null || listPhoto.isEmpty() || number < 0 || number >= listPhoto.size()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_myphoto);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_arrow_back);
        }

        // Transparent background so the photo shows through behind the toolbar; the empty title
        // above keeps text off it.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setNavigationOnClickListener(navigationClickListener);

        ((LinearLayout) findViewById(R.id.content_view))
                .addView(new MyPhotoTabView(this, actionBar, listPhoto, number));

        // Every show flag is turned on and each colour is given as a packed int, so this ad is
        // styled by this config rather than the shared tracker used in ActivityMyAlbum.
        AdDisplayConfig config = new AdDisplayConfig();
        config.showBorder = true;
        config.titleColor = -1;
        config.showText = true;
        config.borderColor = -1979711488;
        config.showBackground = true;
        config.backgroundColor = -14408668;
        config.showButton = true;
        config.buttonColor = -11382190;
        config.showIcon = true;
        config.iconColor = -11382190;
        config.showClose = true;
        config.buttonTextColor = -1979711488;
        config.showLogo = true;
        config.iconBackground = -14408668;
        loadAdIntoView(R.id.parent_ad_view, config);
    }

    private final View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            onBackPressed();
        }
    };
}
