/*
 * Fills in the progress and ad parts of AdRecyclerAdapter, leaving ordinary rows to subclasses. A
 * progress row is a full-width horizontal layout holding a ProgressBar. An ad row is a full-width
 * native ad container, or a plain FrameLayout if creating that container fails. Binding an ad row
 * hands the container to the item itself when the item is a ViewBinder.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

public abstract class NativeAdAdapter<T> extends AdRecyclerAdapter<T> {
    public NativeAdAdapter(final Context context) {
        // Starts with a new empty list that no caller holds.
        this(context, new ArrayList<T>());
        return;
    }

    public NativeAdAdapter(final Context context, final ArrayList<T> items) {
        super(context, items);
        return;
    }

    @Override
    public final ItemHolder createProgressHolder() {
        boolean toggled = AdRecyclerAdapter.ItemHolder.toggled;

        LinearLayout layout = new LinearLayout(super.context);

        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the row is full width with content height;
        // gravity 17 equals Gravity.CENTER.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.gravity = 17;

        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER);

        layout.setOrientation(LinearLayout.HORIZONTAL);



        ProgressBar progressBar = new ProgressBar(super.context);

        LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(-2, -2);

        layout.addView(progressBar, progressLayoutParams);

        ItemHolder result = new ItemHolder(layout);

        // The shared toggled value read on entry decides whether the static counter is bumped.
        if (toggled) AdRecyclerAdapter.counter++;

        return result;
    }

    @Override
    public final ItemHolder createAdHolder() {
        boolean toggled = ItemHolder.toggled;

        FrameLayout layout;
        try {
            // Any Throwable while building the ad layout falls back to a plain FrameLayout, which
            // still satisfies bindAd because it is a ViewGroup.
            layout = new NativeAdLayout(super.context);
        } catch (Throwable ignored) {
            layout = new FrameLayout(super.context);
        }

        FrameLayout.LayoutParams adCardViewLayoutParams = new FrameLayout.LayoutParams(-1, -2);

        FrameLayout.LayoutParams lp = adCardViewLayoutParams;

        lp.gravity = 17;

        layout.setLayoutParams(lp);

        ItemHolder holder = new ItemHolder(layout);
        // Once counter is nonzero, each ad holder created flips the shared toggled flag. That
        // changes how onBindViewHolder treats progress and ad rows in every adapter.
        if (AdRecyclerAdapter.counter != 0x0) ItemHolder.toggled = !toggled;

        return holder;

    }

    @Override
    public final void bindProgress(int position) {
        T item = getItem(position);

    }

    @Override
    public final void bindAd(RecyclerView.ViewHolder holder, int position) {
        T item = getItem(position);
        // Items that are not ViewBinder, a null item from an out-of-range position, and views that
        // are not ViewGroups are all left unbound.
        if (item instanceof ViewBinder && holder.itemView instanceof ViewGroup) {
            ViewBinder viewBinder = (ViewBinder) item;

            viewBinder.bind((ViewGroup) holder.itemView);
        }
    }
}
