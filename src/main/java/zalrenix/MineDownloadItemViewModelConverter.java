/*
 * Turns a downloaded album group and its album metadata into a picture-left, text-right card style
 * for an item view model, and wires the card's tap, cover-button and long-press handlers. setData
 * stores the group in a field that all three handlers read when they fire, so a rebound row acts
 * on its newest group. A null group or null album id binds a null style and returns before any
 * listener is bound. The cover button resolves show records on the compute executor and posts
 * playback back to the main thread. Tapping the card opens a local detail page, and a long press
 * offers to remove the album through the adapter.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Button;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.ShowInfo;
import EVBEBEX.SupplementaryData;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.RecordUtil;
import com.tencent.radio.download.record.db.AlbumUISpec;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.local.albumdetail.LocalAlbumDetailFragment;
import com.tencent.radio.local.albumdetail.LocalTotalAlbumDetailFragment;
import com.tencent.radio.playback.model.intelli.ShowListLocal;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 样式ViewModel转换
 */
public class MineDownloadItemViewModelConverter
{
    /**
     * Adapter supplied by the caller; here it is only used to remove an album after the long-press
     * dialog is confirmed.
     */
    private AlbumRecordAdapter albumDeleter;
    /**
     * Last group passed to setData, possibly null. The listeners read it when they fire, not when
     * they are bound.
     */
    private DownloadRecordGroup albumRecordContainer;
    private RadioBaseFragment fragment;

    private AlbumItemViewModel itemViewModel;

    public MineDownloadItemViewModelConverter(@NonNull RadioBaseFragment fragment,
            AlbumRecordAdapter adapter, AlbumItemViewModel itemViewModel)
    {
        this.fragment = fragment;
        albumDeleter = adapter;
        this.itemViewModel = itemViewModel;
    }

    /**
     * Uses the first record as the show to start, and the whole list as an offline play list. If
     * no ShowInfo can be built, a no-metadata warning is shown. If the first record's audio is
     * unavailable, a missing-audio warning is shown. Otherwise the intelligent list is launched.
     * An empty list does nothing.
     */
    private void playLocalShows(ArrayList<ShowRecordEntity> shows)
    {
        if (!RadioUtil.isCollectionEmpty(shows))
        {
            ShowRecordEntity first = shows.get(0);
            ShowListLocal showListLocal = new ShowListLocal();
            showListLocal.enableOffLineMode(true);
            showListLocal.setRecordList(shows); // 离线列表，播放列表更改至记录列表
            // Built from the first record only. A null result is checked before audio
            // availability, so a record with no metadata never reaches the missing-audio dialog.
            ShowInfo info = ShowInfoBuilder.createShowInfo(first, null);
            if (info == null)
            {
                Logger3.warn("Local-ShowRecord", "send audio delete dialog, " + first.getAudioPath());
                RadioUtil.startRecordWarnDialogNoMeta(AppContext.getInstance().getApplication());
            }
            else if (!first.isAudioAvailable())
            {
                Logger3.warn("Local-ShowRecord", "send audio miss dialog, " + first.getAudioPath());
                RadioUtil.startRecordWarnDialog(AppContext.getInstance().getApplication(), first);
            }
            else if (showListLocal.getAvailableDataList() != null)
            {
                // Source info carries ad position 20034 with the value "1". Opening the detail
                // page from the card uses the same position with "2".
                DownloadRecordUtils.setShowSourceInfo(info,
                        RadioUtil.getFormattedString(R.string.sourceInfo, "adpos=20034", "1"));
                AudioPlayManager.getInstance().launchIntelliList(showListLocal,
                        new ProgramShow(info), true);
                switch (4)
                {
                    case 1:
                        ShareStatTracker.reportFromSource1();
                        break;
                    case 2:
                        ShareStatTracker.reportFromSource2();
                        break;
                    case 4:
                        ShareStatTracker.reportFromSource4();
                        break;
                }
            }
        }
    }

