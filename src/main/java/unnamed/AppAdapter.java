/*
 * Lists AppInfo entries in a RecyclerView, each with a title, an icon, a "new" badge and an
 * install-or-open label. The subclass supplies the row layout and decides, through onItemClick,
 * what a tap on that label does. On each bind, bindItem checks whether the package can be launched
 * to pick the label text, shows or hides the badge, and loads the icon through Glide.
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

import java.util.ArrayList;

public abstract class AppAdapter extends NativeAdAdapter<AppInfo> {
    /**
     * Layout inflated for every row; it must contain the ids AppHolder looks up: img_new,
     * image_thumb, title and text_install.
     */
    private int layoutId;

    protected AppAdapter(Context context, int layoutId, ArrayList<AppInfo> stats) {
        super(context, stats);
        this.layoutId = layoutId;
    }

    /**
     * Receives the AppInfo of the row whose install/open label was tapped.
     */
    public abstract void onItemClick(AppInfo app);

    @Override
    public final ItemHolder createViewHolder(ViewGroup parent) {
        return new AppHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        final AppInfo app = getItem(position);
        if (null != app)
            if (holder instanceof AppHolder) {
                AppHolder appHolder = (AppHolder) holder;
                // Checked on every bind, so the label follows the current install state whenever
                // the row is redrawn.
                boolean launchable = PackageUtils.isLaunchable(context, app.packageName);
                appHolder.title.setText(app.title);
                appHolder.installText.setText(launchable ? R.string.label_open_app : R.string.label_install_app);

                // A new listener is set on each bind so it captures this row's app rather than the
                // app a recycled holder showed before.
                appHolder.installText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(app);
                    }
                });

                // Both branches set visibility because holders are reused; a badge left visible by
                // an earlier item would otherwise stay.
                if (app.isNew) {
                    appHolder.badge.setVisibility(View.VISIBLE);
                } else {
                    appHolder.badge.setVisibility(View.GONE);
                }

                // Any Throwable from starting the icon load is swallowed, so the row binds without
                // an icon instead of failing.
                try {
                    Glide.with(context)
                            .asBitmap()
                            .load(app.iconUrl)
                            .apply(SharedOptions.getImageOptions())
                            .into(appHolder.thumb);
                } catch (Throwable e) {
                }
            }
    }

    static final class AppHolder extends ItemHolder {
        private ImageView thumb;
        private TextView title, installText;
        private ImageView badge;

        AppHolder(View itemView) {
            super(itemView);
            badge = itemView.findViewById(R.id.img_new);
            thumb = itemView.findViewById(R.id.image_thumb);
            title = itemView.findViewById(R.id.title);
            installText = itemView.findViewById(R.id.text_install);
        }
    }
}
