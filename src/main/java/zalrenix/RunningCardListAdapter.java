/*
 * Feeds a RecyclerView with one card per running album followed by one trailing more item for the
 * category. setData replaces both the albums and the category and refreshes every row. The adapter
 * registers on the EventBus when built and listens for AlbumStatus events, writing a collect
 * change made elsewhere into the matching album in its list. Both row kinds share one holder
 * class, each built with a different view model.
 */
package zalrenix;

import EVBEBEX.Category;
import EVBEBEX.RunningAlbumInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * RunningCardAdapter : 推荐列表的适配器
 */
public class RunningCardListAdapter extends RecyclerView.Adapter {

    /**
     * Stored as given; the event handler changes entries of this list in place.
     */
    private ArrayList<RunningAlbumInfo> albumInfos;
    private Category category;
    private final RadioBaseFragment fragment;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RunningCardViewHolder) holder, position);
    }

    public RunningCardListAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
        // Registering in the constructor means AlbumStatus events reach the adapter from creation
        // on.
        EventBus.getInstance().registerWeak(this);
    }

    public void setData(ArrayList<RunningAlbumInfo> runningAlbumInfos, Category category) {
        this.albumInfos = runningAlbumInfos;
        this.category = category;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One slot is always kept for the trailing more item, so an empty list still shows one
        // row; with 3 albums the count is 4.
        return RadioUtil.isCollectionEmpty(albumInfos) ? 1 : albumInfos.size() + 1;
    }

    @Override
    public RunningCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RunningCardViewHolder holder;
        // Type 0 builds an album card bound to RunningCardItemViewModel; any other type builds the
        // more item bound to CategoryItemViewModel3.
        if (viewType == 0) {
            RunningCardItemViewModel viewModel = new RunningCardItemViewModel(fragment);
            RunningItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.running_card_list_item, parent, false);
            binding.setModel(viewModel);
            holder = new RunningCardViewHolder(binding.getRoot(), viewModel, binding);
        } else {
            CategoryItemViewModel3 viewModel3 = new CategoryItemViewModel3(fragment);
            CardItemBinding3 binding3 = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.running_card_list_more_item, parent, false);
            binding3.setModel(viewModel3);
            holder =  new RunningCardViewHolder(binding3.getRoot(), viewModel3, binding3);
        }
        return holder;
    }

    private RunningAlbumInfo getAlbumInfo(int position) {
        // The position is used directly as an index; it is only called for type 0 positions, which
        // all lie below the album count.
        return RadioUtil.isCollectionEmpty(albumInfos) ? null : albumInfos.get(position);
    }

    @Subscribe(a = EventMode.MAIN)
    public void handlegCardlistCollect(RadioEventModels.AlbumHolder.AlbumStatus albumStatus) {
        if (albumStatus == null) {
            return;
        }
        if (RadioUtil.isCollectionEmpty(albumInfos)) {
            Logger3.error("RunningCardlistAdapter", "mRunningAlbumInfos is null");
            return;
        }
        boolean enabled = albumStatus.enabled;
        RunningAlbumInfo runningAlbumInfo = albumStatus.album;
        // An event whose album has no ID can't be matched, so it is logged and dropped.
        if (!isValidAlbumInfo(runningAlbumInfo)) {
            Logger3.error("RunningCardlistAdapter", "runningAlbumInfo is null");
            return;
        }
        // Only the first album with the same ID is updated; the loop stops after it.
        for (RunningAlbumInfo albumInfo : albumInfos) {
            if (isValidAlbumInfo(albumInfo) && TextUtils.equals(runningAlbumInfo.albumInfo.album.albumID, albumInfo.albumInfo.album.albumID)) {
                // Only the stored byte changes here; cards pick up the new state when they are
                // next bound.
                albumInfo.albumInfo.album.isCollected = enabled ? (byte)1 : 0;
                break;
            }
        }
    }

    private boolean isValidAlbumInfo(RunningAlbumInfo albumInfo) {
        return RadioUtil.hasAlbumId(albumInfo);
    }

    public void bindItem(RunningCardViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 0) {
            viewHolder.bindAlbum(getAlbumInfo(position));
        } else {
            viewHolder.bindCategory(category);
        }
        // Applying bindings now makes a recycled holder show its new data at once.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position but the last is an album card (type 0) and the last is the more item
        // (type 1); with 3 albums, positions 0 to 2 are type 0 and position 3 is type 1, and with
        // no albums position 0 is the more item.
        return position < getItemCount() - 1 ? 0 : 1;
    }

    public static class RunningCardViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * Only one of the two view models is set, matching the constructor used; bindAlbum needs
         * cardViewModel and bindCategory needs moreViewModel.
         */
        private RunningCardItemViewModel cardViewModel;
        private CategoryItemViewModel3 moreViewModel;
        public final ViewDataBinding binding;

        public RunningCardViewHolder(View itemView, RunningCardItemViewModel viewModel, ViewDataBinding binding) {
            super(itemView);
            cardViewModel = viewModel;
            // A new card holder calls resetBottomControl at creation, before any album is bound.
            cardViewModel.resetBottomControl();
            this.binding = binding;
        }

        public RunningCardViewHolder(View itemView, CategoryItemViewModel3 viewModel, ViewDataBinding binding) {
            super(itemView);
            moreViewModel = viewModel;
            this.binding = binding;
        }

        public void bindAlbum(RunningAlbumInfo albumInfo) {
            cardViewModel.setData(albumInfo);
        }

        public void bindCategory(Category category) {
            moreViewModel.setCategory(category);
        }
    }
}
