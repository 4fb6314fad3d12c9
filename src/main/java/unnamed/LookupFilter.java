package unnamed;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * GPUImage's lookup-table filter, reused for every table the filter tab picks.
 */
public final class LookupFilter extends GPUImageLookupFilter {
    /**
     * Drops the loaded table and goes back to full strength (1). GPUImage uploads a table only while
     * none is loaded, so without this a second table would never replace the first.
     */
    public void reset() {
        setIntensity(1.0f);
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // Deletes only the table texture; the program stays.
                onDestroy();
            }
        });
    }

    public void setLutBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }
}
