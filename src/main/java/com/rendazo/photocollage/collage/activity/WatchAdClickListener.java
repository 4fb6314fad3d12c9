/*
 * Click handler for a dialog offering to watch an ad. Every click first dismisses the dialog. The
 * watch button then loads the activity's interstitial when a network is connected, and the cancel
 * button destroys it. Other view ids only dismiss.
 */
package com.rendazo.photocollage.collage.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.rendazo.photocollage.collage.R;

import unnamed.AdEventListener;
import unnamed.AdNetwork;
import unnamed.ConnectivityUtils;
import unnamed.DebugFlags;
import unnamed.ToastUtils;

public final class WatchAdClickListener implements View.OnClickListener {
	final SuperActivity activity;
	final AlertDialog dialog;

	public WatchAdClickListener(SuperActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (dialog != null) {
			dialog.dismiss();
		}
		switch (v.getId()) {
			case R.id.btn_watch:
				if (!ConnectivityUtils.isNetworkConnected(activity)) {
					ToastUtils.showToast(activity, R.string.toast_download_error);
					return;
				}
				// On failure the debug branch reloads the interstitial before the reference is
				// cleared, because clearing first would leave nothing to reload. The user then
				// sees an ad-not-ready dialog whose OK button just closes it.
				activity.loadInterstitialAd(activity.interstitial, new AdEventListener() {
					@Override
					public void onAdFailed(AdNetwork network, String error) {
						if (DebugFlags.debugMode && activity.interstitial != null) {
							activity.interstitial.reload();
							ToastUtils.showToast(activity, "Debug mode is on");
						}
						activity.interstitial = null;
						AlertDialog.Builder builder = new AlertDialog.Builder(activity).
						setTitle(R.string.app_name).
						setMessage(R.string.dialog_message_ad_not_ready).
						setPositiveButton(R.string.dialog_button_ok, null);
						builder.show();
					}
				});
				break;

			case R.id.btn_cancel:
				// The null check covers a field that has already been cleared, such as after a
				// failed load.
				if (activity.interstitial != null) {
					activity.interstitial.destroy();
					activity.interstitial = null;
				}
				break;
		}
	}
}
