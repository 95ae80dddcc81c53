/*
 * Represents one downloaded show in a local list, either grouped by album or listed by download
 * time. bindShow fills the size text, the album or download-time text and the action icons from
 * the record, and keeps the whole record list and its order for playback. Outside edit mode,
 * onResume builds an offline ShowListLocal from that list and starts playback at this record; in
 * edit mode it toggles the checkbox instead. The more menu prepares the same list as a pending
 * queue before opening the share dialog with the allowed operations.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.playback.model.intelli.ShowListLocal;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;
import com.tencent.radio.share.BizOutShare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本地缓存节目项viewModel
 */

public class LocalShowViewModel extends BaseShowViewModel
{
    /**
     * 更多操作弹框
     */
    private ShareDialog shareDialog;

    /**
     * 是否在编辑模式
     */
    private boolean inEditMode;
    /**
     * When false, the record list is reversed into a copy before playback; true passes it on as
     * is. It also picks order 1 (true) or 2 (false) on the ShowListLocal.
     */
    private boolean reversedOrder;
    private ShowRecordEntity currentEntity;
    private ArrayList<ShowRecordEntity> recordList;
    /**
     * Set at construction. True shows the album name under each item; false shows the download
     * time.
     */
    private boolean isAlbumMode;
    /**
     * Only value 3 adds the AlbumShowReporter report after playback starts.
     */
    private int sourceType;
    /**
     * Statistics source. When it is null or empty, the reserve and next-play reports are skipped.
     */
    private String statSource;

    public LocalShowViewModel(@NonNull RadioBaseFragment fragment, int sourceType, boolean isAlbumMode,
                              String statSource)
    {
        super(fragment);
        this.sourceType = sourceType;
        this.isAlbumMode = isAlbumMode;
        this.statSource = statSource;
    }

