package com.android.appsupport.internal.widget;

import android.app.Activity;
import android.widget.LinearLayout;

@Deprecated
public abstract class AbstractTabView<T> extends LinearLayout
{
	protected Activity activity;

	/**
	 * Returns the field as it is, which stays null until a subclass assigns it.
	 */
	protected Activity getActivity()
	{
		return activity;
	}

	protected AbstractTabView()
	{
		super(null);
	}
}
