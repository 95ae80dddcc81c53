/*
 * Binds a SingerVerticalStyle into observable fields for a vertical singer card with a follow
 * toggle. bindStyle fills the picture, title and description fields and finds the type-3 button
 * that backs following; onClick runs the style's action. onFollowClick asks FollowService to
 * follow or unfollow, and isFollowed changes only when handleResult or a follow event from the
 * EventBus reports the new state, through setFollowed, which also writes it back into the button's
 * iStatus.
 */
package zalrenix;

import EVBEBEX.Button;
import EVBEBEX.SingerVerticalStyle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class StyleSingerVerticalViewModel extends BaseViewModel implements View.OnClickListener {

    protected SingerVerticalStyle style;
    private Button followButton;

    public final ObservableField<String> picture = new ObservableField<>();  //图片地址
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Drawable> placeholder = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<String> subDesc = new ObservableField<>();

    public final ObservableBoolean isFollowed = new ObservableBoolean();
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableInt followVisibility = new ObservableInt(View.GONE);

    public final DrawableTransformation pictureCorner = new CircleTransformation();
    /**
     * smallSize is static, so it is already set when this instance field is initialised despite
     * being declared below.
     */
    public final ObservableInt pictureWidth = new ObservableInt(smallSize);
    public final ObservableInt textWidth = new ObservableInt();
    public final ObservableInt textMarginTop = new ObservableInt();
    public final ObservableInt textMarginBottom = new ObservableInt();
    public final ObservableField<String> leftText = new ObservableField<>(" ");
    public final ObservableField<String> middleText = new ObservableField<>(" ");
    public final ObservableField<String> rightText = new ObservableField<>(" ");

    public static final int smallSize = DisplayUtils.dpToPx(70);
    public static final int largeSize = DisplayUtils.dpToPx(94);
    public static final int minSize = DisplayUtils.dpToPx(55);
    private StyleReporter clickHandler;

    public StyleSingerVerticalViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);

        // Registers with the EventBus so handleFollowAnchor receives follow events.
        EventBus.getInstance().registerWeak(this);
        clickHandler = new EmptyStyleReporter();
    }

    public void bindStyle(SingerVerticalStyle data) {

        if (data == null) {
            Logger3.warn("StyleSingerVerticalViewModel", "data is error");
            return;
        }
        style = data;

        // 图片
        picture.set(ResourceUtils.getPictureUrlByType(style.stPicture, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));

        // 标题
        title.set(style.stTitleData != null ? style.stTitleData.strText : null);
        // The placeholder is a tinted icon for the title's type, or null when there is no title
        // data.
        placeholder.set(style.stTitleData != null ? CommonViewUtils.getTintedTypeIcon(getContext2(), style.stTitleData.iType) : null);

        desc.set(style.strDesc);

        // rightText carries an accessibility description for the lower-left tag's type and stays a
        // single space when the tag is absent.
        rightText.set(style.stDescLowerLeftData != null ? CommonViewUtils.getAccessibilityDescription(style.stDescLowerLeftData.iType) : " ");
        subDesc.set(style.stDescLowerLeftData != null ? style.stDescLowerLeftData.strText : null);

        //关注按钮
        followButton = CommonViewUtils.findButtonByType(data.vecButton, 3);
        // Without that button the follow control is hidden and the rest of this method is skipped;
        // the fields above are already bound.
        if (followButton == null) {
            followVisibility.set(View.GONE);
            return;
        }
        followVisibility.set(View.VISIBLE);
        // Any non-zero iStatus counts as followed; setFollowed writes back 1 or 0.
        isFollowed.set(followButton.iStatus != 0);
    }

    @Override
    public void onClick(View v) {

        if (style == null) {
            Logger3.warn("StyleSingerVerticalViewModel", "data is error");
            return;
        }

        if (style.stAction == null || !fragment.isAlive()) {
            return;
        }

        AppRuntime.getInstance().getFileManager().handleAction(fragment.getActivity(), style.stAction);
        clickHandler.appendClickParam();
        Logger3.debug("StyleSingerVerticalViewModel", "onClick");
    }

    public void onFollowClick(View btn) {
        if (null == followButton) {
            Logger3.debug("StyleSingerVerticalViewModel", "onClickFollow() button is null");
            return;
        }

        // Offline taps only show a toast and do not call the service.
        if (!NetworkUtils2.isNetworkAvailable(AppRuntime.getInstance().getAppContext())) {
            ToastUtils.showInfoTip(fragment.getActivity(), ResourceUtils.getString3(R.string.common_network_unavailable));
            return;
        }
        // The request is the opposite of the displayed state; isFollowed itself is not changed
        // here.
        boolean isTicked = !isFollowed.get();
        FollowService follow = AppRuntime.getInstance().getService(FollowService.class);
        // If FollowService is unavailable the tap does nothing.
        if (follow != null) {
            if (isTicked) {
                follow.follow(fragment.getActivity(), null, followButton.strItemId, this, followButton.strSourceInfo);
            } else {

                follow.unfollow(fragment.getActivity(), null, followButton.strItemId, this, followButton.strSourceInfo);
            }
        }
    }

    @Subscribe(mode = EventMode.MAIN)
    public void handleFollowAnchor(RadioEventModels.AlbumHolder.NameFlag event) {
        // Events arrive on the main thread and apply only when their name equals this card's
        // button item id, so events for other singers are ignored.
        if (followButton != null) {
            boolean followed = event.enabled;
            if (TextUtils.equals(event.name, followButton.strItemId)) {
                setFollowed(followed);
            }
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {

        final Context activity = fragment.getActivity();
        String anchorID = result.getString("KEY_FOLLOW_ANCHOR_ID");

        // Only result id 3002 for this card's anchor is handled, so results for other anchors are
        // skipped.
        if (result.getId() == 3002 && followButton != null && TextUtils.equals(followButton.strItemId, anchorID)) {
            if (!result.getSucceed()) {
                Logger3.error("StyleSingerVerticalViewModel", "onFollow() failed, errorCode=" +
                        result.getResultCode() + " errorMsg=" + result.getResultMsg());
                ToastUtils.showWarningTip(activity, result.getResultMsg());
            } else {
                // When the result lacks KEY_IS_TICKED the current state is kept; the toast then
                // says follow succeeded or cancelled to match it.
                boolean flag = result.getBoolean("KEY_IS_TICKED", isFollowed.get());
                setFollowed(flag);
                ToastUtils.showTip(activity, 0, activity.getResources().getString(flag ? R.string.profile_follow_succeed : R.string.profile_follow_cancel_success), 1000);
            }
        }
    }

    protected void setFollowed(boolean isFollowed) {
        this.isFollowed.set(isFollowed);
        if (null != followButton) {
            followButton.iStatus = isFollowed ? 1 : 0;
        }
    }

    public void setClickHandler(StyleReporter clickhandler) {
        this.clickHandler = clickhandler;
    }
}
