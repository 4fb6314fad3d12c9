/*
 * Shows RecentItem sticker thumbnails in a RecyclerView. Each row is a single image loaded from
 * the item's thumbUrl through Glide, and it is resized to a thumbSize square when the holder is
 * created, provided thumbSize is positive.
 */
package unnamed;


import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rendazo.photocollage.collage.R;

import java.util.ArrayList;

public final class StickerAdapter extends NativeAdAdapter<RecentItem> {

    /**
     * Side length of each thumbnail, written into its layout params; zero or less keeps the size
     * from the layout.
     */
    private int thumbSize;

    public StickerAdapter(Context context, ArrayList<RecentItem> stats, int thumbSize) {
        super(context, stats);
        this.thumbSize = thumbSize;
    }

    @Override
    public final ItemHolder createViewHolder(ViewGroup parent) {
        return new StickerHolder(LayoutInflater.from(context).inflate(R.layout.sticker_item, parent, false), thumbSize);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        final RecentItem item = getItem(position);
        if (null != item) {
            // The cast relies on every holder having come from createViewHolder here, which only
            // creates StickerHolder.
            StickerHolder stickerHolder = (StickerHolder) holder;

            // Only the shared transition is applied here: there is no thumbnail pass and no shared
            // request options.
            Glide.with(context)
                    .asBitmap()
                    .load(item.thumbUrl)
                    .transition(SharedOptions.getTransitionOptions())
                    .into(stickerHolder.thumb);
        }
    }

    static final class StickerHolder extends ItemHolder {
        ImageView thumb;

        StickerHolder(View itemView, int thumbSize) {
            super(itemView);
            thumb = itemView.findViewById(R.id.image_thumb);
            if (thumbSize > 0) {
                thumb.getLayoutParams().width = thumbSize;
                thumb.getLayoutParams().height = thumbSize;
            }
        }
    }
}
