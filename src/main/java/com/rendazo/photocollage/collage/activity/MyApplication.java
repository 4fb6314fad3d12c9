/*
 * Application setup that starts Crashlytics crash reporting, including native crashes, and the
 * native setup. Before that, attachBaseContext runs two ReflectionTweaks calls when enabled. Each
 * step swallows any Throwable, so a failure in one never stops startup.
 */
package com.rendazo.photocollage.collage.activity;

import android.content.Context;
import android.os.Build;

import com.android.appsupport.internal.ads.AdApplication;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.rendazo.photocollage.collage.NativeLoader;

import io.fabric.sdk.android.Fabric;

import unnamed.AdPreferences;
import unnamed.ReflectionTweaks;

public class MyApplication extends AdApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		try {
			Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());
			NativeLoader.native_setup(this);
		} catch (Throwable e) {
		}
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		try {
			boolean isEnable = AdPreferences.getBoolean(base, "FIX_DAEMON", false);
			// Both calls run only on API 27 or lower and only when the FIX_DAEMON preference,
			// which defaults to false, is set.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && isEnable) {
				ReflectionTweaks.invokeHiddenMethod();
				ReflectionTweaks.raiseHiddenLimit();
			}
		} catch (Throwable e) {
		}
	}
}