    // 响应封面按钮点击
    private View.OnClickListener coverClickListener = new View.OnClickListener()
    {

        // Needs a bound group with at least one show; otherwise it logs and shows a loading hint
        // instead of playing.
        @Override
        public void onClick(View v)
        {
            if (albumRecordContainer != null && !albumRecordContainer.shows.isEmpty())
            {
                // 排序
                AlbumRecordMeta album = albumRecordContainer.album;
                // Sorts group.shows in place by the album's sort method, so the resolved records,
                // and the first one that starts playing, follow that order.
                DownloadUtils2.sortByNum(albumRecordContainer.shows, album.sortedMethod);

                if (!RadioUtil.isCollectionEmpty(albumRecordContainer.shows))
                {
                    // A weak reference keeps the pending task from holding the converter and its
                    // fragment. If the converter is collected first, the play request is dropped.
                    WeakReference<MineDownloadItemViewModelConverter> reference = new WeakReference<>(MineDownloadItemViewModelConverter.this);
                    DownloadRecordGroup group = albumRecordContainer;
                    RadioContext.getInstance().getComputeExecutor().submit(() -> {
                        // Resolving runs on the compute executor, off the main thread. The group
                        // bound at click time is used. playLocalShows is then posted back to
                        // the main thread.
                        ArrayList<ShowRecordEntity> recordShows = DownloadManager2
                                .getInstance()
                                .getIndex()
                                .getShowRecords(group.shows);

                        MineDownloadItemViewModelConverter converter = reference.get();
                        if (converter != null)
                        {
                            MainThreadUtils.runOnMain(() -> converter.playLocalShows(recordShows));
                        }
                    });
                }
            }
            else
            {
                Logger3.info("MineDownloadItemViewModelConverter", "onCoverClicked, show list is empty");
                BannerTips.showInfoTip(itemViewModel.getContext(), R.string.local_loading_show_click_play_hint);
            }
        }
    };

