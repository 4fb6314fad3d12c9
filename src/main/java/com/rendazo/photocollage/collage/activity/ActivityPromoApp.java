/*
 * Promo screen made of a toolbar whose up arrow acts like back, a PromoAppTabView added to the
 * promo layout, and an ad loaded into its container.
 */
package com.rendazo.photocollage.collage.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.tabview.PromoAppTabView;

import unnamed.AdUnitIds;

public class ActivityPromoApp extends SuperActivity {
	/**
	 * The toolbar's up arrow does exactly what the system back key does.
	 */
	private final View.OnClickListener navigationListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promo_app);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setHomeButtonEnabled(true);
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			supportActionBar.setTitle(R.string.label_promo_app);
			supportActionBar.setHomeAsUpIndicator(R.drawable.ic_menu_arrow_back);
		}
		// This is set after setSupportActionBar so that this listener, rather than the default up
		// handling, receives navigation taps.
		toolbar.setNavigationOnClickListener(navigationListener);
		((LinearLayout) findViewById(R.id.layout_promo)).addView(new PromoAppTabView(this, false));
		loadAdIntoView(R.id.ap_ad_container, null);
	}

	@Override
	public void onBackPressed() {
		// Back goes through closeAdAt with the negated AdUnitIds.BACK_PRESS_MODE, the same as in
		// SettingActivity.
		closeAdAt(-AdUnitIds.BACK_PRESS_MODE);
	}
}
