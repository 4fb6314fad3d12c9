/*
 * Settings screen with rows for sharing the app, more apps, feedback, the fan page, about and
 * privacy, each handled by onClick. It also shows the save folder name and an ad, and sends both
 * back and the toolbar up arrow to closeAdAt.
 */
package com.rendazo.photocollage.collage.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;

import unnamed.AdUnitIds;
import unnamed.DebugFlags;
import unnamed.PackageUtils;

public class SettingActivity extends SuperActivity implements View.OnClickListener {
	private final View.OnClickListener navigationListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setHomeButtonEnabled(true);
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			supportActionBar.setHomeAsUpIndicator(R.drawable.ic_menu_arrow_back);
			supportActionBar.setTitle(R.string.title_text_setting);
		}
		toolbar.setNavigationOnClickListener(navigationListener);
		findViewById(R.id.ll_path).setOnClickListener(this);
		findViewById(R.id.ll_share).setOnClickListener(this);
		findViewById(R.id.ll_more_app).setOnClickListener(this);
		findViewById(R.id.ll_feedback).setOnClickListener(this);
		findViewById(R.id.ll_fan_page).setOnClickListener(this);
		findViewById(R.id.ll_about_us).setOnClickListener(this);
		findViewById(R.id.ll_privacy).setOnClickListener(this);
		TextView tvPath = (TextView) findViewById(R.id.tv_path);
		// The folder name is fixed text passed into the setting_text_desc_path format.
		tvPath.setText(getString(R.string.setting_text_desc_path, "Pictures_PhotoCollage"));

		displayAdIntoView(R.id.parent_ad_view, null, null);
	}

	@Override
	public void onBackPressed() {
		closeAdAt(-AdUnitIds.BACK_PRESS_MODE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_share: {
				// The shared text is DebugFlags.SHARE_LINK_PREFIX followed by this app's package
				// name, sent as plain text through a chooser.
				String msg = DebugFlags.SHARE_LINK_PREFIX + getPackageName();
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, msg);
				startActivity(Intent.createChooser(intent, getString(R.string.label_share_to_friend)));
				break;
			}
			case R.id.ll_more_app:
				PackageUtils.openGooglePlay(this, "SampleAppMaker");
				break;
			case R.id.ll_feedback:
				sendFeedbackEmail();
				break;
			case R.id.ll_fan_page:
				openUrl(this, "https://www.facebook.com/SampleFanPage/");
				break;
			case R.id.ll_about_us:
				startActivity(new Intent(this, ActivityAbout.class));
				break;
			case R.id.ll_privacy:
				openUrl(this, "https://sites.google.com/view/sample-privacy/");
				break;
		}
	}

	/**
	 * Opens the url in a new, cleared task; if starting the activity throws, the same url goes to
	 * PackageUtils.openStoreLink instead.
	 */
	private static void openUrl(Context context, String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// NEW_TASK allows starting from a context that may not be an activity, and CLEAR_TASK
			// empties that task first.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			PackageUtils.openStoreLink(context, url);
		}
	}
}
