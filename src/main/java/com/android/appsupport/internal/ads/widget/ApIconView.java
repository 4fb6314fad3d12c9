/*
 * Rounds the icon image held inside an ad icon container. The first ImageView child added is
 * remembered, and after every draw applyStyle swaps that child's drawable for a circular or
 * corner-rounded bitmap drawable. Callers set the shape with setCircular or setCornerRadius before
 * the view draws. The swap happens once and roundingApplied then locks it. drawableToBitmap is
 * static and protected, and ApImageView reuses it to turn any drawable into a bitmap.
 */
package com.android.appsupport.internal.ads.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.AdIconView;

import unnamed.CircularCornerView;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

@Deprecated
public class ApIconView extends AdIconView implements CircularCornerView
{

	public ApIconView(Context context)
	{
		this(context, null);
	}

	public ApIconView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ApIconView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ApIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	private boolean applyRounding;
	private float cornerRadius;
	private ImageView imageView;
	private boolean roundingApplied;

	@Override
	public void onViewAdded(View child)
	{
		super.onViewAdded(child);
		// Only the first ImageView child is kept; any later ImageView children are ignored.
		if(imageView == null && child instanceof ImageView)
			imageView = (ImageView) child;
	}

	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
		// Runs after drawing so the child's drawable has usually been set by then; until it has,
		// applyStyle returns early and the next draw tries again.
		applyStyle();
	}

	@Override
	public void setCircular(boolean circular)
	{
		this.applyRounding = circular;
	}

	@Override
	public void setCornerRadius(float cornerRadius)
	{
		this.cornerRadius = cornerRadius;
	}

	@Override
	public final void applyStyle()
	{
		// Circular wins over a corner radius when both are set. After one successful swap,
		// roundingApplied stops further work, so later shape changes are not applied.
		if((applyRounding || cornerRadius > 0) && !roundingApplied)
		{
			if(imageView == null)
				return;

			Bitmap bitmap = (drawableToBitmap(imageView.getDrawable()));
			if(bitmap == null)
				return;

			// A failure while building the drawable is swallowed and roundingApplied stays false,
			// so the next draw retries.
			try
			{
				RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
				bitmapDrawable.setAntiAlias(true);
				bitmapDrawable.setDither(true);
				bitmapDrawable.setFilterBitmap(true);
				if(applyRounding)
					bitmapDrawable.setCircular(true);
				else bitmapDrawable.setCornerRadius(cornerRadius);
				imageView.setImageDrawable(bitmapDrawable);
				roundingApplied = true;
			}
			catch(Throwable ignored)
			{
			}
		}
	}

	protected static Bitmap drawableToBitmap(Drawable drawable)
	{
		// A BitmapDrawable hands back its own bitmap. Other drawables are rendered into a new
		// bitmap of their intrinsic size; for example, a 48x48 vector gives a 48x48 ARGB_8888
		// bitmap.
		if(drawable instanceof BitmapDrawable)
			return ((BitmapDrawable) drawable).getBitmap();

		// Drawables with no intrinsic size, such as a plain color, return null because there is
		// nothing to size the bitmap by.
		if(drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)
			return null;

		try
		{
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		}
		catch(Throwable ignored)
		{
			// On failure, for example running out of memory for the bitmap, a collection is
			// requested and null is returned.
			System.gc();
			return null;
		}
	}
}
