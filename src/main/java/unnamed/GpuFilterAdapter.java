/*
 * Lists FilterItem entries, each with a name and a drawable thumbnail, in a RecyclerView, and
 * highlights the row at selectedPosition. The constructor builds three color state lists over the
 * same states, and bindItem chooses between them by comparing the bound position with
 * selectedPosition. selectedPosition is a plain public field, so a change takes effect the next
 * time each row is bound.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;

import java.util.ArrayList;

public final class GpuFilterAdapter extends NativeAdAdapter<FilterItem> {
    public int selectedPosition = 0;
    private int accentColor;
    private ColorStateList textColors;
    private ColorStateList selectedTint;
    private ColorStateList normalTint;

    public GpuFilterAdapter(Context context, ArrayList<FilterItem> stats) {
        super(context, stats);
        this.accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        // Order matters: the empty state set matches anything, so it must come last.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{}
        };
        int[] textColors = new int[]{
                accentColor,
                accentColor,
                Color.WHITE
        };
        this.textColors = new ColorStateList(states, textColors);

        // selectedTint is the accent in every state. normalTint is white at rest and accent when
        // pressed or focused, so an unselected thumbnail still shows the accent on touch.
        selectedTint = new ColorStateList(states, new int[]{accentColor, accentColor, accentColor});
        normalTint = new ColorStateList(states, new int[]{accentColor, accentColor, Color.WHITE});
    }

    @Override
    public final ItemHolder createViewHolder(ViewGroup parent) {
        return new GpuFilterHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_gpu_basic_filter_item, parent, false));
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        final FilterItem item = getItem(position);
        if (null != item) {
            if (holder instanceof GpuFilterHolder) {
                GpuFilterHolder vh = (GpuFilterHolder) holder;
                // Both branches set the text color because recycled holders keep the color of
                // their previous row.
                if (selectedPosition == position) {
                    vh.title.setTextColor(accentColor);
                } else {
                    vh.title.setTextColor(textColors);
                }
                vh.title.setText(item.name);
                // thumbRes is a drawable resource id, set directly without any image loading.
                vh.thumb.setImageResource(item.thumbRes);
                ImageViewCompat.setImageTintList(vh.thumb, selectedPosition == position ? selectedTint : normalTint);
            }
        }
    }

    static final class GpuFilterHolder extends ItemHolder {
        ImageView thumb;
        TextView title;

        GpuFilterHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.image_thumb);
            title = itemView.findViewById(R.id.title);
        }
    }
}
