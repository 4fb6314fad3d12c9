package com.android.appsupport.internal.widget;

import android.app.Activity;
import android.widget.LinearLayout;

@Deprecated
public abstract class AbstractTabView<T> extends LinearLayout
{
	protected Activity activity;

	/**
	 * Returns the activity the view was built on.
	 */
	protected Activity getActivity()
	{
		return activity;
	}

	protected AbstractTabView(Activity activity)
	{
		super(activity);
		this.activity = activity;
	}
}
