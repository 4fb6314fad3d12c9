/*
 * Shows AlbumItem photos as thumbnails whose selection comes from each item's selected flag, which
 * drives a highlight overlay and a check box. The first constructor starts without a given list
 * and lets the caller choose whether the check box shows. The second takes a list and always hides
 * the check box. Thumbnails load through Glide with the shared thumbnail and transition options.
 */
package unnamed;


import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rendazo.photocollage.collage.R;

import java.util.ArrayList;

public final class PhotoAdapter extends NativeAdAdapter<AlbumItem> {
    private int thumbSize;
    /**
     * When true, the check box is hidden in every row, but the highlight still follows
     * item.selected.
     */
    private boolean hideCheckBox;

    public PhotoAdapter(Context context, int thumbSize, boolean hideCheckBox) {
        super(context);
        this.thumbSize = thumbSize;
        this.hideCheckBox = hideCheckBox;
    }

    public PhotoAdapter(Context context, ArrayList<AlbumItem> stats, int thumbSize) {
        super(context, stats);
        this.thumbSize = thumbSize;
        this.hideCheckBox = true;
    }

    @Override
    public final ItemHolder createViewHolder(ViewGroup parent) {
        // thumbSize is applied once, when each holder is created, not on every bind.
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.image_photo_item, parent, false), thumbSize);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        final AlbumItem item = getItem(position);
        if (null != item)
            if (holder instanceof PhotoHolder) {
                PhotoHolder photoHolder = (PhotoHolder) holder;
                // Highlight visibility, check box visibility and the checked state are all set on
                // every bind because holders are recycled.
                photoHolder.highlight.setVisibility(item.selected ? View.VISIBLE : View.GONE);
                photoHolder.checkBox.setVisibility(hideCheckBox ? View.GONE : View.VISIBLE);
                photoHolder.checkBox.setChecked(item.selected);
                // The request is tied to the adapter's context, so when that context is an
                // Activity the load follows its lifecycle. thumbnail(0.1F) first shows a copy at a
                // tenth of the size.
                Glide.with(context)
                        .asBitmap()
                        .thumbnail(0.1F)
                        .load(item.thumbUrl)
                        .apply(SharedOptions.getThumbnailOptions())
                        .transition(SharedOptions.getTransitionOptions())
                        .into(photoHolder.thumb);
            }
    }

    final static class PhotoHolder extends ItemHolder {
        private ImageView thumb;
        private View highlight;
        private CompoundButton checkBox;

        PhotoHolder(View itemView, int thumbSize) {
            super(itemView);
            thumb = itemView.findViewById(R.id.image_thumb);
            highlight = itemView.findViewById(R.id.highlight);
            checkBox = itemView.findViewById(R.id.check_box);
            // A positive size makes the thumbnail and the highlight thumbSize squares. Zero or less
            // keeps the sizes from the layout.
            if (thumbSize > 0) {
                thumb.getLayoutParams().width = thumbSize;
                thumb.getLayoutParams().height = thumbSize;
                highlight.getLayoutParams().width = thumbSize;
                highlight.getLayoutParams().height = thumbSize;
            }
        }
    }
}
