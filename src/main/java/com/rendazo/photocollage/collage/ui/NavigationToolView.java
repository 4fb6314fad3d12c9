/*
 * A horizontal strip of tool buttons, each an icon with a label, backed by a RecyclerView and a
 * list built with eight fixed items. Each row's view id is set to its icon resource, so a tap
 * reports that drawable id to the ResizeListener. Callers can remove tools by icon id, append
 * more, or look up a tool's label by icon id. Each list change is followed by notifyDataSetChanged
 * so the adapter, which reads the shared list directly, stays in step.
 */
package com.rendazo.photocollage.collage.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ResizeListener;
import unnamed.ViewPressEffect;

/**
 * Shared with ToolAdapter, which reads it at bind time; edit it only together with an adapter
 * notification.
 */
public class NavigationToolView extends RelativeLayout {
    // navigation数据条目
    public List<ToolItem> items;
    // recycler的adapter
    public ToolAdapter adapter;
    // navigation的点击事件
    public ResizeListener navigationListener;

    // 构造函数
    public NavigationToolView(final Context context) {
        this(context, null);
    }

    public NavigationToolView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationToolView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    public NavigationToolView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupViews(context);
    }

    private void setupViews(final Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Row count changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        addView(recyclerView);

        items = new ArrayList<>();
        items.add(new ToolItem(R.drawable.ic_dashboard_black_24dp, context.getString(R.string.navigation_text_layout)));
        items.add(new ToolItem(R.drawable.ic_aspect_ratio_black_24dp, context.getString(R.string.navigation_text_ratio)));
        items.add(new ToolItem(R.drawable.ic_border_all_black_24dp, context.getString(R.string.navigation_text_border)));
        items.add(new ToolItem(R.drawable.ic_texture_black_24dp, context.getString(R.string.navigation_text_background)));
        items.add(new ToolItem(R.drawable.ic_face_black_24dp, context.getString(R.string.navigation_text_sticker)));
        items.add(new ToolItem(R.drawable.ic_text_sticker_24dp, context.getString(R.string.navigation_text_text)));
        items.add(new ToolItem(R.drawable.ic_share_black_24dp, context.getString(R.string.navigation_text_share)));
        items.add(new ToolItem(R.drawable.ic_diamond_ad, context.getString(R.string.navigation_text_ad)));

        adapter = new ToolAdapter();
        recyclerView.setAdapter(adapter);
    }

    // 设置隐藏的模块
    public void setLayoutDataSet(int... itemIds) {
        if (items != null && adapter != null && itemIds.length > 0) {
            Iterator<ToolItem> itemsIterator = items.iterator();
            while (itemsIterator.hasNext()) {
                ToolItem item = itemsIterator.next();
                boolean remove = false;
                for (final int itemId : itemIds) {
                    if (itemId == item.iconRes) {
                        remove = true;
                        break;
                    }
                }
                if (remove) {
                    itemsIterator.remove();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    // 获取图标的描述信息
    public final String getDescription(final int iconId) {
        if (items != null && !items.isEmpty()) {
            for (final ToolItem item : items) {
                if (item.iconRes == iconId) {
                    return item.label;
                }
            }
        }
        return "";
    }

    // 设置布局list
    public void setNavigationList(ArrayList<ToolItem> itemList) {
        // Appends after the existing items without checking duplicates; two items with the same
        // icon then share one view id.
        items.addAll(itemList);
        adapter.notifyDataSetChanged();
    }

    // 监听点击事件
    public void setOnNavigationItemListener(ResizeListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public final class ToolAdapter extends RecyclerView.Adapter {

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new ToolViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.navigation_tools_item, parent, false));
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
            final ToolItem item = items.get(position);
            if (item == null) {
                return;
            }
            // 设置图标展示
            toolViewHolder.icon.setImageResource(item.iconRes);
            toolViewHolder.desc.setText(item.label);
            // The icon resource doubles as the view id, which is how the click handler identifies
            // the tool.
            toolViewHolder.itemView.setId(item.iconRes);
            ViewPressEffect.applyPressEffect(toolViewHolder.itemView, new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives taps.
                    if (navigationListener != null) {
                        navigationListener.onResize(6, v.getId());
                    }
                }
            });
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }
    }


    /**
     * Caches the icon and label views of one row so binding avoids repeated lookups.
     */
    static final class ToolViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView desc;

        ToolViewHolder(final View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon);
            desc = (TextView) view.findViewById(R.id.desc);
        }
    }

    /**
     * A non-static inner class, so creating one outside this view needs an enclosing
     * NavigationToolView instance.
     */
    public final class ToolItem {
        int iconRes;
        String label;

        public ToolItem(final int iconRes, final String text) {
            this.iconRes = iconRes;
            this.label = text;
        }
    }

}
