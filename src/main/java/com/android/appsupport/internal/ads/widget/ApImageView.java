/*
 * Image view that can show its bitmap as a circle or with rounded corners by wrapping it in a
 * RoundedBitmapDrawable. setCircular and setCornerRadius only store the shape. The shape takes
 * effect on the next setImageBitmap or on an explicit applyStyle call. Rounding is applied once,
 * guarded by roundingApplied.
 */
package com.android.appsupport.internal.ads.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import unnamed.CircularCornerView;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

public class ApImageView extends AppCompatImageView implements CircularCornerView
{

	public ApImageView(Context context)
	{
		this(context, null);
	}

	public ApImageView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ApImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	private boolean circular;
	private float cornerRadius;
	private boolean roundingApplied;

	@Override
	public void setImageBitmap(Bitmap bm)
	{
		// A null bitmap is ignored, leaving the current image in place.
		if(bm != null)
		{
			if(circular || cornerRadius > 0)
			{
				// After the first rounded image, later bitmaps are shown as given, without
				// rounding.
				if(roundingApplied)
				{
					super.setImageBitmap(bm);
				}
				else
				{
					// If wrapping fails, the plain bitmap is shown and roundingApplied stays
					// false, so the next bitmap tries again.
					try
					{
						applyRoundedBitmap(bm);
						roundingApplied = true;
					}
					catch(Throwable ignored)
					{
						super.setImageBitmap(bm);
					}
				}
			}
			else super.setImageBitmap(bm);
		}
	}

	@Override
	public void setCircular(boolean circular)
	{
		this.circular = circular;
	}

	@Override
	public void setCornerRadius(float cornerRadius)
	{
		this.cornerRadius = cornerRadius;
	}

	@Override
	public final void applyStyle()
	{
		if((circular || cornerRadius > 0) && !roundingApplied)
		{
			try
			{
				// Converts whatever drawable is already set, so images set by resource or drawable
				// can be rounded too.
				Bitmap bitmap = ApIconView.drawableToBitmap(getDrawable());
				if(bitmap == null)
					return;
				applyRoundedBitmap(bitmap);
				roundingApplied = true;
			}
			catch(Throwable ignored)
			{
			}
		}
	}

	private void applyRoundedBitmap(Bitmap bitmap)
	{
		if(bitmap != null)
		{
			RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
			bitmapDrawable.setAntiAlias(true);
			bitmapDrawable.setDither(true);
			bitmapDrawable.setFilterBitmap(true);
			// Circular takes precedence over the corner radius.
			if(circular)
				bitmapDrawable.setCircular(true);
			else bitmapDrawable.setCornerRadius(cornerRadius);
			setImageDrawable(bitmapDrawable);
		}
	}
}
