/*
 * Shows crop option labels in a RecyclerView and marks one row as selected. selectedPosition, set
 * through setSelectedPosition, drives every bind. The selected row gets accent-colored text and a
 * visible accent-tinted icon. Other rows get white text that turns accent when pressed or focused,
 * and a hidden icon. Changing the selection redraws all rows.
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

public final class CropAdapter extends NativeAdAdapter<String> {
    /**
     * Index of the highlighted row; it starts at 0, so the first item is selected. Assigning the
     * field directly skips the redraw that setSelectedPosition performs.
     */
    public int selectedPosition = 0;
    private ColorStateList selectedTint;
    private ColorStateList normalTint;

    private int accentColor;
    private ColorStateList textColors;

    public CropAdapter(Context context, ArrayList<String> stats) {
        super(context, stats);
        this.accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        this.selectedTint = ColorStateList.valueOf(this.accentColor);
        this.normalTint = ColorStateList.valueOf(Color.WHITE);

        // States are matched in order and the empty set matches any state, so it must stay last.
        // Pressed and focused rows get the accent color, and all others get white.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{}
        };
        int[] textColors = new int[]{
                this.accentColor,
                this.accentColor,
                Color.WHITE
        };
        this.textColors = new ColorStateList(states, textColors);
    }

    @Override
    public final ItemHolder createViewHolder(ViewGroup parent) {
        return new CropHolder(LayoutInflater.from(context).inflate(R.layout.list_crop_item, parent, false));
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        final String title = getItem(position);
        if (null != title)
            if (holder instanceof CropHolder) {
                CropHolder cropHolder = (CropHolder) holder;

                // The text color and the icon's visibility and tint are set in both branches
                // because a recycled holder keeps what its previous row showed.
                if (selectedPosition == position) {
                    cropHolder.description.setTextColor(this.accentColor);
                } else {
                    cropHolder.description.setTextColor(this.textColors);
                }
                cropHolder.description.setText(title);
                cropHolder.thumb.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
                ImageViewCompat.setImageTintList(cropHolder.thumb, selectedPosition == position ? selectedTint : normalTint);
            }
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, since both the old and the new selected rows must change.
        notifyDataSetChanged();
    }

    static final class CropHolder extends ItemHolder {
        ImageView thumb;
        TextView description;

        CropHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.image_thumb);
            description = itemView.findViewById(R.id.desc);
        }
    }
}
