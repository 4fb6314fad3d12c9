/*
 * Base activity that checks storage permissions and guides the user through granting them.
 * onResume calls the onPermissionsGranted hook whenever hasPermissions finds every entry of
 * getPermissions granted, then calls onResumeChecks. Subclasses call showPermissionDialog to
 * explain and request access. The system's answer returns to onRequestPermissionsResult under
 * REQUEST_CODE, which either calls onPermissionGranted or offers the app's settings page.
 * Subclasses can override getPermissions and getPermissionMessage to change what is asked for and
 * the text shown.
 */
package com.rendazo.photocollage.collage.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.SnackbarContentLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.rendazo.photocollage.collage.NativeLoader;
import com.rendazo.photocollage.collage.R;

import unnamed.ActivityUtils;

@SuppressLint("Registered")
public class ActivityPermission extends SuperActivity {
	/**
	 * Request code used by every requestPermissions call here, so onRequestPermissionsResult can
	 * ignore answers to other requests.
	 */
	private static final int REQUEST_CODE = 1003;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NativeLoader.native_setup(this);
	}

	/**
	 * Each resume runs onPermissionsGranted while storage access is granted, then onResumeChecks.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (hasPermissions()) {
			onPermissionsGranted();
		}
		onResumeChecks();
	}

	/**
	 * Empty hook for subclasses; it runs on every resume that finds all permissions granted, so it
	 * can run many times.
	 */
	public void onPermissionsGranted() {
	}

	/**
	 * Empty hook for subclasses; it runs at the end of every resume, whether or not the
	 * permissions are held.
	 */
	public void onResumeChecks() {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Answers to other request codes, and null or empty result arrays, are ignored, so neither
		// the callback nor the dialog runs for them.
		if (requestCode == REQUEST_CODE && grantResults != null && grantResults.length > 0) {
			boolean accepted = true;
			// The scan stops at the first denial, which leaves accepted false; if every result is
			// granted, it ends true. Example: results {GRANTED, DENIED} show the settings dialog
			// once and skip onPermissionGranted.
			for (int grantResult : grantResults) {
				accepted = (grantResult == PackageManager.PERMISSION_GRANTED);
				if (!accepted) {
					try {
						// Back and outside taps can't dismiss this dialog; Exit only closes it,
						// and Settings opens this app's details page.
						AlertDialog.Builder dialog = new AlertDialog.Builder(this);
						dialog.setTitle(R.string.dialog_title_permissions)
								.setMessage(R.string.dialog_message__permission)
								.setCancelable(false)
								.setNegativeButton(R.string.dialog_button_exit, null)
								.setPositiveButton(R.string.dialog_button_settings, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										try {
											Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
													Uri.parse("package:" + getPackageName()));
											settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
											// NEW_TASK starts the settings screen in its own task;
											// if starting it fails, the error is only printed.
											settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											startActivity(settingsIntent);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}).show();
					} catch (Throwable e) {
					}
					// Stop after the first denial so only one dialog is shown.
					break;
				}
			}
			if (accepted) {
				onPermissionGranted();
			}
		}
	}

	protected String[] getPermissions() {
		return new String[]{
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission.READ_EXTERNAL_STORAGE
		};
	}

	protected void onPermissionGranted() {
		// Called once every requested permission has been granted.
	}

	/**
	 * Before Android 6.0 permissions are granted at install, so the answer there is true. From 6.0
	 * on it is true only when every entry is granted, and an empty list counts as not granted.
	 */
	protected final boolean hasPermissions() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String[] permissions = getPermissions();
			int length = permissions.length;
			if (length > 0) {
				boolean granted = true;
				for (String permission : permissions) {
					granted = ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
					if (!granted) break;
				}
				return granted;
			}
			return false;
		}
		return true;
	}

	protected final void showPermissionDialog() {
		// No dialog is built when ActivityUtils.isUnusable reports that this activity cannot host
		// one.
		if (ActivityUtils.isUnusable(this)) return;
		try {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			// The positive button requests the permissions and the negative one just closes the
			// dialog; any failure while building or showing the dialog is swallowed.
			dialog.setTitle(R.string.dialog_title_permissions)
					.setMessage(getPermissionMessage())
					.setNegativeButton(R.string.dialog_button_exit, null)
					.setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								String[] permissions = getPermissions();
								int length = permissions.length;
								// shouldShow becomes true if any permission asks for a rationale,
								// which usually happens after the user has denied it before.
								boolean shouldShow = false;
								if (length > 0) {
									for (String permission : permissions) {
										shouldShow = shouldShow || ActivityCompat.shouldShowRequestPermissionRationale(ActivityPermission.this, permission);
									}
								}
								if (shouldShow) {
									// When a rationale is needed, an indefinite snackbar repeats
									// the explanation and the request waits for its OK action;
									// otherwise the request goes out at once.
									Snackbar snackbar = Snackbar.make(getWindow().getDecorView(), R.string.dialog_message__permission, Snackbar.LENGTH_INDEFINITE);
									int color = ContextCompat.getColor(ActivityPermission.this, R.color.colorPrimary);
									((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
									snackbar.setAction(R.string.dialog_button_ok, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											ActivityCompat.requestPermissions(ActivityPermission.this, getPermissions(), REQUEST_CODE);
										}
									}).show();
								} else {
									ActivityCompat.requestPermissions(ActivityPermission.this, getPermissions(), REQUEST_CODE);
								}
							} catch (Exception e) {
								// If the rationale check or the snackbar fails, the request is
								// still made so the system prompt still appears.
								ActivityCompat.requestPermissions(ActivityPermission.this, getPermissions(), REQUEST_CODE);
								e.printStackTrace();
							}
						}
					}).show();
		} catch (Throwable e) {
		}
	}

	/**
	 * String resource id shown as the dialog message; subclasses override this to change the text.
	 */
	protected int getPermissionMessage() {
		return R.string.dialog_message_grant_permission;
	}
}
