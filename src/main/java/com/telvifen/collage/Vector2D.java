/*
 * A PointF subtype that declares no members of its own.
 */
package com.telvifen.collage;

import android.graphics.PointF;

public class Vector2D extends PointF
{
}