    public void bindShow(@NonNull ShowRecordEntity entity,
                         PlaySource playSource,
                         boolean realSuccess,
                         ArrayList<ShowRecordEntity> list,
                         boolean reversedOrder)
    {
        super.bindRecord(entity, playSource, realSuccess, true);
        this.currentEntity = entity;
        this.recordList = list;
        this.reversedOrder = reversedOrder;

        // An empty formatted size clears the long description, while the short one is still
        // formatted with it.
        String dataSize = DataSizeFormatter.formatSize(entity.getSize());
        playCountDesc.set(TextUtils.isEmpty(dataSize) ? null :
                RadioUtil.getFormattedString(R.string.prefix_size, dataSize));
        playCountDescShort.set(RadioUtil.getFormattedString(R.string.show_data_size_desc, dataSize));
        if (isAlbumMode)
        {
            // The album name comes from the album record stored under the entity's album ID. When
            // that record or its name is missing, albumName is cleared.
            AlbumRecordMeta albumRecordMeta = DownloadManager2.getInstance().getAlbumRecord(entity.albumId);
            String albumName = albumRecordMeta == null ? null : albumRecordMeta.albumName;
            if (albumName != null)
            {
                this.albumName.set(albumName);
                this.createTimeDesc.set(RadioUtil.getFormattedString(R.string.show_album_name_desc, albumName));
            }
            else
            {
                this.albumName.set(null);
            }
        }
        else
        {
            // 显示下载时间
            if (entity.getFinishTimeMillis() != 0)
            {
                String result = RadioUtil.getFormattedString(R.string.show_download_time_desc,
                        TimeFormatUtils.formatRelativeTime(entity.getFinishTimeMillis()));
                this.albumName.set(result);
                this.createTimeDesc.set(result);
            }
            else
            {
                this.albumName.set(null);
            }
        }
        // The flags reflect inEditMode at bind time. setEditMode itself does not touch
        // actionVisible, downloading or downloadIcon.
        if (inEditMode)
        {
            showNormal();//一般tag不用显示了
            this.actionVisible.set(false);
            this.downloading.set(false);
            this.downloadIcon.set(null);
        }
        else
        {
            this.actionVisible.set(true);
            this.downloading.set(true);
            this.downloadIcon.set(RadioUtil.getDrawable2(R.drawable.ic_download_selected_23));
        }

        this.insertable.set(entity.newFlag < 2 && entity.category == 2);

        // Outside edit mode the more button and the action are made visible. In edit mode
        // operationVisible keeps its earlier value.
        if (!inEditMode)
        {
            this.operationVisible.set(true);
            this.actionVisible.set(true);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // 本地推荐埋点

        if (!TextUtils.isEmpty(statSource) && RadioUtil.hasShow(showInfo))
        {
            CommonReportHelper.reportReserve(statSource, "2", showInfo.show.showID, "adpos=20034");
        }

        // In edit mode a tap only flips the checkbox. Otherwise it plays this record with the list
        // saved by bindShow and updates the player UI.
        if (inEditMode)
        {
            if (this.checked.get())
            {
                this.checked.set(false);
            }
            else
            {
                this.checked.set(true);
            }
        }
        else
        {
            playShow(currentEntity, recordList, true);
        }
    }

    private void playShow(ShowRecordEntity currentRecord, ArrayList<ShowRecordEntity> recordList,
                          boolean updateUI)
    {
        ShowListLocal showListLocal = new ShowListLocal();
        showListLocal.enableOffLineMode(true);
        int order = reversedOrder ? 1 : 2;
        showListLocal.setOrder(order);

        // Cloning before reversing keeps the caller's list in its own order. Example: [a, b, c] is
        // handed over as a new list [c, b, a]. recordList must not be null on this path.
        if (!reversedOrder)
        {
            recordList = (ArrayList<ShowRecordEntity>) recordList.clone();
            Collections.reverse(recordList);
        }
        showListLocal.setRecordList(recordList);
        AlbumRecordMeta albumRecord = DownloadManager2.getInstance().getAlbumRecord(currentRecord.albumId);
        ShowInfo info = ShowInfoBuilder.buildShowInfoFromDownloadInfo(currentRecord, albumRecord);
        // There are three exits before playback. Missing metadata or no playable list shows the
        // no-meta warning, a missing audio file shows the missing-audio warning for this record,
        // and a ShowInfo without a show returns silently.
        if (info == null || showListLocal.getAvailableDataList() == null)
        {
            Logger3.warn("Local-ShowRecord", "send audio delete dialog, " + currentRecord.getAudioPath());
            RadioUtil.startRecordWarnDialogNoMeta(AppContext.getInstance().getApplication());
            return;
        }

        if (!currentRecord.isAudioAvailable())
        {
            // 音频文件不存在，发送音频文件缺失对话框
            Logger3.warn("Local-ShowRecord", "send audio miss dialog, " + currentRecord.getAudioPath());
            RadioUtil.startRecordWarnDialog(AppContext.getInstance().getApplication(), currentRecord);
            return;
        }

        if (info.show == null || showListLocal.getAvailableDataList() == null)
        {
            return;
        }
        // 设置节目的来源信息
        String sourceInfo = RadioUtil.getFormattedString(R.string.sourceInfo, "adpos=20034", "2");
        DownloadRecordUtils.setShowSourceInfo(info, sourceInfo);

        // True launches the list through AudioPlayManager with the album attached. False hands the
        // show and list straight to the play controller with the MARKING_TIME source.
        if (updateUI)
        {
            showListLocal.setAlbum(info.album);
            AudioPlayManager.getInstance().launchIntelliList(showListLocal,
                    new ProgramShow(info), true);
        }
        else
        {
            PlayControllerImpl.getInstance().playIntelliShow(new ProgramShow(info), showListLocal,
                    IPlayController.PlaySource.MARKING_TIME);
        }

        if (sourceType == 3)
        {
            AlbumShowReporter.reportShow(info.show);
        }

        BizReportManager.getInstance().report(
                StatReporter.buildReportRecord("4", info.show.albumID, info.show.showID));
    }

    @SingleClick
    @Override
    public void onMoreClick()
    {
        super.onMoreClick();
        showMoreMenu(currentEntity);
    }

    private void showMoreMenu(@NonNull ShowRecordEntity record)
    {
        Show show = record.show;
        // Nothing opens in edit mode or when the record has no show.
        if (inEditMode || show == null)
        {
            return;
        }
        AlbumRecordMeta albumRecord = DownloadManager2.getInstance().getAlbumRecord(record.albumId);
        ShowInfo showInfo = ShowInfoBuilder.buildShowInfoFromDownloadInfo(record, albumRecord);
        Bundle bundle = new Bundle();
        BizOutShare bizOutShare = new BizOutShare(show.share, 1, 18, showInfo.show.showID,
                showInfo.show.sourceInfo);
        bundle.putParcelable("key_out_share", bizOutShare);
        bundle.putByteArray("key_extra_show_info", WupCodec.encode(showInfo));
        bundle.putBoolean("key_show_volume_bar", false);
        List<Integer> operations = new ArrayList<>(5);
        // Operation 12 is added only when hasControlBit2 is false, while 6, 11, 28 and 21 are
        // always added, so the list holds four or five entries.
        if (!RadioUtil.hasControlBit2(showInfo))
        {
            operations.add(12);
        }
        operations.add(6);
        operations.add(11);

        // Queues the current record and list as pending playback. If metadata or audio is missing,
        // the warning dialog is shown and the menu below still opens.
        playShowInList(currentEntity, recordList);
        bundle.putByteArray("key_extra_show_info", WupCodec.encode(showInfo));
        operations.add(28);
        operations.add(21);

        bundle.putIntArray("key_operation_type", ArrayUtils.toIntArray(operations));
        // 显示分享框
        if (shareDialog == null)
        {
            shareDialog = new ShareDialog(fragment.getActivity());
            shareDialog.bindLifecycle(fragment, shareDialog);
        }
        shareDialog.show(bundle);

        BizReportManager.getInstance().report(
                StatReporter.buildReportRecord("9", showInfo.show.albumID, showInfo.show.showID));
    }

    /**
     * Prepares and checks the list the same way as playShow, but ends by setting the pending list
     * instead of starting playback, and sets no source info.
     */
    private void playShowInList(ShowRecordEntity currentRecord, ArrayList<ShowRecordEntity> recordList) {
        ShowListLocal showListLocal = new ShowListLocal();
        showListLocal.enableOffLineMode(true);
        int order = reversedOrder ? 1 : 2;
        showListLocal.setOrder(order);

        if (!reversedOrder) {
            recordList = (ArrayList<ShowRecordEntity>) recordList.clone();
            Collections.reverse(recordList);
        }
        showListLocal.setRecordList(recordList);
        AlbumRecordMeta albumRecord = DownloadManager2.getInstance().getAlbumRecord(currentRecord.albumId);
        ShowInfo info = ShowInfoBuilder.buildShowInfoFromDownloadInfo(currentRecord, albumRecord);
        if (info == null || showListLocal.getAvailableDataList() == null) {
            Logger3.warn("Local-ShowRecord", "send audio delete dialog, " + currentRecord.getAudioPath());
            RadioUtil.startRecordWarnDialogNoMeta(AppContext.getInstance().getApplication());
            return;
        }

        if (!currentRecord.isAudioAvailable()) {
            // 音频文件不存在，发送音频文件缺失对话框
            Logger3.warn("Local-ShowRecord", "send audio miss dialog, " + currentRecord.getAudioPath());
            RadioUtil.startRecordWarnDialog(AppContext.getInstance().getApplication(), currentRecord);
            return;
        }

        AudioPlayManager.getInstance().setPendingList(new ProgramShow(info), showListLocal);
    }


    /**
     * 设置编辑模式
     *
     * @param edit 是否编辑模式
     */
    public void setEditMode(boolean edit, boolean isAll)
    {
        // Read by bindShow, showMoreMenu and onResume. Entering edit mode sets download state 4
        // and presets the checkbox from isAll; leaving it sets state 257.
        this.inEditMode = edit;
        if (inEditMode)
        {
            this.editMode.set(true);//是否处于编辑模式
            setDownloadState(4);
            if (isAll)
            {
                this.checked.set(true);//全选时单项初始化为选中
            }
            else
            {
                this.checked.set(false);//单项初始化为未选中
            }
        }
        else
        {
            this.editMode.set(false);//是否处于编辑模式
            setDownloadState(257);
        }

    }

    /**
     * 绑定监听器
     */
    @Override
    public void setCheckedListener(@NonNull CompoundButton checkBox,
                                   @Nullable final CompoundButton.OnCheckedChangeListener listener)
    {
        // A non-null listener is also set directly on the checkbox after the base class has run. A
        // null one leaves whatever the base class set.
        super.setCheckedListener(checkBox, listener);
        if (listener != null)
        {
            checkBox.setOnCheckedChangeListener(listener);
        }
    }

    @Override
    public void onNextPlayIconClick()
    {
        // Reports before delegating. The statistics report is added only when statSource is set
        // and a show is bound.
        ReportUtils2.reportWithCount("308", "17", 100);
        super.onNextPlayIconClick();
        if (!TextUtils.isEmpty(statSource) && RadioUtil.hasShow(showInfo))
        {
            CommonReportHelper.reportFields(statSource, "6", "2", showInfo.show.showID, "adpos=20034");
        }
    }
}
