/*
 * Loads the image-filter native library on class init and declares a native setup entry.
 */
package com.rendazo.photocollage.collage;

import android.content.Context;

public class NativeLoader
{

    public static native void native_setup(Context context);

    static
    {
        System.loadLibrary("image-filter");
    }
}
