/*
 * Base RecyclerView adapter over a list of items that sorts each position into a progress row, an
 * ad row or an ordinary row by the item's runtime type. getItemViewType picks the type,
 * onCreateViewHolder asks the subclass for the matching holder, and onBindViewHolder routes to
 * bindProgress, bindAd or bindItem. Ordinary rows get click and long-click listeners that report
 * the holder's adapter position at click time. The static ItemHolder.toggled flag, shared by every
 * adapter, decides whether progress and ad rows also fall through to bindItem.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class AdRecyclerAdapter<T> extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list reference without copying it, so clear and addAll
     * change the caller's list too. getItemCount and clear assume the list is non-null, while
     * isValidPosition tolerates null.
     */
    public ArrayList<T> items;

    protected Context context;

    /**
     * Empties the list only when it has entries, and prints element 0 of the string table to
     * standard error each time it does. Nothing here notifies the adapter of the change.
     */
    public final void clear() {
        if (items.size() > 0x0) {
            items.clear();

            System.err.println(AdRecyclerAdapter.strings[0x0]);
        }

    }

    /**
     * Appends only a non-null, non-empty list and, like clear, sends no change notification.
     */
    public final void addAll(ArrayList<T> newItems) {
        if (newItems != null && newItems.size() > 0x0) items.addAll(newItems);

    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * Static, so one value is shared by every holder and adapter.
         * NativeAdAdapter.createAdHolder flips it, and onBindViewHolder reads it.
         */
        public static boolean toggled;
        public ItemHolder(final View view) {
            super(view);
            return;
        }
    }

    public abstract ItemHolder createViewHolder(ViewGroup parent);

    public abstract ItemHolder createProgressHolder();

    public abstract ItemHolder createAdHolder();

    public AdRecyclerAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * True for 0 <= position < items.size() with a non-null list. For example, with 3 items,
     * positions 0, 1 and 2 pass, while -1 and 3 fail.
     */
    public final boolean isValidPosition(final int position) {
        return this.items != null && position >= 0x0 && position < this.items.size();
    }

    public final T getItem(int position) {
        return this.isValidPosition(position) ? this.items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position yields null, which matches neither instanceof test, so it
        // reports viewTypeNone (-1).
        T item = this.isValidPosition(position) ? this.items.get(position) : null;
        if (item instanceof ProgressItem)
            return this.progressViewType;
        if (item instanceof ViewBinder) {
            return this.adViewType;
        }
        return this.viewTypeNone;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The types are fixed negatives (-2 progress, -3 ad, -1 other), so any value other than -2
        // or -3 gets an ordinary holder built from parent.
        if (viewType == this.progressViewType) {
            return this.createProgressHolder();
        }
        if (viewType == this.adViewType) {
            return this.createAdHolder();
        }
        return this.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final ItemHolder holder = (ItemHolder) viewHolder;

        // The shared flag is read once, before binding, so a change made during this call does not
        // affect it.
        boolean toggled = ItemHolder.toggled;
        int viewType = this.getItemViewType(position);

        // With toggled false, a progress row gets only bindProgress. With it true, the row goes on
        // to bindItem and gets the listeners; ad rows below follow the same rule.
        if (viewType == this.progressViewType) {
            this.bindProgress(position);

            if (!toggled) return;
        }

        if (viewType == this.adViewType) {
            this.bindAd(holder, position);

            if (!toggled) return;
        }

        this.bindItem(holder, position);

        // The position is read at click time instead of capturing the bound position, so the
        // reported index follows later inserts and removals.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        // Returning true consumes every long press, whether or not a listener is set.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                if (itemClickListener != null) {
                    holder.getAdapterPosition();
                }

                return true;
            }
        });

    }


    public abstract void bindProgress(int position);

    public abstract void bindAd(RecyclerView.ViewHolder holder, int position);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    /**
     * Filled once by the static initializer below; clear prints element 0.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[3];
        String encoded = "";
        int length = encoded.length();
        char chunkLength = '\u0011';
        int index = 0;
        int end = -1;
        // Each chunk is prefixed by its length.
        while (length > 0) {
            // The first chunk is 17 characters long. After that, the character just past each
            // chunk gives the next chunk's length, and the loop stops once that position reaches
            // the end of the text.
            int start = end + 1;
            decoded[index++] = decode(encoded.substring(start, start + chunkLength).toCharArray());
            end = start + chunkLength;
            if (end >= length) {
                break;
            }
            chunkLength = encoded.charAt(end);
        }
        strings = decoded;
    }

    // Reverses a repeating seven-value XOR over the characters.
    private static String decode(char[] chars) {
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 57;
                    break;
                case 3:
                    key = 95;
                    break;
                case 4:
                    key = 92;
                    break;
                case 5:
                    key = 118;
                    break;
                default:
                    key = 6;
                    break;
            }
            // XOR with the same key undoes itself, so each character is restored by reapplying the
            // key chosen by i mod 7.
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        // intern makes equal results share a single String instance.
        return new String(chars).intern();
    }

    public static int counter;
    /**
     * Read at click time, so it can be set or replaced after rows are bound.
     */
    public ItemClickListener itemClickListener;
    private final int adViewType = -0x3;
    private final int progressViewType = -0x2;
    private final int viewTypeNone = -0x1;

}
