/*
 * Feeds a RecyclerView with picture-over-text cover cards for one of four kinds of data, chosen at
 * construction: recent listening entries (0), downloaded album records (1), collected items (2) or
 * activity entries (3). The setters replace the shared dataList and redraw. getDataCount caps how
 * many rows appear, and onBindItemViewHolder sends each row to a bind method chosen by the
 * adapter's item type and the element's runtime class. Each bind method writes the cover, text,
 * charge icon and red dot into a reused StylePictureUponTextBelowViewModel. It also installs a
 * click handler that plays audio, opens a fragment or shows a dialog, and sends exposure and click
 * reports. The last allowed slot becomes a cover-only entry that opens the full list, and the
 * RecyclerView held between attach and detach feeds one lazily created exposure checker.
 */
package com.tencent.radio.mine.adapter;

import EVBEBEX.ActivityListItem;
import EVBEBEX.Album;
import EVBEBEX.AlbumChargeStatusIcon;
import EVBEBEX.AlbumCollection;
import EVBEBEX.AlbumInfo;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.Button;
import EVBEBEX.Picture;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.PictureURL;
import EVBEBEX.PictureUponTextBelowStyle;
import EVBEBEX.PlayInfo;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.SupplementaryData;
import EVBEBEX.UserCollectItem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.local.ui.MineDownloadFragment;
import com.tencent.radio.mine.model.BizRecentData;
import com.tencent.radio.mine.recent.MineRecentFragment;
import com.tencent.radio.mine.ui.MineActivityCenterFragment;
import com.tencent.radio.mine.ui.MineCollectAlbumFragment;
import com.tencent.radio.playback.model.intelli.ShowListLocal;
import com.tencent.radio.playback.model.program.ProgramShow;

