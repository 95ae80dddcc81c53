/*
 * Sends a gift either to a show at a playback second or to an anchor target, then updates local
 * state at once rather than waiting for the server. initData or initDataFromPlayer must run first:
 * they fill showId, albumId and relativeTime and, unless silent, subscribe to player, command and
 * quota events, which release removes. For show gifts a local comment is built from the gift's
 * word template and broadcast, so it appears before the server answers. The panel closes when VIP
 * status is lost, when a program with a different id starts playing, or when the local follow-up
 * gets a null gift.
 */
package zalrenix;

import EVBEBEX.Gift;
import EVBEBEX.PayParam;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.program.IProgram;

public class GiftSendVM extends BaseSendGiftViewModel implements GiftQuotaManager.QuotaListener, CommandDispatcher.CommandListener, PlayerListener {
    private GiftSendListener listener;
    /**
     * Copied into sendEnabledFlag after every non-null send; stays false until setCanSendFree is
     * called.
     */
    private boolean canSendFree = false;
    /**
     * Passed unchanged to sendGiftForAnchor; show gifts ignore it.
     */
    private boolean flag;
    /**
     * Playback second in whole seconds that a show gift and its local comment are attached to; set
     * by initData or initDataFromPlayer through getRelativeTime3.
     */
    private int relativeTime;
    /**
     * Blocks re-entry into doSendGift: set before the service call and cleared only in
     * onGiftSent(BizResult).
     */
    private boolean sending = false;
    private String showId;
    private String albumId;
    private String targetId;
    private String targetName;


    /**
     * This is the service's result callback, because doSendGift passes this instance as the
     * listener; clearing sending here lets the next send through.
     */
    @Override
    protected void onGiftSent(BizResult result) {
        super.onGiftSent(result);
        sending = false;
    }

    /**
     * Fills the show ids from showInfo; a null showInfo only logs and leaves earlier ids in place.
     * silence true skips listener registration, so no panel-closing events reach this instance.
     */
    public void initData(ShowInfo showInfo, boolean silence) {
        if (showInfo != null){
            this.showId =RadioUtil.getShowId(showInfo);
            this.albumId = RadioUtil.getAlbumOrShowId(showInfo);
            // The duration is scaled to milliseconds because getRelativeTime3 divides by 1000: 300
            // becomes 300000 and maps back to 300 seconds when this show is not the one playing.
            long curLength = RadioUtil.hasShow(showInfo)?showInfo.show.duration*1000L:0L;
            this.relativeTime = getRelativeTime3(this.showId, curLength);
            Logger3.info("BaseSendGiftVM", "initData mID = "+ this.showId+" mAlbumID "+ this.albumId);
        } else {
            Logger3.error("BaseSendGiftVM", "initData showInfo is null ");
        }

        if (!silence) {
            registerListeners();
        }

    }

    /**
     * Same as initData, but the ids and duration come from the program the player currently holds.
     */
    public void initDataFromPlayer(boolean silence) {
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        if (program != null) {
            this.showId = program.getID();
            this.albumId = program.getContainerID();
            long duration = program.getDuration();
            this.relativeTime = getRelativeTime3(this.showId, duration);
            Logger3.info("BaseSendGiftVM", "initData mID = "+ this.showId+" mAlbumID "+ this.albumId);
        } else {
            Logger3.error("BaseSendGiftVM", "initData showInfo is null ");
        }
        if (!silence) {
            registerListeners();
        }

    }

    public void setTargetId(String id) {
        this.targetId = id;
    }

