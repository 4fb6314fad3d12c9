/*
 * Share screen for one saved image file. onCreate reads the file path and a show-path flag from
 * the launching intent, and closes at once if the path is empty or the file is missing. It then
 * shows a Glide thumbnail, the share buttons and a rate card. Taps go to onClick: it checks that
 * the target app can be launched and then hands the file to shareToApp, or shows a toast naming
 * the missing app. The home menu action finishes with RESULT_OK after an ad step, while back goes
 * through closeAdAt.
 */
package com.rendazo.photocollage.collage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;

import java.io.File;

import unnamed.AdUnit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import unnamed.PackageUtils;
import unnamed.SharedOptions;
import unnamed.ToastUtils;
import unnamed.ViewPressEffect;

public class ActivityShare extends SuperActivity implements View.OnClickListener {
	/**
	 * Controls whether the saved path label is visible; it is true when the intent has no KEY_SAVE
	 * extra.
	 */
	private boolean showPath;
	/**
	 * The image to preview and share; it is set only from a non-empty KEY_FILE_PATH extra and
	 * checked to exist before any view is built.
	 */
	private File imageFile;
	private final View.OnClickListener navigationListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			showPath = intent.getBooleanExtra("KEY_SAVE", true);
			String filePath = intent.getStringExtra("KEY_FILE_PATH");
			if (TextUtils.isEmpty(filePath)) {
				finish();
				return;
			}
			imageFile = new File(filePath);
		}
		// This check also covers a null intent, which leaves imageFile null.
		if (imageFile == null || !imageFile.exists()) {
			finish();
			return;
		}
		setContentView(R.layout.activity_share);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setHomeButtonEnabled(true);
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			supportActionBar.setTitle(R.string.navigation_text_share);
			supportActionBar.setHomeAsUpIndicator(R.drawable.ic_menu_arrow_back);
		}
		toolbar.setBackgroundColor(Color.TRANSPARENT);
		toolbar.setNavigationOnClickListener(navigationListener);
		// The Zalo button is kept in a variable because its visibility is set later from whether
		// that app can be launched.
		View btnShareZalo = findViewById(R.id.btn_share_zalo);
		// This activity is passed as the listener argument, and onClick handles each of these
		// button ids.
		ViewPressEffect.applyPressEffect(findViewById(R.id.btn_share_fb), this);
		ViewPressEffect.applyPressEffect(findViewById(R.id.btn_share_messenger), this);
		ViewPressEffect.applyPressEffect(btnShareZalo, this);
		ViewPressEffect.applyPressEffect(findViewById(R.id.btn_share_twitter), this);
		ViewPressEffect.applyPressEffect(findViewById(R.id.btn_share_instagram), this);
		ViewPressEffect.applyPressEffect(findViewById(R.id.btn_share_whatsapp), this);
		ViewPressEffect.applyPressEffect(findViewById(R.id.btn_share_more), this);
		TextView tvPathTitle = (TextView) findViewById(R.id.path_title);
		tvPathTitle.setVisibility(showPath ? View.VISIBLE : View.GONE);
		// The path text is filled in even when the label is hidden.
		tvPathTitle.setText(getString(R.string.label_path, imageFile.getPath()));
		findViewById(R.id.cardView_rate).setOnClickListener(this);
		((ImageView) findViewById(R.id.img_rate)).setOnClickListener(this);
		ImageView imageView = (ImageView) findViewById(R.id.image_thumb);
		RequestManager requests = Glide.with(this);
		// Loads the file as a bitmap with the shared high-quality and transition options and
		// Glide's default downsampling, straight into the thumbnail view.
		requests.asBitmap()
				.load(imageFile)
				.apply(SharedOptions.getHighQualityOptions())
				.downsample(DownsampleStrategy.DEFAULT)
				.transition(SharedOptions.getTransitionOptions())
				.into(imageView);
		if (PackageUtils.isLaunchable(this, "com.zing.zalo")) {
			btnShareZalo.setVisibility(View.VISIBLE);
		} else {
			btnShareZalo.setVisibility(View.GONE);
		}
		displayAdIntoView(R.id.parent_ad_view, sharedTracker, null);
		if (hasAdAt(200, 6)) {
			showRateDialog(false);
		}
	}

	@Override
	public void onBackPressed() {
		// Back passes 0 to closeAdAt, whereas the settings and promo screens pass the negated
		// back-press mode.
		closeAdAt(0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_home, menu);
		MenuItem menuItemHome = menu.findItem(R.id.menu_action_home);
		// Clicks on an action view don't reach onOptionsItemSelected, so the home item's view gets
		// its own listener that performs the same finish.
		View viewHome = menuItemHome != null ? menuItemHome.getActionView() : null;
		if (viewHome != null) {
			viewHome.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finishWithResult();
				}
			});
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_action_home) {
			finishWithResult();
		}
		return super.onOptionsItemSelected(item);
	}

	private void finishWithResult() {
		// The result and finish run only when showAdThen calls load on this AdUnit.
		showAdThen(new AdUnit() {
			@Override
			public void load() {
				// The result is set before finish so the calling activity receives RESULT_OK.
				setResult(RESULT_OK);
				ActivityShare.this.finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == null) {
			return;
		}
		String packageName;
		// Each direct app button follows one pattern: share to the package if it can be launched,
		// otherwise show a toast with the app's name. More opens the full chooser without a
		// package, and both rate views open this app's store page.
		switch (v.getId()) {
			case R.id.btn_share_zalo:
				packageName = "com.zing.zalo";
				if (PackageUtils.isLaunchable(this, packageName)) {
					shareToApp(packageName);
				} else {
					showAppNotFoundToast("Zalo");
				}
				break;
			case R.id.btn_share_whatsapp:
				packageName = "com.whatsapp";
				if (PackageUtils.isLaunchable(this, packageName)) {
					shareToApp(packageName);
				} else {
					showAppNotFoundToast("Whatsapp");
				}
				break;
			case R.id.btn_share_fb:
				packageName = "com.facebook.katana";
				if (PackageUtils.isLaunchable(this, packageName)) {
					shareToApp(packageName);
				} else {
					showAppNotFoundToast("FaceBook");
				}
				break;
			case R.id.btn_share_messenger:
				packageName = "com.facebook.orca";
				if (PackageUtils.isLaunchable(this, packageName)) {
					shareToApp(packageName);
				} else {
					showAppNotFoundToast("Messenger");
				}
				break;
			case R.id.btn_share_instagram:
				packageName = "com.instagram.android";
				if (PackageUtils.isLaunchable(this, packageName)) {
					shareToApp(packageName);
				} else {
					showAppNotFoundToast("Instagram");
				}
				break;
			case R.id.btn_share_twitter:
				packageName = "com.twitter.android";
				if (PackageUtils.isLaunchable(this, packageName)) {
					shareToApp(packageName);
				} else {
					showAppNotFoundToast("Twitter");
				}
				break;
			case R.id.btn_share_more:
				shareToApp(null);
				break;
			case R.id.cardView_rate:
			case R.id.img_rate:
				PackageUtils.openMarketPage(this, getPackageName());
				break;
		}
	}

	/**
	 * A null or empty packageApp leaves the intent unrestricted, so the chooser lists every app
	 * that accepts images; with a package set, only that app's targets appear. The file goes out
	 * as a file URI with read and write grant flags, and any failure to start shows the generic
	 * error toast.
	 */
	private void shareToApp(String packageApp) {
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			if (!TextUtils.isEmpty(packageApp)) {
				shareIntent.setPackage(packageApp);
			}
			shareIntent.setType("image/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			startActivity(Intent.createChooser(shareIntent, getString(R.string.label_share_image)));
		} catch (Exception e) {
			ToastUtils.showToast(this, R.string.toast_error);
		}
	}

	private void showAppNotFoundToast(String appName) {
		// toast_app_not_found takes the app's display name as its format argument.
		String message = getString(R.string.toast_app_not_found, appName);
		ToastUtils.showToast(this, message);
	}
}
