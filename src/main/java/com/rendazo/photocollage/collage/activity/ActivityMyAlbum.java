/*
 * Hosts MyAlbumTabView under a toolbar titled with the album name whose back arrow acts like the
 * back key, and loads an ad into the parent ad view using the shared tracker.
 */
package com.rendazo.photocollage.collage.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.tabview.MyAlbumTabView;

/**
 * A container activity for
 * {@link com.rendazo.photocollage.collage.tabview.MyAlbumTabView};
 */
public class ActivityMyAlbum extends SuperActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myalbum);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title and arrow setup is skipped rather than
        // crashing; the toolbar listener below is still set.
        if (actionBar != null) {
            actionBar.setTitle(R.string.navigation_text_my_album);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_arrow_back);
        }

        toolbar.setNavigationOnClickListener(navigationClickListener);

        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_view);
        // The tab view is given getScreenWidthDiv(4) from the superclass, and the content layout
        // owns it once added.
        MyAlbumTabView view = new MyAlbumTabView(this, getScreenWidthDiv(4));
        contentLayout.addView(view);

        loadAdIntoView(R.id.parent_ad_view, sharedTracker);
    }

    /**
     * Routes the toolbar arrow to onBackPressed, so it closes this screen the same way the back
     * key does.
     */
    private final View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            onBackPressed();
        }
    };
}
