/*
 * Drives the bottom controls of a running album card: play opens the album detail page, collect
 * toggles the album's collected state through FollowService, and download opens a sheet for the
 * album's shows. setAlbumInfo must run before the click handlers can act; it stores the album,
 * syncs the collected flag and caches the filtered show list. Collect results come back through
 * handleResult, which updates the flag, shows a tip and posts an AlbumStatus event so other lists
 * can update their own copy of the album.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.RunningAlbumInfo;
import EVBEBEX.RunningShowInfo;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.radioactionsheet.actionsheet.RadioDownloadActionSheet;
import com.tencent.radio.running.ui.RunningAlbumInfoFragment;

import java.util.ArrayList;

public class RunningBottomControlViewModel extends FragmentViewModel
{
    /**
     * Bound by the layout; it mirrors the album's isCollected byte and is rewritten after each
     * successful collect or uncollect result.
     */
    public ObservableBoolean collected = new ObservableBoolean();
    public ObservableInt downloadState = new ObservableInt(0);

    private RadioDownloadActionSheet downloadSheet;
    private RunningAlbumInfo albumInfo;
    private ArrayList<ShowInfo> showInfoList;
    /**
     * Value 1 sends a source report on play, value 2 sends a download report instead and also
     * posts CollectChanged after a collect result; any other value does neither.
     */
    private int sourceType = 1; // 用于标记播放来源

    public RunningBottomControlViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void setAlbumInfo(RunningAlbumInfo albumInfo, int sourceType) {
        this.sourceType = sourceType;
        this.albumInfo = albumInfo;
        // albumInfo is assigned first because isCollected and getShowInfoList both read the field.
        this.collected.set(isCollected());
        // Cached once here for onDownloadClick and isAllShowsDownloaded; it is null when the album
        // has no running shows.
        this.showInfoList = getShowInfoList();
    }

    public void setAlbumInfo(RunningAlbumInfo albumInfo) {
        // Callers that don't pass a source get source type 1.
        setAlbumInfo(albumInfo, 1);
    }

    public void onPlayClick(View view) {
        openAlbumDetail();
    }

    private void openAlbumDetail() {
        // Without an album ID nothing is reported and no page opens; only an error is logged.
        if (!RadioUtil.hasAlbumId(albumInfo)) {
            Logger3.error("RunningBottmControlVM", "album info is invalid");
            return;
        }

        if (sourceType == 1) {
            RunningReporter.reportWithSource("1", albumInfo.albumInfo.album.albumID);

        } else if (sourceType == 2) {
            RunningReporter.reportDownload(albumInfo.albumInfo.album.albumID);
        }

        Bundle bundle = new Bundle();
        // The album is encoded with WupCodec into bytes under KEY_ALBUM_INFO, which is how the
        // detail fragment receives it through the host activity's bundle.
        bundle.putByteArray("KEY_ALBUM_INFO", WupCodec.encode(albumInfo));
        fragment.startHostActivity(RunningAlbumInfoFragment.class, bundle);
    }

    public void onCollectClick(View view) {
        if (!hasAlbumInfo()) {
            Logger3.debug("RunningBottmControlVM", "album is null");
            return;
        }

        // When this login check returns false the click stops, so collect or uncollect is only
        // requested when it passes.
        boolean isLogin = RadioUtil.startActivityWithLoginCheck(fragment.getActivity());
        if (!isLogin) {
            return;
        }

        // The current state is read from the album data, not from the observable, and the opposite
        // action is requested.
        if (isCollected()) {
            uncollectAlbum();
        } else {
            collectAlbum();
        }
    }

    public void onDownloadClick(View view) {
        if (!hasAlbumInfo()) {
            return;
        }

        // The checks run in order: a fully downloaded album shows the done tip, a download in
        // progress shows the busy tip, and only otherwise is the selection sheet opened.
        if (isAllShowsDownloaded()) {
            BannerTips.showTip(fragment.getActivity(), 0, R.string.running_album_already_downloaded, 1000);

        } else if (isAnyShowDownloading()) {
            BannerTips.showTip(fragment.getActivity(), 1, R.string.running_album_downloading, 1000);

        } else {
            // getRootView anchors the sheet to the window's root rather than to the tapped button.
            showDownloadSheet(showInfoList, view.getRootView());
        }
    }

    private void showDownloadSheet(ArrayList<ShowInfo> showInfos, View view) {
        // The sheet is created once and reused; later calls only replace its show list and reset
        // its selection.
        if (downloadSheet == null) {
            downloadSheet = new RadioDownloadActionSheet(fragment.getContext(), 8192);
        }
        downloadSheet.setShowList(showInfos);
        downloadSheet.show(view, false);
        downloadSheet.setSelectAll(false);
        downloadSheet.setListener(downloadSheet::dismiss);
    }

    private void collectAlbum() {
        if (hasAlbumInfo()) {
            FollowService cservice = getCollectService();
            // A missing service skips the request silently, so no result and no tip follow.
            if (cservice != null) {
                cservice.collectAlbum(RadioContext.getInstance().getContext(), new CommonInfo(), albumInfo.albumInfo.album, this, albumInfo.albumInfo.album.sourceInfo);
            }
        }
    }

    private boolean hasAlbumInfo() {
        return RadioUtil.hasAlbumId(albumInfo);
    }

    private boolean isCollected() {
        return (albumInfo.albumInfo.album.isCollected == 1);
    }

    private void uncollectAlbum() {
        if (hasAlbumInfo()) {
            FollowService cservice = getCollectService();
            if (cservice != null) {
                cservice.uncollectAlbum(RadioContext.getInstance().getContext(), new CommonInfo(), albumInfo.albumInfo.album, this, albumInfo.albumInfo.album.sourceInfo);
            }
        }
    }

    private FollowService getCollectService() {
        return RadioContext.getInstance().getServiceOf(FollowService.class);
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {
        super.handleResult(result);

        // Only result ID 3005 is handled here; every other ID stops after the base class has seen
        // it.
        switch (result.getId()) {
            case 3005:
                handleCollectResult(result);
                break;
            default:
                break;
        }
    }

    private void handleCollectResult(@NonNull BizResult result) {
        if (!hasAlbumInfo()) {
            Logger3.debug("RunningBottmControlVM", "album is null");
            return;
        }

        if (result.getSucceed()) {
            // The new state comes from the KEY_IS_TICKED flag with a false default, so a success
            // without the flag counts as uncollected.
            boolean isCollected = result.getBoolean("KEY_IS_TICKED", false);
            if (isCollected) {
                BannerTips.showTip(fragment.getActivity(), 0, RadioUtil.getString3(R.string.already_collect), 1000);
            } else {
                BannerTips.showTip(fragment.getActivity(), 0, RadioUtil.getString3(R.string.already_undo_collect), 1000);
            }
            collected.set(isCollected);
            // The event carries the whole album, so listeners such as the card list can match it
            // by album ID.
            EventBus.getInstance().postNormal(new RadioEventModels.AlbumHolder.AlbumStatus(isCollected, albumInfo));
            if (sourceType == 2) {
                EventBus.getInstance().postNormal(new RadioEventModels.CollectHolder.CollectChanged());
            }

        } else {
            // On failure the server message is shown and collected keeps its old value.
            BannerTips.showWarningTip(fragment.getActivity(), result.getResultMsg());
        }
    }

    private boolean isAllShowsDownloaded() {
        // Uses the cached showInfoList, while isAnyShowDownloading builds a fresh list from
        // albumInfo.
        return DownloadManager2.getInstance().containsAllShows(albumInfo.albumInfo.album.albumID, showInfoList);
    }

    private boolean isAnyShowDownloading() {
        ArrayList<ShowInfo> showInfos = getShowInfoList();
        if (!RadioUtil.isCollectionEmpty(showInfos)) {
            for (int i = 0, size = showInfos.size(); i < size; i++){
                int state = DownloadManager2.getInstance().getRecordStatus(showInfos.get(i).show.showID);
                // A record status of 0 or 1 counts as in progress here; the first such show ends
                // the scan with true.
                if (state == 1 || state == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private ArrayList<ShowInfo> getShowInfoList() {
        ArrayList<RunningShowInfo> runningShowInfos = albumInfo.runningShowInfoList;
        // An album with no running shows yields null rather than an empty list.
        if (RadioUtil.isCollectionEmpty(runningShowInfos)) {
            return null;
        }

        ArrayList<ShowInfo> showInfos = new ArrayList<>();
        for (RunningShowInfo runningShowInfo : runningShowInfos) {
            // Entries with no ShowInfo or failing hasShow are dropped, so the result can be
            // shorter than the source or empty.
            if (runningShowInfo.showInfo != null && RadioUtil.hasShow(runningShowInfo.showInfo)) {
                showInfos.add(runningShowInfo.showInfo);
            }
        }
        return showInfos;
    }

    public void resetCollected() {
        // Clears only the observable; the album's isCollected byte is untouched, so the next
        // setAlbumInfo restores it.
        collected.set(false);
    }

    public boolean isDownloadSheetShowing() {
        return downloadSheet != null && downloadSheet.isShowing();
    }

    public void dismissDownloadSheet() {
        if (downloadSheet != null) {
            downloadSheet.dismiss();
        }
    }
}
