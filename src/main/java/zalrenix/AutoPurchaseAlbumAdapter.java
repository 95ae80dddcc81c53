/*
 * Shows a list of AlbumInfo entries, with one AlbumAutoPurchaseItemViewModel per view holder and a
 * single view type. setAlbums replaces the list and redraws everything. onCreateViewHolder
 * inflates the data-bound layout and attaches a new item view model, and onBindViewHolder rebinds
 * that model to the album at the given position before flushing the binding.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AutoPurchaseAlbumAdapter extends RecyclerView.Adapter
{
    /**
     * setAlbums copies the elements in, so later changes to the caller's list do not reach the
     * adapter.
     */
    private ArrayList<AlbumInfo> albums = new ArrayList();

    private final RadioBaseFragment fragment;

    public AutoPurchaseAlbumAdapter(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    public void setAlbums(@Nullable List<AlbumInfo> albums)
    {
        // With null or empty input the adapter ends up empty. notifyDataSetChanged runs in every
        // case, so the view refreshes even when nothing is added.
        this.albums.clear();
        if (albums != null && !albums.isEmpty())
        {
            this.albums.addAll(albums);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every row uses this single type, so createItemViewHolder always receives 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindViewHolder((AutoPurchaseAlbumViewHolder) holder, position);
    }

    public AutoPurchaseAlbumViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        AlbumAutoPurchaseItemViewModel viewModel = new AlbumAutoPurchaseItemViewModel(this.fragment);
        PictureLeftTextRightBinding binding = (PictureLeftTextRightBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.radio_style_picture_left_text_right_layout, parent, false);
        binding.setViewModel(viewModel);
        return new AutoPurchaseAlbumViewHolder(binding.getRoot(), viewModel, binding);
    }

    public void bindViewHolder(AutoPurchaseAlbumViewHolder holder, int position)
    {
        holder.bind(this.albums.get(position));
        // Forces the new values onto the views immediately rather than on the next frame, so a
        // reused row does not briefly show the previous album.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount()
    {
        return RadioUtil.getCollectionSize(this.albums);
    }

    /**
     * Reuses the view model created together with the view for every bind. The model's onStart4 is
     * called only once, when the holder is constructed.
     */
    class AutoPurchaseAlbumViewHolder extends RecyclerView.ViewHolder
    {
        private AlbumAutoPurchaseItemViewModel itemViewModel;
        private final PictureLeftTextRightBinding binding;

        public AutoPurchaseAlbumViewHolder(View itemView, AlbumAutoPurchaseItemViewModel itemViewModel, PictureLeftTextRightBinding binding)
        {
            super(itemView);
            this.itemViewModel = itemViewModel;
            this.itemViewModel.onStart4();
            this.binding = binding;
        }

        public void bind(AlbumInfo albumInfo)
        {
            itemViewModel.bind(albumInfo);
        }
    }
}
