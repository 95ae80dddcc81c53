/*
 * View model for one fans-list row that shows a user's avatar, nickname, friend mark and follow
 * toggle. Nothing happens until bindUser stores a user, because handleResult, setFollowed,
 * onFollowClick and the follow event handler all read that user. A follow tap either calls
 * FollowService.follow at once or, for a user who is already followed, asks for confirmation
 * before unfollowing. The service reports back through handleResult, and follow changes from
 * elsewhere arrive through handleFollowAnchor. Both paths go through setFollowed, which keeps the
 * observable flag and the user's own isFollowed byte in step.
 */
package zalrenix;

import EVBEBEX.User;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class FansStyleViewModel extends StyleSingerVerticalViewModel {

    protected User user;

    public FansStyleViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    /**
     * A null user is ignored, so any previously bound user and its observable values stay in
     * place.
     */
    public void bindUser(User user) {
        if (user == null) {
            return;
        }

        this.user = user;

        // 设置头像的url
        this.picture.set(RadioUtil.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));

        // 设置昵称
        this.title.set(user.nickname);

        // 初始化关注的点击状态
        isFollowed.set(this.user.isFollowed == 1);
        followVisibility.set(View.VISIBLE);

        // 如果是好友，则显示QQ标志
        boolean isFriend = this.user.isFriend == 1;
        this.isLoading.set(isFriend);
        if (isFriend) {
            leftText.set(RadioUtil.getString3(R.string.mine_fans_qq_mark));
        } else {
            leftText.set("");
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {
        Context context = this.fragment.getActivity();

        // 额外数据
        String userId = result.getString("KEY_FOLLOW_ANCHOR_ID");
        // 1.检查请求命令和anchorID是否匹配
        if (result.getId() != 3002 || this.user == null || !TextUtils.equals(this.user.uid, userId)) {
            // Drops results whose id is not 3002, results that arrive before a user is bound, and
            // results that carry another user's uid, so a row never applies a follow result meant
            // for a different user.
            return;
        }

        // 2.检查请求结果
        if (!result.getSucceed()) {
            Logger3.error("BaseFansStyleViewModel", "onFollow() failed, errorCode=" + result.getResultCode()
                      + " errorMsg=" + result.getResultMsg());
            BannerTips.showWarningTip(context, result.getResultMsg());
        } else {
            // When the result has no KEY_IS_TICKED entry, the current flag is kept, so that
            // success only shows the matching tip.
            boolean isTicked = result.getBoolean("KEY_IS_TICKED", this.isFollowed.get());
            setFollowed(isTicked);

            int tipResId = isTicked ?
                               R.string.profile_follow_succeed : R.string.profile_follow_cancel_success;
            BannerTips.showTip(context, 0,
                    context.getResources().getString(tipResId), 1000);
        }
    }

    @Override
    protected void setFollowed(boolean isTicked) {
        this.isFollowed.set(isTicked);
        // The bound user's byte is updated as well, so rebinding the same User object later
        // restores the new state. A user must already be bound; both callers check for this.
        this.user.isFollowed = (byte) (isTicked ? 1 : 0);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onFollowClick(View view) {
        if (this.user == null) {
            Logger3.debug("BaseFansStyleViewModel", "onClickFollow() button is null");
            return;
        }

        Context context = RadioContext.getInstance().getAppContext();
        // When the network is unavailable, a tap only shows a tip and never reaches the service.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            BannerTips.showInfoTip(this.fragment.getActivity(), RadioUtil.getString3(R.string.common_network_unavailable));
            return;
        }

        // The action is the opposite of the current flag: a user who is not followed is followed
        // at once, and a followed user gets a confirmation first. Nothing is sent if FollowService
        // cannot be obtained.
        boolean followAction = !isFollowed.get();
        FollowService service = RadioContext.getInstance().getService(FollowService.class);
        if (service != null){
            if (followAction) {
                service.follow(this.fragment.getActivity(), null, user.uid, this, user.sourceInfo);
            } else {
                showUnfollowDialog(service);
            }
        }
    }

    /**
     * 显示取消关注对话框
     */
    private void showUnfollowDialog(final FollowService service) {
        RadioAlertDialog dialog = new RadioAlertDialog(this.fragment.getContext());
        dialog.setCustomMessage(R.string.mine_unfollow_ensure);
        dialog.setNegativeButton(R.string.cancel, null);
        // The unfollow request is sent only when OK is pressed; the cancel button has no listener.
        dialog.setPositiveButton(R.string.ok, v ->
            service.unfollow(this.fragment.getActivity(), null, user.uid, this, user.sourceInfo));
        dialog.show();
    }

    @Override
    @Subscribe(a = EventMode.MAIN)
    public void handleFollowAnchor(RadioEventModels.AlbumHolder.NameFlag nameFlag) {
        if (this.user != null) {
            boolean isFollowed = nameFlag.enabled;
            // Only an event whose name equals this row's uid changes the flag; events for other
            // users are ignored.
            if (TextUtils.equals(nameFlag.name, this.user.uid)) {
                setFollowed(isFollowed);
            }
        }
    }
}
