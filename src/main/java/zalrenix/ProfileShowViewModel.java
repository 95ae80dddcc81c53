/*
 * Adapts the show row for profile pages. bindProfile runs the base binding, then fills the long
 * and short play count, duration, and album or upload time labels, and chooses between pay binding
 * and a private badge depending on fromAnchor. It creates a ShowClickPayLogic that calls back into
 * onPlay, and the onResume and onPause overrides hand the bound show, its source info and
 * payStatus to that logic. The more button sets a pending show, reports exposure and opens a share
 * dialog; the next-play button sends a report before running the base insert logic.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.profile.ui.AnchorProfileFragment;

public class ProfileShowViewModel extends BaseShowViewModel {
    private ShowClickPayLogic profileMenu;
    private ShareDialog shareDialog;
    private String reportPageId = "";
    private String reportModule = "";
    /**
     * When true, the row shows the private badge instead of pay binding, and next-play reports go
     * through the sampled call with 10 as its argument.
     */
    private boolean fromAnchor;

    public ProfileShowViewModel(@NonNull RadioBaseFragment fragment, boolean fromAnchor)
    {
        super(fragment);
        this.fromAnchor = fromAnchor;
    }

    public void setReportPageId(String reportPageId) {
        this.reportPageId = reportPageId;
    }

    public void setReportModule(String reportModule) {
        this.reportModule = reportModule;
    }

    public void bindProfile(boolean showAlbumName, @NonNull ShowInfo showInfo, PlaySource controller)
    {
        // After the base bind, a missing show returns early and the remaining fields keep their
        // earlier values.
        super.bindShow(showInfo, controller);
        if (!RadioUtil.hasShow(showInfo)) {
            return;
        }

        // The fixed tag is written into the Show object itself, so any other holder of the same
        // ShowInfo sees it.
        if (TextUtils.isEmpty(showInfo.show.sourceInfo)) {
            showInfo.show.sourceInfo = "adpos=20011";
        }

        this.playCountDesc.set(TextUtils.isEmpty(this.playCountText) ? null : RadioUtil.getFormattedString(R.string.prefix_play_count, new Object[]{this.playCountText}));
        this.durationDesc.set(TextUtils.isEmpty(this.durationText) ? null : RadioUtil.getFormattedString(R.string.prefix_duration, new Object[]{this.durationText}));

        Show show = showInfo.show;
        Album album = showInfo.album;
        // The album name wins when it is requested and non-empty; otherwise a positive createTime
        // gives the upload time, and with neither, both labels are set to empty.
        if ((showAlbumName) && (album != null) && (!TextUtils.isEmpty(album.name))) {
            String name = album.name;
            this.albumName.set(name);
            this.createTimeDesc.set(RadioUtil.getFormattedString(R.string.mine_fragment_album_description, new Object[]{name}));
        }
        else if (show.createTime > 0) {
            String uploadTime = RadioUtil.formatUploadTime(show.createTime);
            this.albumName.set(!TextUtils.isEmpty(uploadTime) ? RadioUtil.getFormattedString(R.string.prefix_update, new Object[]{uploadTime}) : null);
            this.createTimeDesc.set(RadioUtil.getFormattedString(R.string.show_create_time_desc, new Object[]{uploadTime}));
        } else {
            this.albumName.set("");
            this.createTimeDesc.set("");
        }

        // The short play count label is formatted even when playCountText is null.
        this.playCountDescShort.set(RadioUtil.getFormattedString(R.string.show_play_num_desc, new Object[]{this.playCountText}));
        this.durationDescShort.set(RadioUtil.getFormattedString(R.string.show_duration_desc, new Object[]{TimeFormatUtils.formatDurationText(show.duration)}));

        this.operationVisible.set(true);
        this.nextPlayEnabled.set(true);
        if (!this.fromAnchor) {
            bindProgram(showInfo);
        } else if (show.authorityType == 1)
            showPrivate(true);
        else {
            showPrivate(false);
        }

        // A new pay logic is created on each bind, holding onPlay as its play callback.
        this.profileMenu = new ShowClickPayLogic((AppBaseActivity)this.fragment.getActivity(), this::onPlay);
    }

    @Override
    public void onResume()
    {
        if (this.profileMenu != null)
            this.profileMenu.onPlayClick(this.showInfo, RadioUtil.getShowSourceInfo(this.showInfo), this.payStatus.get());
    }

    @Override
    public void onPause()
    {
        if (this.profileMenu != null)
            this.profileMenu.purchaseShow(this.showInfo, RadioUtil.getShowSourceInfo(this.showInfo), this.payStatus.get());
    }

    @Override
    protected void onPlay(ShowInfo showInfo)
    {
        if (RadioUtil.noCopyrightForPlay(showInfo)) {
            ToastUtils.showInfoTip(getContext(), R.string.warning_no_copyright_for_play);
            return;
        }

        String anchorId = getAnchorId(showInfo);
        if (!TextUtils.isEmpty(anchorId)) {
            AudioPlayManager.getInstance().launchAnchor(new ProgramShow(showInfo), anchorId);
        } else
            Logger3.error("ProfileShowViewModel", "performPlayProgram: anchorId=null");
    }

    private String getAnchorId(ShowInfo showInfo)
    {
        if ((showInfo != null) && (showInfo.show != null) && (showInfo.show.owner != null)) return showInfo.show.owner.uid;

        return null;
    }

    @Override
    @SingleClick
    public void onMoreClick() {
        super.onMoreClick();
        if (!RadioUtil.hasShow(this.showInfo)) {
            return;
        }

        if (RadioUtil.noCopyrightForShare(this.showInfo)) {
            ToastUtils.showInfoTip(getContext(), R.string.warning_no_copyright_for_share);

            return;
        }

        playProgram(this.showInfo);

        AnchorProfileFragment.ReportHelper.reportExposureEvent();

        Bundle bundle = UgcProfileUtils.buildOperationBundle(this.showInfo, 19);
        if (bundle != null) {
            if (this.shareDialog == null) {
                this.shareDialog = new ShareDialog(this.fragment.getActivity());
                this.shareDialog.bindLifecycle(this.fragment, this.shareDialog);
            }
            this.shareDialog.showWithBundle(bundle);
        }
    }

    private void playProgram(ShowInfo showInfo) {
        AudioPlayManager.getInstance().setPendingShow(new ProgramShow(showInfo));
    }

    @Override
    public void onNextPlayIconClick() {
        // The report is sent on every click, before the base method checks whether next-play is
        // enabled.
        DoReportV2Record report = ReportRecordFactory.buildRecord(this.reportPageId, this.reportModule);
        if (this.fromAnchor)
            BizReportManager.getInstance().reportV2Sampled(report, 10);
        else {
            BizReportManager.getInstance().reportV2(report);
        }

        super.onNextPlayIconClick();
    }
}
