/*
 * Callback interface that passes a CollageLayoutView to implementers through onLayoutViewReady.
 */
package unnamed;

import com.rendazo.photocollage.collage.collage.widget.CollageLayoutView;

public interface LayoutViewListener {
    void onLayoutViewReady(CollageLayoutView view);
}
