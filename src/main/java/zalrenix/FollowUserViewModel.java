/*
 * Backs one data-bound user row: bindData copies avatar, nickname, followed state and description
 * from an AnchorInfo2 into observable fields that the layout reads through the getters. Tapping
 * the row opens a user card built on demand, while onFollowClick sends a follow request through
 * FollowService, and handleResult turns a result with id 3002 into a success tip or a failure
 * toast. The readOnly flag pins the followed flag to true and disables both setFollowed and the
 * row click.
 */
package zalrenix;

import EVBEBEX.User;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class FollowUserViewModel extends ChildPanelVM {
    private ObservableField<String> avatarUrl = new ObservableField<>();
    private DrawableTransformation presenter = new CircleTransformation();

    private ObservableField<String> nickname = new ObservableField<>();
    private ObservableField<String> description = new ObservableField<>();
    /**
     * Starts as true, so an unbound or read-only row shows the followed state.
     */
    private ObservableBoolean followed = new ObservableBoolean(true);

    private AnchorInfo2 model;
    private String userId;
    private String sourceInfo;
    private String source;

    private UserCardVM followHelper;
    private View.OnClickListener externalClickListener;
    private boolean readOnly;

    public FollowUserViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void bindData(AnchorInfo2 infoModel) {
        if (infoModel != null) {
            model = infoModel;
            User user = infoModel.getUser();
            if (user != null) {
                avatarUrl.set(RadioUtil.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
                nickname.set(user.nickname);
                userId = user.uid;
                sourceInfo = user.sourceInfo;
                // Routed through setFollowed, so once setReadOnly(true) has run, the user's
                // isFollowed value is ignored.
                setFollowed(user.isFollowed != 0);
            }
            description.set(infoModel.getName());
        }
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        if (this.readOnly) {
            followed.set(true);
        }
    }

    public void setFollowed(boolean followed) {
        if (!readOnly) {
            this.followed.set(followed);
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.externalClickListener = listener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Read-only rows ignore taps entirely, including the external listener. The user card
            // is created once and reused, but rebound on every tap so it reflects the current
            // model and source.
            if (!readOnly) {
                if (model != null) {
                    if (followHelper == null) {
                        followHelper = new UserCardVM(fragment);
                    }
                    followHelper.bind(model.getUser(), !readOnly);
                    followHelper.setSource(source);
                    followHelper.show();
                }
                if (externalClickListener != null) {
                    externalClickListener.onClick(view);
                }
            }
        }
    };

    public void onFollowClick(View view) {
        requestFollow();
    }

    /**
     * Offline, only a tip is shown and no request is made. userId and sourceInfo are filled by
     * bindData, so they are null if it never ran with a user.
     */
    private void requestFollow() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            BannerTips.showInfoTip(getContext(), RadioUtil.getString3(R.string.common_network_unavailable));
            return;
        }
        FollowService service = RadioContext.getInstance().getService(
                FollowService.class);
        if (service != null) {
            service.follow(getContext(), null, userId, this, sourceInfo);
        }
    }

    @Override
    public void handleResult(@NonNull BizResult result) {
        int id = result.getId();
        switch (id) {
            case 3002:
                // When the result lacks KEY_IS_TICKED, the current followed flag decides whether
                // the success tip says followed or unfollowed; the flag itself is not changed
                // here.
                boolean isTicked = result.getBoolean("KEY_IS_TICKED", followed.get());
                if (result.getSucceed()) {
                    BannerTips.showTip(getContext(), 0,
                            RadioUtil.getString3(isTicked ? R.string.profile_follow_succeed : R.string
                                    .profile_follow_cancel_success),
                            1000);
                } else {
                    // The failure text embeds the server's result message and is shown with the
                    // application context.
                    ToastUtils.showToast(AppContext.getInstance().getApplication(),
                            RadioUtil.getFormattedString(R.string.av_live_follow_fail, result.getResultMsg()));
                }
                break;
        }
    }

    public DrawableTransformation getPresenter() {
        return presenter;
    }

    public ObservableField<String> getAvatarUrl() {
        return avatarUrl;
    }

    public ObservableField<String> getNickname() {
        return nickname;
    }

    public ObservableField<String> getDescription() {
        return description;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public ObservableBoolean getFollowed() {
        return followed;
    }
}
