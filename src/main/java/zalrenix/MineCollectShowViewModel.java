/*
 * View model for one collected show in the user's collection list. bindShowInfo fills the base row
 * fields and sets colours. It also stores the show id list, the offline flag and a new pay logic,
 * which the play, more, resume and pause paths read. Binding a ShowInfo without a show clears all
 * three. Playing launches an intelligent play list over the stored ids, starting at this show. The
 * more menu builds a share bundle whose operations depend on the show's control bits. An offline
 * item takes the skinT3 title colour, skips the share dialog, and on resume registers an uncollect
 * dialog instead of going through the pay logic.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.intelli.ShowListID;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.share.BizOutShare;

import java.util.ArrayList;
import java.util.List;

public class MineCollectShowViewModel extends BaseShowViewModel {

    /**
     * Created at the end of each successful bind, with onPlay as its play callback. It is null
     * before that and after a bind without a show; onResume and onPause check for this.
     */
    private ShowClickPayLogic payLogic;
    private boolean collectedOffline = false;
    /**
     * Created lazily on the first more click and reused for later clicks.
     */
    private ShareDialog shareDialog;
    /**
     * Ids of the whole collected list. onPlay needs it to be non-empty, and the more menu uses it
     * to set the pending list.
     */
    private ArrayList<String> showIdList;
    public final ObservableBoolean showDivider = new ObservableBoolean(true);
    public final ObservableBoolean collectMode = new ObservableBoolean(false);

    public MineCollectShowViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    /**
     * The row left the window: it stops listening to the player and the download manager until
     * it is bound again.
     */
    public void onDetached() {
        unregisterListeners();
    }

    public void bindShowInfo(@NonNull ShowInfo showInfo, CurrentProgramHolder holder, ArrayList<String> showIdList,
                             boolean collectedOffline) {
        // The base bind runs even when show is null. The early return then clears
        // collectedOffline, showIdList and payLogic.
        super.bindShow(showInfo, holder);
        if (showInfo.show == null) {
            Logger3.debug("MineCollectShowViewModel", "show is null");
            this.collectedOffline = false;
            this.showIdList = null;
            this.payLogic = null;
            return;
        }

        this.collectedOffline = collectedOffline;
        this.showIdList = showIdList;

        String group = null;
        if (showInfo.album != null && showInfo.album.owner != null) {
            group = showInfo.album.owner.nickname;
        }
        // The duration text comes from the base bind. When it is empty, the play count fields are
        // set to null; otherwise it is wrapped with the prefix_duration format.
        String playCountDescStr = TextUtils.isEmpty(this.durationText) ? null : RadioUtil.getFormattedString(R.string.prefix_duration, this.durationText);

        // The owner's nickname goes into both duration description fields and the formatted
        // duration into both play count fields, so the long and short layouts show the same text.
        this.durationDesc.set(group);
        this.durationDescShort.set(group);
        this.playCountDesc.set(playCountDescStr);
        this.playCountDescShort.set(playCountDescStr);

        // Only offline items change the title colour, while the comment and share colours are set
        // on every successful bind.
        if (collectedOffline) {
            this.titleColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT3));
        }
        this.commentColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT3));
        this.shareColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT3));

        bindProgram(showInfo);
        // Recreated on each bind with the fragment's current activity.
        this.payLogic = new ShowClickPayLogic((AppBaseActivity) this.fragment.getActivity(), this::onPlay);
    }

    @Override
    protected void onPlay(ShowInfo showInfo) {
        if (RadioUtil.isCollectionEmpty(showIdList)) {
            Logger3.error("MineCollectShowViewModel", "can not performPlayProgram for mShowIdList is empty");
            return;
        }

        if (showInfo == null || showInfo.show == null) {
            Logger3.error("MineCollectShowViewModel", "can not play for showInfo or show is null");
            return;
        }

        if (RadioUtil.hasControlBit2(showInfo)) {
            BannerTips.showInfoTip(getContext2(), R.string.warning_no_copyright_for_play);
            return;
        }

        // The list carries the show's own sourceInfo, and the clicked show is passed as the start
        // item.
        ShowListID showListID = new ShowListID();
        showListID.setShowIDList(showIdList);
        showListID.setSourceInfo(showInfo.show.sourceInfo);
        AudioPlayManager.getInstance().launchIntelliList(showListID, new ProgramShow(showInfo), true);
    }

    @Override
    @SingleClick
    public void onMoreClick() {
        // The base handling runs first, even when the early returns below skip the share dialog.
        super.onMoreClick();
        if (this.showInfo == null || this.showInfo.show == null) {
            return;
        }

        // Control bit 4 blocks sharing with a tip; offline items stop silently after the base
        // handling.
        if (RadioUtil.hasControlBit4(this.showInfo)) {
            BannerTips.showInfoTip(getContext2(), R.string.warning_no_copyright_for_share);
            return;
        }

        if (this.collectedOffline) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("key_out_share",
                new BizOutShare(this.showInfo.show.share, 1, RadioUtil.getShowId(this.showInfo), RadioUtil.getShowSourceInfo(this.showInfo)));
        bundle.putByteArray("key_extra_show_info", WupCodec.encode(this.showInfo));
        // Operation codes are added conditionally: 12 and 28 only without control bit 2, 4 only
        // without control bit 1, and 5, 11 and 21 in every case that reaches here. For example, a
        // show with only bit 1 set gets [12, 5, 11, 28, 21].
        List<Integer> operationList = new ArrayList<>();
        if (!RadioUtil.hasControlBit2(this.showInfo)) {
            operationList.add(12);
        }
        if (!RadioUtil.hasControlBit1(this.showInfo)) {
            operationList.add(4);
        }
        operationList.add(5);
        operationList.add(11);
        if (!RadioUtil.hasControlBit2(this.showInfo)) {
            // 设置待播列表
            if (this.showIdList != null) {
                // This runs as soon as the menu opens, before any operation is chosen; a null id
                // list skips it.
                playShowFromList(this.showInfo, this.showIdList);
            }
            bundle.putByteArray("key_extra_show_info", WupCodec.encode(this.showInfo));
            operationList.add(28);
        }
        operationList.add(21);
        bundle.putIntArray("key_operation_type", ArrayUtils.toIntArray(operationList));

        if (this.shareDialog == null) {
            this.shareDialog = new ShareDialog(this.fragment.getActivity());
            this.shareDialog.attach(this.fragment, this.shareDialog);
        }
        this.shareDialog.show(bundle);
    }

    private void playShowFromList(ShowInfo targetInfo, ArrayList<String> showIDList) {
        if (RadioUtil.hasShow(targetInfo)) {
            ShowListID showListID = new ShowListID();
            showListID.setShowIDList(showIDList);
            // Source info is read from the row's bound show, not from targetInfo; the caller in
            // onMoreClick passes this.showInfo, so both are the same object.
            showListID.setSourceInfo(RadioUtil.getShowSourceInfo(this.showInfo));

            AudioPlayManager.getInstance().setPendingList(new ProgramShow(targetInfo), showListID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing once the fragment is gone; otherwise it reports event 342/2 with the show
        // id and source info.
        if (this.fragment == null || !this.fragment.isAlive()) {
            return;
        }

        RadioReportUtils.report("342", "2", RadioUtil.getShowId(this.showInfo), RadioUtil.getShowSourceInfo(this.showInfo));

        // For an offline item, the uncollect dialog is registered with the activity. Otherwise the
        // current pay status is handed to the pay logic, if a bind created one.
        if (this.collectedOffline) {
            DialogUtils2.registerDialog(UncollectDialogs.createUncollectShowDialog(this.fragment.getActivity(), showInfo), this.fragment.getActivity());
            Logger3.debug("MineCollectShowViewModel", "collected album is offline");
        } else if (this.payLogic == null) {
            Logger3.warn("MineCollectShowViewModel", "mClickPayLogic is null");
        } else {
            this.payLogic.onPlayClick(this.showInfo, RadioUtil.getShowSourceInfo(this.showInfo), payStatus.get());
        }
    }

    @Override
    public void onPause() {
        // Passes the show, its source info and the pay status to the pay logic's purchase path;
        // this is skipped until a successful bind.
        if (this.payLogic != null) {
            this.payLogic.purchaseShow(this.showInfo, RadioUtil.getShowSourceInfo(this.showInfo), payStatus.get());
        }
    }

    @Override
    public void onNextPlayIconClick() {
        super.onNextPlayIconClick();
        // Reports only when a show is bound, with 2 as the position value.
        if (RadioUtil.hasShow(showInfo)) {
            RadioReportUtils.reportWithPos("342", "2", "2", RadioUtil.getShowId(showInfo), RadioUtil.getShowSourceInfo(showInfo));
        }
    }
}