import zalrenix.AdvertiseReporter;
import zalrenix.AppContext;
import zalrenix.AlbumRecordBundle;
import zalrenix.AlbumRecordMeta;
import zalrenix.AudioPlayManager;
import zalrenix.BaseRecyclerAdapter2;
import zalrenix.BitFlagUtils;
import zalrenix.BroadcastUtils;
import zalrenix.CollectItemUtils;
import zalrenix.CoverItemBinding7;
import zalrenix.AlbumStyleMapper;
import zalrenix.DialogUtils2;
import zalrenix.DisplayUtils;
import zalrenix.DownloadRecordGroup;
import zalrenix.DownloadRecordUtils;
import zalrenix.DownloadStats2;
import zalrenix.DownloadUtils2;
import zalrenix.DownloadingRecordManager;
import zalrenix.FragmentViewModel;
import zalrenix.ItemReporter;
import zalrenix.ListExposureReporter;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.RadioListAdapter;
import zalrenix.RadioUtil;
import zalrenix.RecentAdConfig;
import zalrenix.ReportHelper4;
import zalrenix.ReportPredicates;
import zalrenix.ReportUtils2;
import zalrenix.ShowInfoBuilder;
import zalrenix.DownloadManager2;
import zalrenix.SourceInfoUtils;
import zalrenix.StylePictureUponTextBelowViewModel;
import zalrenix.StyleReporter;
import zalrenix.UncollectDialogs;
import zalrenix.AlbumDetailLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineDisplayAdapter extends BaseRecyclerAdapter2<MineDisplayAdapter.ItemHolder> {

    /**
     * Converted from dp once, at class load. The small width is also every card's pictureSize,
     * whatever the type.
     */
    private static final int smallCoverWidth = DisplayUtils.dpToPx(85.0f);
    /**
     * Used only as the picture width of activity cards (view type 3).
     */
    private static final int largeCoverWidth = DisplayUtils.dpToPx(151.0f);

    /**
     * Raw list, because the element class depends on itemType: BizRecentData, album records,
     * UserCollectItem or ActivityListItem. Binding checks the class with instanceof before
     * casting, and any other element is only logged.
     */
    private List dataList = new ArrayList<>();
    /**
     * Fixed at construction and returned as the view type for every position, so all rows of one
     * adapter share one layout setup.
     */
    @ItemType
    private int itemType;
    /**
     * When true, clicks on recent items and on the recent "more" entry also pop the host fragment
     * off the back stack.
     */
    private boolean popOnClick;
    private RadioBaseFragment fragment;
    /**
     * Keyed by collect item id. A positive count shows the red-dot placeholder, and the whole map
     * is also passed to the album-collection style mapper.
     */
    private HashMap<String, Integer> redPointCounts = new HashMap<>();
    /**
     * An item's id being present here makes broadcast and album-collection clicks show an
     * uncollect dialog instead of playing.
     */
    private Map<String, Integer> readStateMap = new HashMap<>();
    /**
     * Set to true by recent show, broadcast and picture clicks when popOnClick is false; it
     * changes only through setNeedsRefresh.
     */
    private boolean needsRefresh = false;
    /**
     * Non-null only while attached, so exposure reports use the live RecyclerView; it is cleared
     * on detach.
     */
    private RecyclerView recyclerView;
    /**
     * Created on the first getExposureHelper call and then reused, with its RecyclerView replaced
     * on each call.
     */
    private ListExposureReporter.RecyclerViewChecker exposureHelper;


    public MineDisplayAdapter(RadioBaseFragment fragment, @ItemType int itemType, boolean popOnClick) {
        this.fragment = fragment;
        this.itemType = itemType;
        this.popOnClick = popOnClick;
    }

    @Override
    public int getViewType(int i) {
        return itemType;
    }

    /**
     * A null argument empties the current list in place. Otherwise the adapter keeps a shallow
     * clone, so later edits to the caller's ArrayList don't change what is shown. Both paths
     * redraw every row.
     */
    public void setData(ArrayList<BizRecentData> data) {
        if (data == null) {
            this.dataList.clear();
        } else {
            this.dataList = (List) data.clone();
        }

        notifyDataSetChanged();
    }

    /** Like setData, for the other item types: records (1), collected items (2), activities (3). */
    public void setRecordData(ArrayList<AlbumRecordEntity> data) {
        setList(data);
    }

    public void setCollectPage(EVBEBEX.GetCollectPageRsp rsp) {
        setList(rsp == null ? null : rsp.userCollectItemList);
    }

    public void setActivityList(EVBEBEX.GetMineActivityListRsp rsp) {
        setList(rsp == null ? null : rsp.activityList);
    }

    /**
     * Copies into a fresh ArrayList, so a null list becomes empty. Removals made by
     * collected-album dialogs change only this copy, never the caller's list or the response
     * object.
     */
    private void setList(List<?> data) {
        this.dataList = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    @Override
    public ItemHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row inflates the same layout; the view type only decides the picture width.
        CoverItemBinding7 binding7 = DataBindingUtil.inflate(LayoutInflater.from(viewGroup
                .getContext()), R.layout.radio_style_picture_upon_text_below_layout, viewGroup, false);

        StylePictureUponTextBelowViewModel viewModel = new StylePictureUponTextBelowViewModel(fragment);

        // Activity cards (type 3) get the wide cover, e.g. 151dp against 85dp for the other types.
        if (viewType == 3) {
            viewModel.pictureWidth.set(largeCoverWidth);
        } else {
            viewModel.pictureWidth.set(smallCoverWidth);
        }

        // pictureSize stays at the small width for every type, so an activity card widens only
        // horizontally.
        viewModel.pictureSize.set(smallCoverWidth);
        binding7.setViewModel(viewModel);

        return new ItemHolder(binding7.getRoot(), viewModel, binding7);
    }

    @Override
    public void onBindItemViewHolder(ItemHolder viewHolder, int position) {
        // The position is always within dataList, because getDataCount never returns more than
        // dataList.size().
        Object data = dataList.get(position);

        StylePictureUponTextBelowViewModel coverItemVM = (StylePictureUponTextBelowViewModel) viewHolder.viewModel;

        // Reset on every bind because view models are reused by recycled rows.
        coverItemVM.descLines.set(1);

        View view = viewHolder.binding.getRoot();
        // Both the adapter's item type and the element class must match. Otherwise the warning
        // branch runs and the recycled view model keeps its earlier values, apart from descLines.
        if (itemType == 0 && data instanceof BizRecentData) {
            bindRecentData(position, view, (BizRecentData) data, coverItemVM);
        } else if (itemType == 2 && data instanceof UserCollectItem) {
            bindUserCollect(position, view, (UserCollectItem) data, coverItemVM);
        } else if (itemType == 1 && data instanceof AlbumRecordMeta) {
            bindAlbumRecord(position, view, (AlbumRecordEntity) data, coverItemVM);
        }else if (itemType == 3 && data instanceof ActivityListItem) {
            bindActivityItem(position, (ActivityListItem) data, coverItemVM);
        } else {
            Logger3.warn("MineDisplayAdapter", "data is illegal");
        }

        // Applies the new values immediately, so the row is measured and drawn with them in this
        // layout pass instead of on the next frame.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private void bindAlbumRecord(int position, final View view, final AlbumRecordEntity albumRecord, StylePictureUponTextBelowViewModel vm) {
        final Album album = albumRecord.album;
        // Downloaded records always hide the charge icon (forceHide is true), even when album is
        // null.
        setChargeIcon(vm, album, true);
        if (album == null) {
            Logger3.warn("MineDisplayAdapter", "albumRecord.album is null");
            return;
        }

        // Overwrites the album's sourceInfo on every bind; the same tag goes to the exposure and
        // click reports below.
        album.sourceInfo = "adpos=20034";
        // getDataCount caps the list at 11 rows, so position 10 is the last one. It shows only the
        // cover and opens the download page instead of playing.
        if (position == 10) {
            bindPicture(album.cover, vm);
            vm.setItemClickListener(data -> {
                Bundle arguments = null;
                // If at least one download is still in progress, the page opens with
                // _select_tab_index 1; otherwise it opens with no arguments.
                if (hasUnreadDownloads()) {
                    arguments = new Bundle();
                    arguments.putInt("_select_tab_index", 1);
                }

                fragment.startFragment(MineDownloadFragment.class, arguments);
                ReportUtils2.report("32", "18");

                return true;
            });
            return;
        }

        vm.setItemClickListener(data -> {
            // The click can arrive after the host fragment has gone. The click is then only logged
            // and still consumed.
            if (!RadioUtil.isFragmentAlive(fragment)) {
                Logger3.error("MineDisplayAdapter", "fragment isn't alive or null");
                return true;
            }

            int showValidState = 4;
            // Fetches the album's download group with the state value and flag passed here. A null
            // group or one with no shows only logs a warning.
            final DownloadRecordGroup group = DownloadManager2.getInstance().getAlbumRecordGroup(album.albumID, showValidState, true);
            if (group != null && !group.shows.isEmpty()) {
                if (albumRecord.album != null) {
                    // Sorts the group's shows in place by the album's sortedMethod before the
                    // group is handed to the background lookup.
                    DownloadUtils2.sortByNum(group.shows, albumRecord.album.sortedMethod);
                    ItemReporter.reportClick("30", "1", albumRecord.album.albumID,
                            "adpos=20034");
                }
                // The background task holds the adapter only weakly, so a pending lookup does not
                // keep a discarded adapter alive. A cleared reference, a null bundle or an empty
                // record list ends the task without playing.
                final WeakReference weakThis = new WeakReference(this);
                RadioContext.getInstance().getBackgroundExecutor().submit(
                        () -> {
                            AlbumRecordBundle bundle = DownloadManager2.getInstance().getIndex().getRecordGroup(group);
                            MineDisplayAdapter _this = (MineDisplayAdapter) weakThis.get();
                            if (_this == null || bundle == null || bundle.showRecords.isEmpty()) {
                                return;
                            }

                            // The index lookup runs off the main thread; playback is posted back
                            // to the main thread because it starts dialogs and the player.
                            MainThreadUtils.runOnMainThread(() -> _this.playAlbumRecord(albumRecord, bundle));
                        }
                );
            } else {
                Logger3.warn("MineDisplayAdapter", "onCoverClicked, show list is empty");
            }


            return true;
        });

        vm.bindStyle(AlbumStyleMapper.convertAlbumRecordToUponTextBelowStyle(albumRecord, false), true);
        if (albumRecord.album != null) {
            ItemReporter.reportExposure(getExposureHelper(recyclerView), view.hashCode(), position, "30", "1",
                    albumRecord.album.albumID, "adpos=20034");
        }
    }

    /**
     * Plays the bundle's first show record as an offline list; the caller has already checked that
     * showRecords is not empty. Broken metadata (a null showInfo or no available list) opens the
     * no-meta warning, and a missing audio file opens the audio warning. Neither stops the play
     * attempt below, which needs only a non-empty album id and a ShowInfo with a show.
     */
    private void playAlbumRecord(@NonNull AlbumRecordEntity albumRecord, @NonNull AlbumRecordBundle bundle) {
        ShowRecordEntity showRecord = bundle.showRecords.get(0);
        ShowInfo showInfo = ShowInfoBuilder.createShowInfo(showRecord, albumRecord.album);

        ShowListLocal intelliList = new ShowListLocal();
        // Offline mode, with the list built from the local records and the record's album.
        intelliList.enableOffLineMode(true);
        intelliList.setRecordList(bundle.showRecords, albumRecord.album);

        if (showInfo == null || intelliList.getAvailableDataList() == null) {
            // 节目原数据损坏
            Logger3.warn("Local-ShowRecord", "send audio delete dialog, " + showRecord.getAudioPath());
            RadioUtil.startRecordWarnDialogNoMeta(AppContext.getInstance().getApplication());
        } else {
            if (!showRecord.isAudioAvailable()) {
                // 音频损坏或者不存在
                Logger3.warn("Local-ShowRecord", "send audio miss dialog, " + showRecord.getAudioPath());
                RadioUtil.startRecordWarnDialog(AppContext.getInstance().getApplication(), showRecord);
            }
        }

        if (!TextUtils.isEmpty(bundle.getAlbumId()) && RadioUtil.hasShow(showInfo)) {
            // Stamps the show with the formatted sourceInfo string, using the download tag and the
            // variant "1", before launching.
            DownloadRecordUtils.setShowSourceInfo(showInfo, RadioUtil.getFormattedString(R.string.sourceInfo, "adpos=20034", "1"));
            ReportUtils2.report("32", "17");
            AudioPlayManager.getInstance().launchIntelliList(intelliList, new ProgramShow(showInfo), true);
        } else {
            Logger3.warn("MineDisplayAdapter", "playAlbumRecord alumId or showInfo is null");
        }
    }

    /**
     * True when the recoverer's main stats report at least one download in progress. A missing
     * recoverer, stats object or mainStats counts as zero; for example, allDownloadingCount 3
     * gives true and 0 gives false.
     */
    private boolean hasUnreadDownloads() {
        DownloadingRecordManager recoverer = DownloadManager2.getInstance().getRecoverer();
        DownloadStats2 stats = null;
        if (recoverer != null) {
            stats = recoverer.getStats();
        }

        int unreadDownloads = 0;
        if (stats != null && stats.mainStats != null) {
            unreadDownloads = stats.mainStats.allDownloadingCount;
        }

        return unreadDownloads > 0;
    }

    private void bindUserCollect(int position, View view, UserCollectItem item, StylePictureUponTextBelowViewModel vm) {
        // Clears the style and listener first, because the recycled view model may still hold an
        // earlier item's state.
        vm.bindStyle((PictureUponTextBelowStyle) null);
        vm.setItemClickListener((ReportPredicates.ValuePredicate) null);
        // Position 10 is the last row the cap allows, so it becomes a cover-only entry that opens
        // the collected list.
        if (position == 10) {
            bindCollectPlaceholder(item, vm);
            return;
        }

        bindCollectStyle(item, vm);
        String id = CollectItemUtils.getCollectItemId(item);
        // Computed once per bind and captured by the click lambdas, so a later change to
        // readStateMap takes effect only after a rebind.
        boolean hasRead = UncollectDialogs.mapContainsKey(readStateMap, id);

        // Item type 3 is a broadcast, 2 an album collection and 1 an album. Any other value gets
        // only the style from bindCollectStyle and no click listener.
        switch (item.itemType) {
            case 3:
                bindBroadcastCollect(item, position, view, vm, hasRead);
                break;
            case 2:
                bindAlbumCollectionCollect(item, position, view, vm, hasRead);
                break;
            case 1:
                bindAlbumCollect(item, position, view, vm);
                break;
        }

    }

    private void bindBroadcastCollect(UserCollectItem item, int position, View view, StylePictureUponTextBelowViewModel vm, boolean hasRead) {
        BroadcastInfo broadcast = item.broadcastInfo;

        // With no broadcast, the row keeps the null listener set in bindUserCollect, so it ignores
        // clicks.
        if (broadcast == null) {
            return;
        }

        ItemReporter.reportExposure(getExposureHelper(recyclerView), view.hashCode(), position, "81", broadcast);
        vm.setItemClickListener(data -> {
            // The dialog and the playback both need the fragment's activity, so a detached
            // fragment makes the click a no-op.
            if (fragment == null || fragment.getActivity() == null) {
                return true;
            }

            ItemReporter.reportClick("81", broadcast);
            if (hasRead) {
                DialogUtils2.showDialog(UncollectDialogs.createUncollectBroadcastDialog(fragment.getActivity(), broadcast), fragment.getActivity());
            } else {
                ReportUtils2.report("32", "19");
                BroadcastUtils.playLiveAndOpenBroadcast(fragment, broadcast);
            }
            return true;
        });
    }

    private void bindAlbumCollectionCollect(UserCollectItem item, int position, View view, StylePictureUponTextBelowViewModel vm, boolean hasRead) {
        AlbumCollection collection = item.albumCollection;
        if (collection == null) {
            return;
        }

        ItemReporter.reportExposure(getExposureHelper(recyclerView), view.hashCode(), position, "81",
                "4", collection.topicID, collection.sourceInfo);
        vm.setItemClickListener(data -> {
            ItemReporter.reportClick("81", "4", collection.topicID, collection.sourceInfo);
            if (hasRead) {
                DialogUtils2.showDialog(UncollectDialogs.createUncollectAlbumCollectionDialog(fragment.getActivity(), collection), fragment.getActivity());
            } else {
                PlayInfo playInfo = collection.playInfo;
                ShowInfo showInfo = collection.showInfo;

                // Prefers playInfo.stShowInfo when it carries a show. Otherwise it falls back to
                // collection.showInfo when that has a show id, and logs if neither is usable. The
                // report is sent only after a launch.
                if (isPlayableShow(collection)) {
                    ProgramShow programShow = new ProgramShow(playInfo.stShowInfo);
                    if (RadioUtil.hasShow(programShow.getShowInfo())) {
                        AudioPlayManager.getInstance().launchProgram(programShow, true);
                        ReportUtils2.report("32", "19");
                    }
                } else if (hasShowId(collection) && showInfo != null) {
                    AudioPlayManager.getInstance().launchProgram(new ProgramShow(showInfo), true);
                    ReportUtils2.report("32", "19");
                } else {
                    Logger3.warn("MineDisplayAdapter", "PlayInfo or ShowInfo is not valid");
                }
            }

            return true;
        });
    }

    private void bindAlbumCollect(UserCollectItem item, int position, View view, StylePictureUponTextBelowViewModel vm) {
        AlbumInfo albumInfo = item.albumInfo;
        if (albumInfo == null || albumInfo.album == null) {
            return;
        }

        ItemReporter.reportExposure(getExposureHelper(recyclerView), view.hashCode(), position, "81", "1",
                albumInfo.album.albumID, albumInfo.album.sourceInfo);
        vm.setItemClickListener(data -> {
            if (fragment == null || fragment.getActivity() == null) {
                return true;
            }

            Album album = albumInfo.album;
            if (BitFlagUtils.hasFlag(album.albumMask, 256)) {
                View.OnClickListener buttonClickHandler = (view1) -> {
                    dataList.remove(item);
                    notifyDataSetChanged();
                };
                DialogUtils2.showDialog(UncollectDialogs.createUncollectAlbumDialog(fragment.getActivity(), album, RadioUtil.getString3(R.string.mine_album_copyright_tip),
                        buttonClickHandler), fragment.getActivity());
            } else {
                ItemReporter.reportClick("81", "1", album.albumID, album.sourceInfo);
                final WeakReference weekThis = new WeakReference(this);
                // Requests the album's latest show asynchronously. If none comes back, it builds a
                // ShowInfo from the first entry of albumInfo.allShowList, and logs if that list is
                // empty. The weak reference turns a callback that arrives after the adapter is
                // dropped into a no-op.
                AlbumDetailLoader.getLatestShowInfo(album.albumID, showInfo -> {

                    MineDisplayAdapter _this = (MineDisplayAdapter) weekThis.get();
                    if (_this == null) {
                        return;
                    }

                    if (showInfo == null || showInfo.show == null) {
                        if (!RadioUtil.isEmpty(albumInfo.allShowList)) {
                            Show show = albumInfo.allShowList.get(0);

                            ReportUtils2.report("32", "19");

                            ShowInfo localShowInfo = new ShowInfo(show, album, null, "", null);
                            ProgramShow programShow = new ProgramShow(localShowInfo);
                            AudioPlayManager.getInstance().launchProgram(programShow, true);
                        } else {
                            Logger3.warn("MineDisplayAdapter", "there is no show to play");
                        }
                    } else {
                        AudioPlayManager.getInstance().launchProgram(new ProgramShow(showInfo), true);
                        ReportUtils2.report("32", "19");
                    }
                });
            }

            return true;
        });
    }

    private void bindCollectStyle(UserCollectItem item, StylePictureUponTextBelowViewModel vm) {
        // Chooses the style mapper by item type. Types 1 and 3 skip binding when their payload is
        // null, while type 2 always binds, passing the red-dot counts along.
        switch (item.itemType) {
            case 1:
                AlbumInfo albumInfo = item.albumInfo;
                if (albumInfo != null && albumInfo.album != null) {
                    PictureUponTextBelowStyle style = AlbumStyleMapper.convertAlbumToUponTextBelowStyleWithOwner
                            (albumInfo.album, false, true);
                    vm.bindStyle(style, true);
                }
                break;
            case 2:
                PictureUponTextBelowStyle style = AlbumStyleMapper.convertAlbumCollectionToUponTextBelowStyle(item
                        .albumCollection, redPointCounts, false);
                vm.bindStyle(style, true);
                break;
            case 3:
                BroadcastInfo broadcastInfo = item.broadcastInfo;
                if (broadcastInfo != null) {
                    PictureUponTextBelowStyle style1 = AlbumStyleMapper
                            .convertBroadcastToUponTextBelowStyle(broadcastInfo, false);
                    vm.bindStyle(style1, true);
                }
                break;
        }

        String id = CollectItemUtils.getCollectItemId(item);

        // A count above zero shows the red dot. A zero or negative count, or an id that is absent,
        // clears the placeholder so a recycled row doesn't keep an old dot.
        if (redPointCounts != null && redPointCounts.containsKey(id)) {
            int count = redPointCounts.get(id);

            if (count > 0) {
                vm.placeholder.set(RadioUtil.getDrawable2(R.drawable.display_down_text_des_red_point_circle));
            } else {
                vm.placeholder.set(null);
            }
        } else {
            vm.placeholder.set(null);
        }
    }

    /**
     * Converts a left-picture style into an upon-below style and returns null when the mapper
     * does. The text under the title (type 0) is the source desc with one leading prefix removed.
     * For example, a desc made of the listen-show prefix string followed by a name becomes just
     * the name; the listen-show prefix is tried before the live-broadcast prefix, and only one is
     * ever removed.
     */
    private PictureUponTextBelowStyle buildTitleStyle(@Nullable PictureLeftTextRightStyle data) {
        PictureUponTextBelowStyle pictureUponTextBelowStyle = AlbumStyleMapper.convertLeftTextRightToUponTextBelowStyle
                (data, false);
        if (pictureUponTextBelowStyle == null) {
            return null;
        }

        pictureUponTextBelowStyle.stTitleLowerData = new SupplementaryData();
        pictureUponTextBelowStyle.stTitleLowerData.iType = 0;

        String desc = null;
        if (data != null) {
            desc = data.strDesc;
            if (!TextUtils.isEmpty(desc)) {
                String prefix = RadioUtil.getString3(R.string.mine_recent_listen_show);
                String prefix2 = RadioUtil.getString3(R.string.mine_recent_live_broadcast);

                if (desc.startsWith(prefix)) {
                    // replaceFirst reads the prefix as a regular expression, not as literal text.
                    desc = desc.replaceFirst(prefix, "");
                } else if (desc.startsWith(prefix2)) {
                    desc = desc.replaceFirst(prefix2, "");
                }
            }
        }

        pictureUponTextBelowStyle.stTitleLowerData.strText = desc;
        return pictureUponTextBelowStyle;
    }

    /**
     * Cover-only entry: the click opens the collected-album page whatever the item type, and the
     * picture comes from the matching payload's cover.
     */
    private void bindCollectPlaceholder(UserCollectItem item, StylePictureUponTextBelowViewModel vm) {
        vm.setItemClickListener((data) -> {
            fragment.startFragment(MineCollectAlbumFragment.class, (Bundle) null);
            ReportUtils2.report("32", "20");

            return true;
        });

        switch (item.itemType) {
            case 1:
                AlbumInfo albumInfo = item.albumInfo;
                if (albumInfo != null && albumInfo.album != null) {
                    bindPicture(albumInfo.album.cover, vm);
                }
                break;
            case 2:
                AlbumCollection albumCollection = item.albumCollection;
                if (albumCollection != null) {
                    bindPicture(albumCollection.cover, vm);
                }
                break;
            case 3:
                BroadcastInfo broadcastInfo = item.broadcastInfo;
                if (broadcastInfo != null) {
                    bindPicture(broadcastInfo.cover, vm);
                }
                break;
        }
    }

    /**
     * True only when the full chain playInfo, stShowInfo and show is present, so the caller can
     * build a ProgramShow from it directly.
     */
    private boolean isPlayableShow(AlbumCollection collection) {
        return collection.playInfo != null && collection.playInfo.stShowInfo != null
                && collection.playInfo.stShowInfo.show != null;
    }

    /**
     * True only when collection.showInfo has a show whose showID is non-null.
     */
    private boolean hasShowId(AlbumCollection collection) {
        return collection.showInfo != null && collection.showInfo.show != null
                && collection.showInfo.show.showID != null;
    }

    /**
     * Recent entries carry a dataType that decides how jceStruct is cast: 1 to ShowInfo, 2 to
     * BroadcastInfo and 4 to PictureLeftTextRightStyle. Other values are only logged.
     */
    private void bindRecentData(int position, View view, @NonNull final BizRecentData data, @NonNull StylePictureUponTextBelowViewModel vm) {
        //清除vm状态
        vm.setItemClickListener((ReportPredicates.ValuePredicate) null);
        vm.bindChargeIcon((AlbumChargeStatusIcon) null);
        vm.placeholder.set(null);

        // Position 10 is the last row allowed by the cap of 11, so it shows just a cover and acts
        // as the entry into the full recent list.
        if (position == 10) {
            switch (data.dataType) {
                case 2:
                    bindRecentBroadcast(data, vm);
                    break;
                case 1:
                    bindRecentAlbum(data, vm);
                    break;
                case 4:
                    bindRecentPicture(data, vm);
                    break;
                default:
                    Logger3.warn("MineDisplayAdapter", "BizRecentData type error, " + data.dataType);
                    break;
            }
            // Set after the switch, so this entry opens the recent list even when the data type
            // was unknown.
            vm.setItemClickListener(model -> {
                ReportUtils2.report("32", "16");
                fragment.startFragment(MineRecentFragment.class, (Bundle) null);

                if (popOnClick) {
                    fragment.popBackStack();
                }
                return true;
            });
        } else {
            switch (data.dataType) {
                case 2:
                    bindRecentBroadcastItem(position, view, data, vm);
                    break;
                case 1:
                    bindRecentShow(position, view, data, vm);
                    break;
                case 4:
                    bindRecentPictureItem(position, view, data, vm);
                    break;
                default:
                    Logger3.warn("MineDisplayAdapter", "BizRecentData type error, " + data.dataType);
                    break;
            }
        }
    }

    private void bindRecentAlbum(@NonNull BizRecentData data, @NonNull StylePictureUponTextBelowViewModel vm) {
        // Type 1 entries hold a ShowInfo, and the cover comes from its album. A missing ShowInfo
        // or album clears the style.
        ShowInfo showInfo = (ShowInfo) data.jceStruct;
        if (showInfo == null || showInfo.album == null) {
            vm.bindStyle((PictureUponTextBelowStyle) null);
            return;
        }

        bindPicture(showInfo.album.cover, vm);
        // Unlike download records, recent entries show the album's own charge icon.
        setChargeIcon(vm, showInfo.album, false);
    }

    private void bindRecentBroadcast(@NonNull BizRecentData data, @NonNull StylePictureUponTextBelowViewModel vm) {
        BroadcastInfo broadcastInfo = (BroadcastInfo) data.jceStruct;
        if (broadcastInfo == null) {
            vm.bindStyle((PictureUponTextBelowStyle) null);
            return;
        }

        bindPicture(broadcastInfo.cover, vm);
    }

    private void bindRecentPicture(@NonNull BizRecentData data, @NonNull StylePictureUponTextBelowViewModel vm) {
        final PictureLeftTextRightStyle pictureStyle = (PictureLeftTextRightStyle) data.jceStruct;
        if (pictureStyle != null) {
            bindPicture(pictureStyle.stPicture, vm);
        } else {
            // A null payload clears the style, so the recycled card shows no stale content.
            vm.bindStyle((PictureUponTextBelowStyle) null);
        }
    }

    private void bindRecentShow(int position, View view, @NonNull BizRecentData data, @NonNull StylePictureUponTextBelowViewModel vm) {
        final ShowInfo showInfo = (ShowInfo) data.jceStruct;

        if (showInfo != null) {
            final Album album = showInfo.album;
            if (album != null) {
                ItemReporter.reportExposure(getExposureHelper(recyclerView), view.hashCode(), position, "353", "1",
                        album.albumID, RecentAdConfig.getRecentSourceInfo());
                vm.bindStyle(AlbumStyleMapper.convertShowInfoAlbumToUponTextBelowStyle(showInfo, false), true);

                // Stamps the recent-list source info on both the album and the show before any
                // click uses them.
                reportAlbumShow(album, showInfo);
                vm.setItemClickListener(r -> {
                    // On click, the album's sourceInfo is replaced with the formatted string using
                    // variant "2", and only then does playback start.
                    album.sourceInfo = RadioUtil.getFormattedString(R.string.sourceInfo,
                            RecentAdConfig.getRecentSourceInfo(), "2");
                    AudioPlayManager.getInstance().launchProgram(new ProgramShow(showInfo), true);
                    if (popOnClick) {
                        ReportHelper4.reportItemClick("848", "", album.albumID);
                        fragment.popBackStack();
                    } else {
                        setNeedsRefresh(true);
                        ItemReporter.reportClick("353", "1", album.albumID,
                                RecentAdConfig.getRecentSourceInfo());
                        ReportUtils2.report("32", "15");
                    }
                    return true;
                });
            }

            // Runs even when album is null, which hides the charge icon instead of leaving a
            // previous row's icon.
            setChargeIcon(vm, album, false);
        }
    }

    private void bindRecentBroadcastItem(int position, View view, @NonNull BizRecentData data,
                                         @NonNull StylePictureUponTextBelowViewModel vm) {
        final BroadcastInfo broadcast = (BroadcastInfo) data.jceStruct;
        if (broadcast != null) {
            vm.bindStyle(AlbumStyleMapper.convertBroadcastToUponTextBelowStyle(broadcast, false), true);
            // Set before the exposure report and before any click, so both the report and playback
            // carry the recent-list source info.
            broadcast.sourceInfo = RecentAdConfig.getRecentSourceInfo();
            ItemReporter.reportExposure(getExposureHelper(recyclerView), view.hashCode(), position, "353", broadcast);
            vm.setItemClickListener(model -> {
                BroadcastUtils.playLiveAndOpenBroadcast(fragment, broadcast);
                if (popOnClick) {
                    ReportHelper4.reportItemClick("848", "", "");
                    fragment.popBackStack();
                } else {
                    setNeedsRefresh(true);
                    ItemReporter.reportClick("353", broadcast);
                    ReportUtils2.report("32", "15");
                }
                return true;
            });
        }
    }


    /**
     * Picture entries get a title-style card. A positive updateNum adds the red dot; otherwise the
     * placeholder stays as cleared by bindRecentData.
     */
    private void bindRecentPictureItem(int position, View view, @NonNull BizRecentData data, @NonNull StylePictureUponTextBelowViewModel vm) {
        final PictureLeftTextRightStyle pictureStyle = (PictureLeftTextRightStyle) data.jceStruct;
        if (pictureStyle != null) {
            vm.bindStyle(buildTitleStyle(pictureStyle), true);
            if (pictureStyle.updateNum > 0) {
                vm.placeholder.set(RadioUtil.getDrawable2(R.drawable.display_down_text_des_red_point_circle));
            }
            ItemReporter.reportExposure(getExposureHelper(recyclerView), view.hashCode(), position, "353",
                    pictureStyle.mapReportKV, RecentAdConfig.getRecentSourceInfo());


            // Only appendClickParam does any work here; the empty button and exposure hooks leave
            // those reports out for this card.
            vm.setClickHandler(new StyleReporter() {
                @Override
                public void appendClickParam() {
                    if (popOnClick) {
                        ReportHelper4.reportItemClick("848", "", "");
                        fragment.popBackStack();
                    } else {
                        setNeedsRefresh(true);
                        ItemReporter.reportClick("353", pictureStyle.mapReportKV, RecentAdConfig.getRecentSourceInfo());
                        ReportUtils2.report("32", "15");
                    }
                }

                @Override
                public void reportButtonClick(@Nullable Button button) {
                }

                @Override
                public void reportExpose(ListExposureReporter.ExposureChecker checker, int position, int offset) {
                }
            });
        } else {
            vm.bindStyle((PictureUponTextBelowStyle) null);
        }

    }

    /**
     * forceHide or a null album both clear the icon; otherwise the album's chargeIcon is bound,
     * which may itself be null.
     */
    private void setChargeIcon(StylePictureUponTextBelowViewModel vm, Album album, boolean forceHide) {
        if (forceHide || album == null) {
            vm.bindChargeIcon((AlbumChargeStatusIcon) null);
        } else {
            vm.bindChargeIcon(album.chargeIcon);
        }
    }

    private void bindActivityItem(int position, ActivityListItem itemData, StylePictureUponTextBelowViewModel vm) {
        vm.bindStyle((PictureUponTextBelowStyle) null);
        vm.setItemClickListener((ReportPredicates.ValuePredicate) null);
        // Activity lists are capped at 6 rows, so position 5 is the last one and becomes the
        // banner that opens the activity center.
        if (position == 5) {
            bindActivityBanner(itemData, vm);
        } else {
            bindAdvertiseItem(itemData, vm);
        }
    }

    private void bindActivityBanner(ActivityListItem itemData, StylePictureUponTextBelowViewModel vm) {
        // The listener is installed before the null check, so even a banner with no data opens the
        // activity center.
        vm.setItemClickListener(data -> {
            fragment.startFragment(MineActivityCenterFragment.class, (Bundle) null);
            ReportUtils2.report("32", "33");
            return true;
        });

        if (itemData == null || itemData.item == null) {
            return;
        }

        // Stores the single banner URL under keys 0 to 3, so each of those keys resolves to the
        // same URL in the picture lookup.
        Picture picture = new Picture();
        picture.urls = new HashMap<>();
        PictureURL url = new PictureURL();
        url.url = itemData.item.bannerUrl;

        picture.urls.put((byte)3, url);
        picture.urls.put((byte)2, url);
        picture.urls.put((byte)1, url);
        picture.urls.put((byte)0, url);
        bindPicture(picture, vm);
    }

    /**
     * A null activity or item leaves the card with the null style and listener set by
     * bindActivityItem.
     */
    private void bindAdvertiseItem(final ActivityListItem activity, StylePictureUponTextBelowViewModel vm) {
        if (activity == null || activity.item == null) {
            return;
        }

        vm.bindStyle(AlbumStyleMapper.convertActivityToUponTextBelowStyle(activity.item, false), true);
        // 点击
        vm.setClickHandler(new StyleReporter() {
            @Override
            public void appendClickParam() {
                // The click report carries the item's own advertiseReportInfo.
                AdvertiseReporter.INSTANCE.reportClick("32", "32", activity.item.advertiseReportInfo);
            }

            @Override
            public void reportButtonClick(@Nullable Button button) {
            }

            @Override
            public void reportExpose(ListExposureReporter.ExposureChecker checker, int position, int offset) {
            }
        });
    }

    @Override
    public int getDataCount() {
        // For example, 20 recent items give 11 rows and 9 activity items give 6. An empty list
        // gives 0.
        int count = 0;
        if (!RadioUtil.isEmpty((Collection) dataList)) {
            if (itemType == 3) {
                count = Math.min(dataList.size(), 6);     // 我的页面：图片banner + 广告与活动中心 5个广告
            } else {
                count = Math.min(dataList.size(), 11);    // 图片ItemView (0-9) + 更多ItemView (10)
            }
        }
        return count;
    }


    /**
     * Used by the cover-only slots. A null picture hides the card with INVISIBLE, which keeps its
     * space, and returns. Otherwise it shows the three-in-a-row URL and clears the title, sets the
     * lower text to empty and hides the button. isLoading is set to true.
     */
    private void bindPicture(Picture picture, @NonNull StylePictureUponTextBelowViewModel belowVM) {
        if (picture == null) {
            Logger3.warn("MineDisplayAdapter", "picture or belowVM is null");
            belowVM.visibility.set(View.INVISIBLE);
            return;
        }
        belowVM.visibility.set(View.VISIBLE);

        belowVM.picture.set(RadioUtil.getPictureUrlByType(picture, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
        belowVM.title.set(null);
        belowVM.titleLower.set("");
        belowVM.hasButton.set(false);
        belowVM.isLoading.set(true);
    }

    /**
     * Writes the same recent-list source info into both the album and the show; nothing is
     * reported here.
     */
    private void reportAlbumShow(Album album, ShowInfo show) {
        String sourceInfo = RecentAdConfig.getRecentSourceInfo();

        SourceInfoUtils.setSourceInfo(album, sourceInfo);
        SourceInfoUtils.setSourceInfo(show, sourceInfo);
    }

    /**
     * A single checker is shared by every row. Replacing its RecyclerView on each call keeps it
     * aligned with the one currently attached.
     */
    public ListExposureReporter.RecyclerViewChecker getExposureHelper(RecyclerView recyclerView) {
        if (exposureHelper == null) {
            exposureHelper = new ListExposureReporter.RecyclerViewChecker(recyclerView);
        }

        exposureHelper.setRecyclerView(recyclerView);
        return exposureHelper;
    }

    /**
     * Holds the view model and binding created in onCreateItemViewHolder, so each bind reuses them
     * instead of inflating again.
     */
    class ItemHolder extends RadioListAdapter.BindingViewHolder<FragmentViewModel, ViewDataBinding> {

        public ItemHolder(@NonNull View view, @NonNull FragmentViewModel viewModel, @Nullable ViewDataBinding binding) {
            super(view, viewModel, binding);
        }
    }

    /**
     * Marker for the item-type field and constructor parameter; the values this adapter handles
     * are 0 to 3.
     */
    public @interface ItemType {
    }
}
