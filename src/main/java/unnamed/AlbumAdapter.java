/*
 * Adapts AlbumItem values into RecyclerView rows through the NativeAdAdapter base.
 * createViewHolder inflates an album row and wraps it in AlbumHolder, and bindItem fills that
 * holder's title, description and thumbnail for one position. Thumbnails load through Glide with
 * the shared thumbnail and transition options.
 */
package unnamed;


import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rendazo.photocollage.collage.R;

public final class AlbumAdapter extends NativeAdAdapter<AlbumItem> {
    public AlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public final ItemHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params resolve.
        return new AlbumHolder(LayoutInflater.from(context).inflate(R.layout.image_album_item, parent, false));
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        final AlbumItem item = getItem(position);
        if (null != item)
            if (holder instanceof AlbumHolder) {
                AlbumHolder albumHolder = (AlbumHolder) holder;
                albumHolder.title.setText(item.title);
                albumHolder.description.setText(item.description);

                // The request is tied to the application context, so it does not stop with an
                // activity. thumbnail(0.1F) first shows a copy at a tenth of the size while the
                // full image loads.
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .thumbnail(0.1F)
                        .load(item.thumbUrl)
                        .apply(SharedOptions.getThumbnailOptions())
                        .transition(SharedOptions.getTransitionOptions())
                        .into(albumHolder.thumb);
            }
    }

    /**
     * Finds the row's views once, when the holder is created, so each bind only sets values.
     */
    static final class AlbumHolder extends ItemHolder {
        private TextView title, description;
        private ImageView thumb;

        AlbumHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.image_thumb);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.desc);
        }
    }
}