    public void setTargetName(String name) {
        this.targetName = name;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public GiftSendVM(RadioBaseFragment fragment, int type) {
        super(fragment, type);
    }

    @Override
    public void onVipChanged(boolean isVip) {
        super.onVipChanged(isVip);
        if (!isVip) {
            closeSendPanel();
        }
    }

    @Override
    protected void doSendGift(Gift selectedGift, int num, int type, PayParam payParam) {
        String fakeDanmuShowID;

        // A send already in flight drops this call without any feedback.
        if (sending) {
            return;
        }
        // When the gift list reports its current item as checked, only a tip is shown and nothing
        // is sent.
        if (this.giftList.isCurrentChecked()) {
            BannerTips.showInfoTip(getContext2(), R.string.gift_gift_no_free_quantity_tip);
        } else {
            this.sending = true;
            GiftService service = getPresenter();
            if (service != null) {
                ShowComment showComment;
                // giftType 0 sends to the show at relativeTime and adds a local comment; giftType
                // 1 sends to targetId and targetName; any other value sends nothing but still runs
                // the local follow-up below.
                if (this.giftType == 0) {
                    service.sendGiftForShow(null, this.showId, selectedGift, num, this.relativeTime, payParam, type, this);
                    // The comment is built after the request is issued and is broadcast only if
                    // this show is still the playing program.
                    showComment = buildFakeComment(selectedGift, num);
                    fakeDanmuShowID = this.showId;
                    addFakeDanmu3(showComment, fakeDanmuShowID);
                } else if (1 == this.giftType) {
                    service.sendGiftForAnchor(null, this.targetId, this.targetName, this.flag, selectedGift, num, payParam, type, this);
                }
            }
            // Runs right after the request is issued, without waiting for its result, so quota
            // marks and the listener call happen even if the server later rejects the gift.
            onGiftSent(selectedGift, num);
        }
    }

    /**
     * Local bookkeeping after a send. A free gift (price 0) is marked in GiftQuotaManager and the
     * list is given the current playback second: position 125400 ms becomes 125.
     */
    private void onGiftSent(Gift gift, int num) {
        if (gift == null) {
            closeSendPanel();
            return;
        }

        this.sendEnabledFlag.set(this.canSendFree);
        if (gift.price == 0) {
            GiftQuotaManager.getInstance().setMark(gift.giftID);
            if (this.giftList != null) {
                this.giftList.notifyPositionListeners((int) (PlayControllerImpl.getInstance().getCurrentPosition() / 1000));
            }
        }
        if (this.listener != null) {
            this.listener.onGiftSent(gift, num, this.giftType);
        }
    }

    @Override
    public void release() {
        super.release();
        unregisterListeners();
    }

    private void closeSendPanel() {
        this.fragment.closeFragment();
    }

    /**
     * Each registration has a matching removal in unregisterListeners, which release performs.
     */
    private void registerListeners() {
        PlayControllerImpl.getInstance().addPlayerListener(this);
        CommandDispatcher.getInstance().registerListener(this, false);
        GiftQuotaManager.getInstance().addListener(this);
    }

    private void unregisterListeners() {
        PlayControllerImpl.getInstance().removePlayerListener(this);
        CommandDispatcher.getInstance().registerListenerDefault(this);
        GiftQuotaManager.getInstance().removeListener(this);
    }

    @Override
    public void onPlayStarted() {
    }

    @Override
    public void onPlayPaused() {
    }

    @Override
    public void onPlayStopped() {
    }

    @Override
    public void onShowFreeChanged(boolean isShowFree) {
    }

    @Override
    public void onProgressChanged(int paiuSecond, int timeSecond) {
    }

    @Override
    public void onPlaySpeedChanged(float playSpeed) {
    }

    /**
     * A null program is ignored; any other program whose id differs from showId closes the panel,
     * since the panel's ids belong to the earlier show.
     */
    @Override
    public void onProgramChanged(IProgram program) {
        if (program != null && !TextUtils.equals(program.getID(), this.showId)) {
            closeSendPanel();
        }
    }

    @Override
    public void onPlayError(MediaPlayerErrorCode errcode) {
    }

    @Override
    public void onPlayStateChanged(int state) {
    }

    @Override
    public void onDispatchCommand(int commandID, Bundle bundle) {
    }

    /**
     * Forwards the quota count to the gift list through the same position notification used after
     * free gifts.
     */
    @Override
    public void onSecondChanged(int quotaCount) {
        if (this.giftList != null) {
            this.giftList.notifyPositionListeners(quotaCount);
        }
    }

    /**
     * Returns seconds. If showID is not the playing program, curLength / 1000 is used and
     * truncated. Otherwise play states 2 and 4 use the saved position and every other state the
     * live one, both rounded: 12600 ms gives 13, 12400 ms gives 12.
     */
    private int getRelativeTime3(String showID, long curLength) {
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        int relativeTime;
        int playState;
        String playID = null;
        if (program != null) {
            playID = program.getID();
        }
        if (!TextUtils.equals(playID, showID)) {
            relativeTime = (int) (curLength / 1000L);
        } else {
            playState = PlayControllerImpl.getInstance().getPlayState(showID);
            if (playState == 2 || playState == 4) {
                Logger3.info("BaseSendGiftVM", "getRelativeTime() current show is not playing, use saved progress ");
                relativeTime = Math.round(((float) PlayControllerImpl.getInstance().getSavedPosition(showID)) / 1000.0f);
            } else {
                Logger3.info("BaseSendGiftVM", "getRelativeTime() current show is playing, use its position");
                relativeTime = Math.round(((float) PlayControllerImpl.getInstance().getCurrentPosition()) / 1000.0f);
            }

        }
        return relativeTime;
    }

    /**
     * A null comment, no playing program, or a different playing program only logs; otherwise the
     * comment and show id go out as extras of a local broadcast.
     */
    private void addFakeDanmu3(ShowComment showComment, String showID) {
        if (showComment == null) {
            Logger3.warn("BaseSendGiftVM", "addFakeDanmu() failed, showComment is null");
        } else {
            IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
            if (program == null || !TextUtils.equals(showID, program.getID())) {
                Logger3.info("BaseSendGiftVM", "addFakeDanmu() failed, showID is different");
                return;
            }
            Logger3.info("BaseSendGiftVM", "addFakeDanmu()");
            Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.Danmu_add_fake_danmu");
            intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.Danmu_extra_comment_show_id", showID);
            intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.Danmu_extra_comment_data", showComment);
            AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
        }
    }

    /**
     * Returns null for a null gift or when the current user has no uid; in the second case a tip
     * is posted to the main thread after 500 ms and the host activity is finished.
     */
    private ShowComment buildFakeComment(Gift gift, int num) {
        User mUser;
        ShowComment showComment = null;
        if (gift != null) {
            mUser = RadioContext.getInstance().getAccountManager().getCurrentUser();
            if (!RadioAccountManager.hasUid(mUser)) {
                Logger3.warn("BaseSendGiftVM", "user or uid is null");
                MainThreadUtils.postDelayedToMain(() -> BannerTips.showInfoTip(AppContext.getInstance().getApplication(), R.string.boot_param_invalid), 500L);
                this.fragment.getActivity().finish();
            } else {
                showComment = new ShowComment();
                showComment.owner = mUser;
                showComment.commentID = "";
                // createTime is in epoch seconds; relativeTime places the comment at the same
                // playback second as the gift.
                showComment.createTime = (int) (System.currentTimeMillis() / 1000);
                showComment.relativeTime = this.relativeTime;
                showComment.gift = gift;
                showComment.giftNum = num;
                showComment.text = buildCommentText(showComment, num);
            }
        }
        return showComment;
    }

    /**
     * Fills the gift's words template: {nick}, {name} and {num} are replaced, a null nickname or
     * name becomes empty, then any other {...} token is removed. With Amy, Rose and 3, "{nick}
     * sent {num} {name}{x}" gives "Amy sent 3 Rose". Returns null when words is empty or owner is
     * null.
     */
    private String buildCommentText(ShowComment showComment, int num) {
        String commentContent = null;
        if (showComment != null && showComment.gift != null && !TextUtils.isEmpty(showComment.gift.words) && showComment.owner != null) {
            commentContent = showComment.gift.words.replace("{nick}", (showComment.owner.nickname != null ? showComment.owner.nickname : "")).replace("{name}", (showComment.gift.name != null ? showComment.gift.name : "")).replace("{num}", String.valueOf(num)).replaceAll("\\{[^}]*\\}", "");
        }
        return commentContent;
    }

    public void setGiftSendListener(GiftSendListener listener2) {
        this.listener = listener2;
    }

    public void setCanSendFree(boolean canSend) {
        this.canSendFree = canSend;
    }

    /**
     * Called after every local send with a non-null gift, carrying its count and giftType.
     */
    public interface GiftSendListener {
        void onGiftSent(Gift gift, int num, int giftType);
    }
}
