/*
 * Builds a scrolling list of font samples, one row per typeface, and reports the chosen typeface
 * to a listener. InternalTypefaceView gathers typefaces from the app's fonts asset folder and from
 * a Fonts folder on storage, then on load wraps them in a RecyclerView backed by FontAdapter. Each
 * row shows its number and sampleText rendered in that typeface, and tapping it calls
 * itemClickListener. sampleText and itemClickListener are public fields read only when rows bind
 * or are tapped.
 */
package com.rendazo.photocollage.collage.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.tabview.AbstractTabView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

import unnamed.CacheDirs;

public class TypefaceView extends RelativeLayout {

    private Context context;
    /**
     * Rows are filled only when this is non-empty; after changing it, refreshAdapter on the
     * internal view rebinds the rows.
     */
    public String sampleText;

    public InternalTypefaceView internalView;
    public OnTypefaceClickListener itemClickListener;

    public TypefaceView(Context context) {
        this(context, null);
    }

    public TypefaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public TypefaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    public void setOnItemClick(OnTypefaceClickListener listener) {
        this.itemClickListener = listener;
    }

    private ArrayList<String> loadAssetFontPaths() {
        ArrayList<String> list = new ArrayList<>();
        try {
            // Paths are kept relative to the asset root, such as "fonts/a.ttf", as
            // Typeface.createFromAsset expects; any exception ends the scan and keeps what was
            // collected so far.
            String[] fonts = context.getAssets().list("fonts");
            for (String font : fonts) {
                if (isFontFile(font)) {
                    list.add("fonts/" + font);
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    private ArrayList<String> loadFileFontPaths() {
        ArrayList<String> list = new ArrayList<>();
        try {
            File folder = new File(CacheDirs.getSubDir(context, "Pictures_PhotoCollage"), "Fonts");
            File[] files = folder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return isFontFile(name);
                }
            });
            // listFiles returns null when the folder is missing or cannot be read, which leaves
            // the list empty.
            if (files != null) {
                for (File file : files) {
                    list.add(file.getPath());
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    static final class TypefaceItem {

        Typeface typeface;

        TypefaceItem(Typeface typeface) {
            this.typeface = typeface;
        }

    }

    static final class FontViewHolder
            extends RecyclerView.ViewHolder {

        TextView indexText;
        TextView nameText;

        FontViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain views with the platform text1 and text2 ids: text1 holds
            // the row number, text2 the sample.
            indexText = (TextView) itemView.findViewById(android.R.id.text1);
            nameText = (TextView) itemView.findViewById(android.R.id.text2);
        }

    }

    public final class InternalTypefaceView
            extends AbstractTabView<TypefaceItem> {

        public FontAdapter adapter;

        @Override
        public ArrayList<TypefaceItem> fetchData() {
            ArrayList<TypefaceItem> items = new ArrayList<>();
            ArrayList<String> assetFonts = loadAssetFontPaths();
            for (int i = 0; i < assetFonts.size(); i++) {
                // A font that fails to load is skipped and the remaining ones still load.
                try {
                    String path = assetFonts.get(i);
                    items.add(
                            new TypefaceItem(Typeface.createFromAsset(context.getAssets(), path)));
                } catch (Exception ignored) {
                }
            }
            // fonts from storage are placed ahead of the bundled ones
            ArrayList<String> fileFonts = loadFileFontPaths();
            // inserted only advances after createFromFile succeeds, so a failed file leaves no
            // gap: with assets [A, B] and files X, Y the list becomes [X, A, B], then [X, Y, A,
            // B].
            int inserted = 0;
            for (int i = 0; i < fileFonts.size(); i++) {
                try {
                    String path = fileFonts.get(i);
                    // Inserting at the count of loaded stored fonts keeps them in their listed
                    // order ahead of all asset fonts.
                    Typeface typeface = Typeface.createFromFile(path);
                    items.add(inserted++, new TypefaceItem(typeface));
                } catch (Exception ignored) {
                }
            }
            return items;
        }

        @Override
        public void onDataLoaded(ArrayList<TypefaceItem> data) {
            super.onDataLoaded(data);
            // The list is built in code and added to this tab view only once the data has arrived.
            RecyclerView list = new RecyclerView(activity);
            list.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            list.setLayoutManager(layoutManager);
            // adapter is set only here, so refreshAdapter does nothing until the data has loaded.
            adapter = new FontAdapter(activity, data);
            list.setAdapter(adapter);
            setGravity(Gravity.TOP);
            addView(list);
        }

        public InternalTypefaceView(Activity a) {
            super(a);
            getData();
        }

        public void refreshAdapter() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    private static boolean isFontFile(String file) {
        if (TextUtils.isEmpty(file)) {
            return false;
        }
        // Lower-casing makes the match case-insensitive, so "Sans.TTF" counts; null or empty names
        // were rejected just above.
        file = file.toLowerCase();
        return file.endsWith(".ttf") || file.endsWith(".otf");
    }

    public final class FontAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private ArrayList<TypefaceItem> items;

        FontAdapter(Context context, ArrayList<TypefaceItem> items) {
            this.context = context;
            this.items = items;
            // A null list is replaced by an empty one, so the adapter then shows zero rows.
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
        }

        @Override
        public final int getItemCount() {
            return this.items != null ? this.items.size() : 0;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                int viewType) {
            return new FontViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder,
                                           final int position) {
            final TypefaceItem item = this.items.get(position);
            // When sampleText is empty or the holder is another type, nothing is bound and no
            // click listener is set.
            if (!TextUtils.isEmpty(sampleText) && holder instanceof FontViewHolder) {
                FontViewHolder viewHolder = (FontViewHolder) holder;
                // Positions are zero-based, so the first row shows 1.
                viewHolder.indexText.setText(String.valueOf(position + 1));
                viewHolder.nameText.setText(sampleText);
                viewHolder.nameText.setTypeface(item.typeface);
                viewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is read at tap time, so one set after binding still
                        // receives the click.
                        if (itemClickListener != null) {
                            itemClickListener.onTypefaceClick(item.typeface);
                        }
                    }
                });
            }
        }

    }

    public interface OnTypefaceClickListener {
        /**
         * Receives the Typeface object of the tapped row, not its file or asset path.
         */
        void onTypefaceClick(Typeface typeface);
    }

}
