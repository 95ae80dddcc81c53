/*
 * Recycler adapter that shows recent-play entries, each bound to a data-binding view model.
 * fillItems wraps each BizRecentData in a RecentItem, attaching picture styles taken from the
 * ChannelDetail whose key matches its dataId; RecentItemList then keeps all entries sorted by play
 * time. An entry with styles gets view type 3, an expandable album row, and any other entry gets
 * view type 2, a card. Binding picks the show, broadcast or style binder by dataType; each binder
 * fills the view model, wires clicks to playback or detail screens and reports exposure. A long
 * press asks for confirmation, then removes the entry locally and through MineRecentService.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.Button;
import EVBEBEX.ChannelDetail;
import EVBEBEX.CommonRowStruct;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.mine.model.BizRecentData;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.RecentViewHolder> {
    /**
     * Created with no RecyclerView; attachRecyclerView gives it the parent on the first
     * onCreateViewHolder, and the exposure reports pass it together with the root view hash and
     * position.
     */
    private ListExposureReporter.RecyclerViewChecker exposureTracker = new ListExposureReporter.RecyclerViewChecker(null);
    private RadioBaseFragment fragment;
    /**
     * Holds both the source entries and the sorted list that positions refer to; every position
     * used by this adapter indexes the sorted list.
     */
    private RecentItemList items = new RecentItemList();

    public RecentAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    @MainThread
    public void replaceData(@NonNull List<BizRecentData> newItems, @Nullable Map<String, ChannelDetail> styleMap) {
        // Clearing first turns the append done by fillItems into a full replacement.
        this.items.clear();
        fillItems(newItems, styleMap);
    }

    @MainThread
    public void fillItems(@NonNull List<BizRecentData> newItems, @Nullable Map<String, ChannelDetail> styleMap) {
        ResourceUtils.removeNullElements(newItems);
        ArrayList<RecentItem> convertedItems = new ArrayList<>(newItems.size());
        for (BizRecentData data : newItems) {
            ChannelDetail channelDetail = null;
            if (styleMap != null) {
                channelDetail = styleMap.get(data.dataId);
            }
            // An entry has no styles, and so becomes a view type 2 card, when there is no map,
            // when there is no ChannelDetail for its dataId, or when that detail has no rows.
            if (channelDetail == null || ResourceUtils.isCollectionEmpty(channelDetail.vecCommonRow)) {
                convertedItems.add(new RecentItem(data));
            } else {
                convertedItems.add(new RecentItem(data, extractPictureStyles(channelDetail.vecCommonRow)));
            }
        }
        // addItems re-sorts the whole list, so new entries are placed by play time rather than at
        // the end; the single notifyDataSetChanged then redraws everything.
        this.items.addItems(convertedItems);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Registers the parent with the exposure tracker before any row is bound, so binding can
        // report against it.
        attachRecyclerView(parent);
        RecentViewHolder viewHolder;
        // The view types come from getItemViewType2: 2 builds a card binding and 3 builds an album
        // binding with its own ExpandableItemViewModel; any other value throws.
        switch (viewType) {
            case 2:
                ToggleRecyclerAltBinding binding = CommonViewInflater.createPictureLeftTextRightMineRecentView(this.fragment, parent);
                viewHolder = new RecentViewHolder(binding.getRoot(), viewType, binding);
                break;
            case 3:
                AlbumItemBinding albumItemBinding = AlbumItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                albumItemBinding.setViewModel(new ExpandableItemViewModel(this.fragment));
                viewHolder = new RecentViewHolder(albumItemBinding.getRoot(), viewType, albumItemBinding);
                break;
            default:
                throw new IllegalStateException("Not support this viewType = " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecentViewHolder viewHolder, int position) {
        // Uses the type stored in the holder when it was created, so the binding cast in each bind
        // method matches the layout that was inflated.
        switch (viewHolder.viewType) {
            case 2:
                bindCardItem(viewHolder, position);
                return;
            case 3:
                bindAlbumItem(viewHolder, position);
                return;
            default:
                throw new IllegalStateException("Not support this viewType = " + viewHolder.viewType);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.getItemViewType2(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    private void bindAlbumItem(RecentViewHolder holder, int position) {
        AlbumItemBinding binding = (AlbumItemBinding) holder.binding;
        ExpandableItemViewModel presenter = binding.getViewModel();
        RecentItem item = this.items.getItem(position);
        // View type 3 is chosen only when hasStyles is true, so this check holds for every holder
        // created through onCreateViewHolder.
        Preconditions2.checkArgument(item.hasStyles());
        bindRecentData(presenter.getSimilarCardViewModel(), item.recentData, position, binding.getRoot().hashCode());
        // item.expanded is passed in so a recycled row shows the state stored on the item rather
        // than the state left on the view.
        presenter.bindData((PictureLeftTextRightStyle) item.recentData.jceStruct, item.styles, item.expanded);
        // remember the expanded state so it survives rebinding
        presenter.setListener(expanded -> item.expanded = expanded);
        binding.executePendingBindings();
    }

    private void bindCardItem(RecentViewHolder holder, int position) {
        ToggleRecyclerAltBinding binding = (ToggleRecyclerAltBinding) holder.binding;
        RecentItem item = this.items.getItem(position);
        bindRecentData(binding.getViewModel(), item.recentData, position, binding.getRoot().hashCode());
        binding.executePendingBindings();
    }

    private void attachRecyclerView(@NonNull ViewGroup viewGroup) {
        // The tracker is replaced only when the parent differs from the current one and is a
        // RecyclerView; other parents leave it unchanged.
        if (this.exposureTracker.getRecyclerView() != viewGroup && (viewGroup instanceof RecyclerView)) {
            this.exposureTracker.setRecyclerView((RecyclerView) viewGroup);
        }
    }

    private void bindRecentData(@NonNull AlbumItemViewModel viewModel, BizRecentData data, int position, int rootViewHashCode) {
        if (data != null) {
            // dataType 1 binds a show, 2 a broadcast and 4 a style; null data or any other type
            // returns without touching the view model.
            switch (data.dataType) {
                case 1:
                    bindShowData(viewModel, data, position, rootViewHashCode);
                    return;
                case 2:
                    bindBroadcastData(viewModel, data, position, rootViewHashCode);
                    return;
                case 4:
                    bindStyleData(viewModel, data, position, rootViewHashCode);
                    return;
                default:
                    return;
            }
        }
    }

    private void bindStyleData(@NonNull AlbumItemViewModel viewModel, @NonNull final BizRecentData data, final int position, int rootViewHashCode) {
        final PictureLeftTextRightStyle styleData = (PictureLeftTextRightStyle) data.jceStruct;
        // bindStyle receives the style even when it is null; only after that does the method log
        // and return without setting listeners or reporting.
        viewModel.bindStyle(styleData);
        if (styleData == null) {
            Logger3.warn("MineRecentAdapter", " styleData is null");
            return;
        }
        // Registers an exposure report under page key "353" with the style's report map and the
        // recent source info.
        CommonReportHelper.reportMapFields(this.exposureTracker, rootViewHashCode, position, "353", styleData.mapReportKV, RecentAdConfig.getRecentSourceInfo());
        viewModel.setClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The action runs only while the fragment is alive; otherwise the click only logs
                // a warning.
                if (ResourceUtils.isFragmentAlive(RecentAdapter.this.fragment)) {
                    RadioContext.getInstance().getFileManager().handleAction(RecentAdapter.this.fragment.getContext(), styleData.stAction);
                    BizReportManager.getInstance().addRecord(ReportRecordFactory.buildRecord("800", "3"));
                    CommonReportHelper.reportMap("353", styleData.mapReportKV, RecentAdConfig.getRecentSourceInfo());
                    RedPointManager.INSTANCE.reportRemoveRedPointV2(ReportDefines.RedPointId.red_point_album_report, data.typeId);
                    return;
                }
                Logger3.warn("MineRecentAdapter", "fragment is not alive");
            }
        });
        viewModel.setLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                // position is captured at bind time, so the confirm dialog removes whatever entry
                // sits at that index when OK is pressed.
                RecentAdapter.this.confirmDelete(position);
                return true;
            }
        });
        // Button clicks inside the style record the same report and clear the same red point as a
        // row click; the append and expose hooks do nothing.
        viewModel.setClickHandler(new StyleReporter() {
            @Override
            public void reportButtonClick(@Nullable Button item) {
                BizReportManager.getInstance().addRecord(ReportRecordFactory.buildRecord("800", "3"));
                RedPointManager.INSTANCE.reportRemoveRedPointV2(ReportDefines.RedPointId.red_point_album_report, data.typeId);
            }

            @Override
            public void appendClickParam() {
            }

            @Override
            public void reportExpose(ListExposureReporter.ExposureChecker items, int viewPosition, int event) {
            }
        });
    }

    private void bindShowData(@NonNull AlbumItemViewModel viewModel, BizRecentData data, final int position, int rootViewHashCode) {
        final ShowInfo showInfo = (ShowInfo) data.jceStruct;
        // Without an album nothing is bound, so the view model keeps whatever it already held.
        if (ResourceUtils.hasAlbum(showInfo)) {
            final Album album = showInfo.album;
            Show show = showInfo.show;
            CommonReportHelper.reportBroadcastFields(this.exposureTracker, rootViewHashCode, position, "353", "1", album.albumID, RecentAdConfig.getRecentSourceInfo());
            viewModel.pictureUrl.set(ResourceUtils.getPictureUrlByType(album.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
            viewModel.title.set(album.name);
            // The show name may be null here when the ShowInfo has no show.
            viewModel.subtitle.set(ResourceUtils.getFormattedString(R.string.profile_recent_item_play, show != null ? show.name : null));
            viewModel.bindChargeIcon(album.chargeIcon);
            viewModel.descLowerLeft.update(20, ResourceUtils.formatScore(album.score));
            viewModel.setLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    RecentAdapter.this.confirmDelete(position);
                    return true;
                }
            });
            // The play button tags the show with source suffix "1" and starts playback, while a
            // row click tags the album with "2" and opens the album detail.
            viewModel.setButtonClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (showInfo.show != null) {
                        showInfo.show.sourceInfo = ResourceUtils.getFormattedString(R.string.sourceInfo, RecentAdConfig.getRecentSourceInfo(), "1");
                    }
                    AudioPlayManager.getInstance().launchProgram(new ProgramShow(showInfo), true);
                }
            });
            viewModel.setClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    album.sourceInfo = ResourceUtils.getFormattedString(R.string.sourceInfo, RecentAdConfig.getRecentSourceInfo(), "2");
                    RecentAdapter.this.openAlbumDetail(album, showInfo);
                    CommonReportHelper.reportReserve("353", "1", album.albumID, RecentAdConfig.getRecentSourceInfo());
                    BizReportManager.getInstance().addRecord(ReportRecordFactory.buildRecord("800", "3"));
                }
            });
            viewModel.hasPrimaryButton.set(true);
            // Stamps the recent source info on the album and the ShowInfo while binding, before
            // any click has happened.
            reportShowExposure(album, showInfo);
        }
    }

    private void bindBroadcastData(@NonNull AlbumItemViewModel viewModel, BizRecentData data, final int position, int rootViewHashCode) {
        final BroadcastInfo broadCast = (BroadcastInfo) data.jceStruct;
        if (broadCast != null) {
            // sourceInfo is set to the plain recent source info for the exposure report; the click
            // handlers later replace it with the formatted value ending in "1" or "2".
            broadCast.sourceInfo = RecentAdConfig.getRecentSourceInfo();
            CommonReportHelper.reportBroadcast(this.exposureTracker, rootViewHashCode, position, "353", broadCast);
            viewModel.pictureUrl.set(ResourceUtils.getPictureUrlByType(broadCast.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            viewModel.title.set(broadCast.name);
            // The subtitle names the show that is on air now, or uses a fixed text when no live
            // show is found.
            BroadcastShow findLiveBroadcastShow = BroadcastTiming.findLiveBroadcastShow2(broadCast);
            if (findLiveBroadcastShow != null) {
                viewModel.subtitle.set(ResourceUtils.getFormattedString(R.string.radio_broadcast_playing_show, findLiveBroadcastShow.showName));
            } else {
                viewModel.subtitle.set(ResourceUtils.getString3(R.string.radio_broadcast_no_playing_show));
            }
            // A new Button is built on every bind, carrying the broadcast id and source info.
            viewModel.primaryButton = new Button();
            viewModel.primaryButton.iType = 12;
            viewModel.primaryButton.strItemId = broadCast.broadcastId;
            viewModel.primaryButton.strSourceInfo = broadCast.sourceInfo;
            viewModel.hasPrimaryButton.set(true);
            viewModel.setLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    RecentAdapter.this.confirmDelete(position);
                    return true;
                }
            });
            viewModel.setButtonClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    broadCast.sourceInfo = ResourceUtils.getFormattedString(R.string.sourceInfo, RecentAdConfig.getRecentSourceInfo(), "1");
                    AudioPlayManager.getInstance().playBroadcast(broadCast, true);
                }
            });
            viewModel.setClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    broadCast.sourceInfo = ResourceUtils.getFormattedString(R.string.sourceInfo, RecentAdConfig.getRecentSourceInfo(), "2");
                    CommonReportHelper.reportBroadcastId("353", broadCast);
                    Logger3.debug("MineRecentAdapter", "start BroadcastDetailFragment broadcastId=" + broadCast.broadcastId);
                    BroadcastUtils.openBroadcastDetailById(RecentAdapter.this.fragment, broadCast.broadcastId, broadCast.sourceInfo);
                    BizReportManager.getInstance().addRecord(ReportRecordFactory.buildRecord("800", "3"));
                }
            });
            viewModel.hasPrimaryButton.set(true);
        }
    }

    /**
     * Despite being called after binding, this only stores the current recent source info on both
     * the album and the ShowInfo; it sends nothing.
     */
    private void reportShowExposure(Album album, ShowInfo showInfo) {
        String recentSourceInfo = RecentAdConfig.getRecentSourceInfo();
        SourceInfoUtils.setSourceInfo(album, recentSourceInfo);
        SourceInfoUtils.setSourceInfo(showInfo, recentSourceInfo);
    }

    /**
     * The album and show are encoded with WupCodec into byte arrays under KEY_ALBUM and
     * KEY_INDEX_SHOW for AlbumDetailFragment; if the fragment is not alive, only an error is
     * logged.
     */
    private void openAlbumDetail(Album album, ShowInfo programShowInfo) {
        if (ResourceUtils.isFragmentAlive(this.fragment)) {
            Bundle bundle = new Bundle();
            bundle.putByteArray("KEY_ALBUM", WupCodec.encode(album));
            bundle.putByteArray("KEY_INDEX_SHOW", WupCodec.encode(programShowInfo));
            this.fragment.startHostActivity(AlbumDetailFragment.class, bundle);
            return;
        }
        Logger3.error("MineRecentAdapter", "fragment isn't alive or null");
    }

    private void confirmDelete(final int pos) {
        // Uses the fragment's activity as the dialog context; removeItem runs only when OK is
        // pressed.
        RadioAlertDialog dialog = new RadioAlertDialog(this.fragment.getActivity());
        dialog.setCustomMessage(ResourceUtils.getString3(R.string.mine_recent_delete_tip));
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.setPositiveButton(R.string.ok, view -> removeItem(pos));
        dialog.show();
    }

    protected void removeItem(int position) {
        // removeItem returns null unless the entry at that position is a RecentItem, and in that
        // case nothing is refreshed or deleted.
        RecentItem removed = this.items.removeItem(position);
        if (removed != null) {
            notifyDataSetChanged();
            MineRecentService service = RadioContext.getInstance().getService(MineRecentService.class);
            if (service != null) {
                // Sends a one-element list with the removed entry to the service; the null
                // argument passes no result handler.
                ArrayList<BizRecentData> deleteList = new ArrayList<>(1);
                deleteList.add(removed.recentData);
                service.deletePlayHistoryItems(deleteList, null);
            }
        }
    }

    /**
     * Takes only the first item of each row and keeps its picture-left-text-right style. Example:
     * rows [[A, B], [], [item with no style]] give [A].
     */
    private static List<PictureLeftTextRightStyle> extractPictureStyles(@NonNull List<CommonRowStruct> commonRowStructs) {
        List<PictureLeftTextRightStyle> res = new ArrayList();
        for (CommonRowStruct row : commonRowStructs) {
            if (!ResourceUtils.isCollectionEmpty(row.vecCommonItem)) {
                PictureLeftTextRightStyle style = row.vecCommonItem.get(0).stPictureLeftTextRight;
                if (style != null) {
                    res.add(style);
                }
            }
        }
        return res;
    }

    /**
     * Stores the view type and binding from creation so that binding can cast without looking at
     * the data again.
     */
    static class RecentViewHolder extends RecyclerView.ViewHolder {
        final int viewType;
        final ViewDataBinding binding;

        public RecentViewHolder(@NonNull View view, int viewType, ViewDataBinding binding) {
            super(view);
            this.viewType = viewType;
            this.binding = binding;
        }
    }

    static class RecentItem {
        /**
         * Lives on the item rather than the view, so the expanded state follows the entry across
         * recycling and re-sorting.
         */
        boolean expanded = false;
        @NonNull
        final BizRecentData recentData;
        @NonNull
        final List<PictureLeftTextRightStyle> styles;

        public RecentItem(@NonNull BizRecentData recentData) {
            this.recentData = recentData;
            // An empty list makes hasStyles false, so the entry is shown as a view type 2 card.
            this.styles = Collections.emptyList();
        }

        public RecentItem(@NonNull BizRecentData recentData, @NonNull List<PictureLeftTextRightStyle> styles) {
            this.recentData = recentData;
            this.styles = styles;
        }

        public boolean hasStyles() {
            return !styles.isEmpty();
        }
    }

    static class RecentItemList {
        /**
         * items holds the entries in insertion order until rebuild sorts them; displayItems is the
         * copy that positions index, rebuilt after every add or remove.
         */
        private List<RecentItem> items = new ArrayList<>();
        private List<Object> displayItems = new ArrayList<>();

        private RecentItemList() {
        }

        void addItems(List<RecentItem> list) {
            items.addAll(list);
            rebuild();
        }

        void clear() {
            items.clear();
            displayItems.clear();
        }

        @NonNull
        RecentItem getItem(int position) {
            // A position outside 0..size-1 fails this check before the cast.
            Preconditions2.checkArgument(position >= 0 && position < size());
            return (RecentItem) displayItems.get(position);
        }

        @Nullable
        RecentItem removeItem(int position) {
            RecentItem removed;
            // An index outside the list throws from get; only a RecentItem at that position is
            // removed.
            if (displayItems.get(position) instanceof RecentItem) {
                removed = (RecentItem) displayItems.remove(position);
                // RecentItem does not override equals, so this removes that exact object from the
                // source list.
                items.remove(removed);
                rebuild();
            } else {
                removed = null;
            }
            return removed;
        }

        int getItemViewType2(int position) {
            // 3 selects the expandable album row and 2 the plain card.
            return ((RecentItem) displayItems.get(position)).hasStyles() ? 3 : 2;
        }

        int size() {
            return displayItems.size();
        }

        private void rebuild() {
            // most recently played first
            Collections.sort(items, (left, right) -> Long.compare(right.recentData.playTime, left.recentData.playTime));
            displayItems.clear();
            displayItems.addAll(items);
        }
    }
}