    /**
     * Works only for a bound group, an active fragment and a non-empty album id. Total-download
     * entries open the total album detail page. Other entries first send a reserve report and then
     * open the single album page. Both pass the id and local type 4 with request code 1.
     */
    private View.OnClickListener playClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (albumRecordContainer != null && fragment != null
                    && fragment.isActive())
            {
                String albumId = albumRecordContainer.getAlbumId();
                if (!TextUtils.isEmpty(albumId))
                {
                    Bundle bundle = new Bundle();
                    if (RecordUtil.isTotalDownloadEntry(albumRecordContainer))
                    {
                        ShareStatTracker.reportTotalAlbumOpen();
                        bundle.putString("KEY_ALBUM_ID", albumId);
                        bundle.putInt("KEY_LOCALTYPE", 4);
                        fragment.startHostActivityForResult(LocalTotalAlbumDetailFragment.class,
                                bundle, 1);
                    }
                    else
                    {
                        CommonReportHelper.reportReserve("30", "1", albumId,
                                RadioUtil.getFormattedString(R.string.sourceInfo, "adpos=20034", "2"));
                        bundle.putString("KEY_ALBUM_ID", albumId);
                        bundle.putInt("KEY_LOCALTYPE", 4);
                        fragment.startHostActivityForResult(LocalAlbumDetailFragment.class,
                                bundle, 1);
                    }
                }
            }
        }
    };

    /**
     * Returns true in every case, which consumes the long press. This includes total-download
     * entries, which get no delete dialog.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener()
    {
        @Override
        public boolean onLongClick(View v)
        {
            if (!RecordUtil.isTotalDownloadEntry(albumRecordContainer))
            {
                DownloadRecordGroup group = albumRecordContainer;
                RadioAlertDialog dialog = new RadioAlertDialog(itemViewModel.getContext());
                dialog.setCustomMessage(R.string.mine_local_delete_tip);
                dialog.setPositiveButton(R.string.ok, v1 -> {
                    // Removes the album of the group bound when the dialog opened, not when OK
                    // is tapped.
                    albumDeleter.removeAlbum(group.getAlbumId());
                    BannerTips
                            .showTip(itemViewModel.getContext(), 0, RadioUtil.getString(R.string.local_delete_success), 1000);
                });
                dialog.setNegativeButton(R.string.cancel, null);
                dialog.show();
            }
            return true;
        }
    };

    /**
     * The group is stored before validation, so after an invalid call the listeners see a null or
     * id-less group. For a valid group the style is bound first, then the listeners, then the
     * long-click state. The charge icon is always cleared.
     */
    public void setData(DownloadRecordGroup group, Album album, boolean isTopRecord, boolean isListEmpty,
            boolean hasBottomView)
    {
        albumRecordContainer = group;
        if (group == null || group.getAlbumId() == null)
        {
            Logger3.info("MineDownloadItemViewModelConverter", "setData error, albumRecordContainer is null");
            itemViewModel.bindStyle(null);
            return;
        }

        PictureLeftTextRightStyle nextStyle = buildCardStyle(group, album);
        itemViewModel.bindStyle(nextStyle);

        // Must run before updateLongClick, which may replace the cover-button listener that is set
        // here.
        bindListeners();
        updateLongClick(isTopRecord, isListEmpty);
        itemViewModel.bindChargeIcon(null);
    }

    private void bindListeners()
    {
        itemViewModel.setButtonClickListener(coverClickListener);
        itemViewModel.setClickListener(playClickListener);
        itemViewModel.setLongClickListener(longClickListener);
    }

    /**
     * An empty list takes priority. For example, isTopRecord=true with isListEmpty=true leaves the
     * primary action enabled and the cover button still plays. For a top record in a non-empty
     * list, the primary action is disabled and the cover button opens the detail page instead.
     */
    private void updateLongClick(boolean isTopRecord, boolean isListEmpty)
    {
        if (isListEmpty)
        {
            itemViewModel.isPrimaryEnabled.set(true);
            return;
        }

        if (isTopRecord)
        {
            itemViewModel.isPrimaryEnabled.set(false);
            itemViewModel.setButtonClickListener(playClickListener);
            return;
        }

        itemViewModel.isPrimaryEnabled.set(true);
    }


    /**
     * A null album gives an empty style with no title, picture, button or download details,
     * because fillStyleDetails is skipped.
     */
    @NonNull
    private PictureLeftTextRightStyle buildCardStyle(@NonNull DownloadRecordGroup albumRecordContainer, Album album)
    {
        PictureLeftTextRightStyle nextStyle = new PictureLeftTextRightStyle();
        if (album != null)
        {
            nextStyle.stTitleData = new SupplementaryData();
            // Uses operationName when it is non-empty, otherwise the album name.
            nextStyle.stTitleData.strText = TextUtils.isEmpty(album.operationName) ? album.name : album.operationName;

            nextStyle.stPicture = album.cover;

            nextStyle.stDescLowerLeftData = new SupplementaryData();
            nextStyle.stDescLowerLeftData.strText = RadioUtil.formatScore(album.score);
            nextStyle.stDescLowerLeftData.iType = 20;

            // 设置button
            Button btn = new Button();
            // A single button of type 1 is added; the score text uses data type 20.
            btn.iType = 1;
            nextStyle.vecButton = new ArrayList<>(1);
            nextStyle.vecButton.add(btn);

            fillStyleDetails(albumRecordContainer, nextStyle);
        }
        return nextStyle;
    }

    /**
     * Reads the UI spec stored under key 4. Without a spec, all totals stay zero, so the card
     * shows zero downloads, a zero size, and the relative time of timestamp 0. Counts and size are
     * added to zero starting values, and the time is the larger of the two values.
     */
    private void fillStyleDetails(@NonNull DownloadRecordGroup albumRecordContainer, @NonNull PictureLeftTextRightStyle card)
    {
        AlbumUISpec spec = albumRecordContainer.getUISpec(4);
        long lastDownloadTime = 0L;
        int downloadedCount = 0;
        long totalSize = 0L;
        int unReadCount = 0;
        if (spec != null)
        {
            downloadedCount += spec.downloadedCount;
            totalSize += spec.totalSize;
            unReadCount += spec.unReadCount;
            lastDownloadTime = Math.max(lastDownloadTime, spec.lastDownloadedTime);
        }
        // 下载数量及新节目数量
        if(unReadCount > 0) {
            card.strDesc = RadioUtil.getFormattedString(R.string.download_local_album_episode_tip,
                    downloadedCount, unReadCount);
        } else {
            card.strDesc = RadioUtil.getFormattedString(R.string.downloaded_show_count,
                    downloadedCount);
        }
        // 下载日期
        String lastDateDesc = RadioUtil.getFormattedString(R.string.local_download_time,
                TimeFormatUtils.formatRelativeTime(lastDownloadTime));

        // 下载大小
        String formatDownloadSize = DataSizeFormatter.formatSize(totalSize);

        // Size and date are merged into one lower-middle text with data type 0.
        SupplementaryData downloadInfo = new SupplementaryData();
        downloadInfo.iType = 0;
        downloadInfo.strText = RadioUtil.getFormattedString(R.string.local_download_size_and_time_format,
                formatDownloadSize, lastDateDesc);
        card.stDescLowerMiddleData = downloadInfo;
    }

}
