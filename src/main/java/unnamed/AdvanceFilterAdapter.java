/*
 * Works on a NativeAdAdapter base: createViewHolder inflates the filter row layout into an
 * AdvanceFilterHolder, and bindItem fills that holder from getItem(position). Which row is
 * highlighted follows from comparing selectedPosition with the position being bound.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rendazo.photocollage.collage.R;

import java.util.ArrayList;

/**
 * Rows of listed filters: the thumbnail from the item's url, the title (accent colour on the
 * selected row) and a lock badge while the item is locked.
 */
public final class AdvanceFilterAdapter extends NativeAdAdapter<AdvanceFilterItem> {
    /**
     * Starts at 0, the first row. Assigning it rebinds nothing; the caller notifies the rows.
     */
    public int selectedPosition = 0;
    /**
     * Resolved once in the constructor, so each bind reuses the colour.
     */
    private final int accentColor;

    public AdvanceFilterAdapter(Context context, ArrayList<AdvanceFilterItem> items) {
        super(context, items);
        this.accentColor = ContextCompat.getColor(context, R.color.colorAccent);
    }

    @Override
    public final ItemHolder createViewHolder(ViewGroup parent) {
        return new AdvanceFilterHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_gpu_advance_filter_item, parent, false));
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        // A null item, or a holder that is not an AdvanceFilterHolder, is left unbound.
        final AdvanceFilterItem item = getItem(position);
        if (item != null && holder instanceof AdvanceFilterHolder) {
            AdvanceFilterHolder vh = (AdvanceFilterHolder) holder;
            vh.title.setText(item.title);
            // Both branches set a colour because a recycled holder keeps the colour of the row it
            // last showed; 0xFFFFFFFF is opaque white.
            vh.title.setTextColor(selectedPosition == position ? accentColor : 0xFFFFFFFF);
            // Only LOCKED shows the badge; UNLOCKED and NONE hide it, which also resets a recycled
            // holder.
            vh.lock.setVisibility(item.lockState == LockState.LOCKED ? View.VISIBLE : View.GONE);
            Glide.with(context).load(item.thumbUrl).apply(SharedOptions.getThumbnailOptions()).into(vh.thumb);
        }
    }

    static final class AdvanceFilterHolder extends ItemHolder {
        final ImageView thumb;
        final ImageView lock;
        final TextView title;

        /**
         * The three views are looked up once per holder rather than on every bind.
         */
        AdvanceFilterHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.image_thumb);
            lock = itemView.findViewById(R.id.image_lock);
            title = itemView.findViewById(R.id.title);
        }
    }
}
