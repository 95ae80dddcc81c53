/*
 * RecyclerView adapter for a row of action items, where each position's view type is the integer
 * at that index in the list given to setData. createItemHolder asks ViewHolderProvider for a
 * MoreItemViewHolder of that type, stores it as the item view's tag and wraps the view in a
 * GalleryViewHolder. bindItemHolder gets the holder back from the tag and renders it with the
 * shared extras bundle. Clicks reach the ItemClickListener with the holder's current adapter
 * position.
 */
package zalrenix;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.widget.AutoScrollGallery;
import com.tencent.radio.common.widget.moreview.ShareAdapter;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {
    private final int displayType;
    private List<Integer> types;
    /**
     * One bundle is shared by every item, and each holder picks out its own keys in renderView.
     */
    private Bundle extras;
    private Context context;
    private ItemClickListener listener;

    public GalleryAdapter(Context context, int displayType) {
        this.context = context;
        this.displayType = displayType;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<Integer> types, Bundle bundle) {
        this.types = types;
        extras = bundle;
        // The list and the bundle are both replaced, so every item is rebound.
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @NonNull
    public AutoScrollGallery.GalleryViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        MoreItemViewHolder holder = ViewHolderProvider.createViewHolder(viewType, context, displayType);
        View itemView = holder.getView();
        // RecyclerView keeps only the GalleryViewHolder, so the tag is how bindItemHolder finds
        // the item holder again.
        itemView.setTag(holder);
        RadioUtil.setAccessibilitySelected(itemView, false);
        final AutoScrollGallery.GalleryViewHolder vh = new AutoScrollGallery.GalleryViewHolder(itemView);
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time, so it reflects the latest layout rather than
                // the position at creation.
                listener.onItemClick(itemView, vh.getAdapterPosition());
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((AutoScrollGallery.GalleryViewHolder) holder, position);
    }

    public void bindItemHolder(@NonNull AutoScrollGallery.GalleryViewHolder holder, int position) {
        final MoreItemViewHolder itemHolder = (MoreItemViewHolder) holder.itemView.getTag();
        itemHolder.renderView(getItemViewType(position), extras);
        applyItemPadding(position, holder.itemView);
    }

    private static void applyItemPadding(int position, View view) {
        // Only the first item gets left padding, so each gap between items is one ITEM_PADDING and
        // the row has that padding at both ends.
        if (position == 0)
            view.setPadding(ShareAdapter.ITEM_PADDING, 0, ShareAdapter.ITEM_PADDING, 0);
        else
            view.setPadding(0, 0, ShareAdapter.ITEM_PADDING, 0);
    }

    @Override
    public int getItemCount() {
        return types != null ? types.size() : 0;
    }

    public int getType(int position) {
        // A null list gives type 0, but getItemCount is then 0, so RecyclerView never asks for a
        // position.
        return types != null ? types.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item ID.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getType(position);
    }
}
