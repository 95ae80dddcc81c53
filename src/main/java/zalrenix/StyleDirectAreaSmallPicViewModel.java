/*
 * Backs a row with a picture on the left and text on the right, which may carry a play button and
 * a reservation button for a live room. bindStyle fills the observable texts and picks both
 * buttons from the style's button list. onItemClick runs the style's action, onPrimaryClick
 * launches the player or falls back to the item click, and onAppointClick reserves or cancels.
 * Results arrive through onBizResult for id 33013 and through onDoAppointmentUpdate for bus flag
 * events. Both update appointButton.iStatus and the appointed flag.
 */
package zalrenix;

import EVBEBEX.Button;
import EVBEBEX.DirectAreaPictureLeftTextRightStyle;

import android.content.Intent;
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

public class StyleDirectAreaSmallPicViewModel extends BaseViewModel
{
    /**
     * Holds the last non-null style bound. It is null until the first successful bindStyle, which
     * onItemClick checks.
     */
    protected DirectAreaPictureLeftTextRightStyle style;
    private Button primaryButton;
    /**
     * A status of 1 on this button means reserved, and appointed mirrors it.
     */
    private Button appointButton;
    public final ObservableField<String> picture = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<String> descLower = new ObservableField<>();
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableBoolean hasPrimaryButton = new ObservableBoolean(false);
    public final ObservableBoolean hasAppointButton = new ObservableBoolean(false);
    public final ObservableBoolean appointed = new ObservableBoolean(false);

    public final ObservableInt marginStart = new ObservableInt();
    public final ObservableInt marginEnd = new ObservableInt();

    public final ObservableField<DrawableTransformation> picCorner = new ObservableField<>();
    /**
     * Defaults to EmptyStyleReporter so reporting works before setCallback is called.
     */
    protected StyleReporter callback = new EmptyStyleReporter();

    public StyleDirectAreaSmallPicViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        picCorner.set(new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.pic_corner)));
        // Registration lets onDoAppointmentUpdate receive StringFlagHolder.Flag events.
        EventBus.getInstance().registerWeak(this);
    }

    public void setCallback(StyleReporter callback)
    {
        this.callback = callback;
    }

    public void bindStyle(DirectAreaPictureLeftTextRightStyle data)
    {
        if (data == null)
        {
            // A null style only logs, and all observables and buttons keep their earlier values.
            Logger3.warn("StyleDirectAreaSmallPicVM", "data is error");
        } else
        {
            style = data;
            picture.set(RadioUtil.getPictureUrlByType(style.stPicture, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
            title.set(style.strTitle);
            desc.set(style.strDesc);
            // The lower description is optional in the data, and without it the field is cleared
            // to null.
            descLower.set(style.stDescLowerData != null ? style.stDescLowerData.strText : null);

            primaryButton = CommonViewUtils.findPlayableButton(style.vecButton);
            hasPrimaryButton.set(primaryButton != null);

            appointButton = CommonViewUtils.findPlayButton(style.vecButton);
            hasAppointButton.set(appointButton != null);
            // Without an appoint button, appointed keeps its last value while hasAppointButton
            // turns false.
            if (appointButton != null)
            {
                appointed.set(appointButton.iStatus == 1);
            }
        }
    }

    public void onItemClick(final View view)
    {
        if (style == null)
        {
            Logger3.warn("StyleDirectAreaSmallPicVM", "data is error");
        } else if (style.stAction != null && fragment.isActive())
        {
            AppRuntime.getInstance().getFileManager().handleAction(
                    fragment.getActivity(), style.stAction);
            callback.appendClickParam();
            Logger3.debug("StyleDirectAreaSmallPicVM", "onClick");
        }
    }

    public void onPrimaryClick(View view)
    {
        if (primaryButton != null)
        {
            // Falls back to the whole-row action when the style has no playable button.
            PlayButtonUtils.launchPlayer(primaryButton);
        } else
        {
            onItemClick(view);
        }
    }

    public void onAppointClick(View view)
    {
        // Users who are not logged in are sent to the auth screen with
        // key_show_without_check_login set. No reservation request or report is made for them.
        if (!AppRuntime.getInstance().getAccountContext().isLogin())
        {
            Intent intent = AppIntents.createAuthIntent(fragment.getActivity());
            intent.putExtra("key_show_without_check_login", true);
            fragment.startActivity(intent);
            return;
        }

        if (appointButton != null)
        {
            AvLiveRequester liveRoomService = (AvLiveRequester) AppRuntime.getInstance().getAccountService(AvLiveRequester.class);
            if (liveRoomService != null)
            {
                // The current appointed flag decides the direction, using the button's item id:
                // false reserves and true cancels.
                if (!appointed.get())
                {
                    liveRoomService.reserveLiveRoom(appointButton.strItemId, this);
                } else
                {
                    liveRoomService.cancelLiveRoomReserve(appointButton.strItemId, this);
                }
                // The click is reported only when the service lookup succeeded, whether or not the
                // request later succeeds.
                callback.reportButtonClick(appointButton);
            }
        }
    }

    @Override
    public void onBizResult(BizResult result)
    {
        // Only result id 33013 is handled. key_is_do_reserve tells a reservation from a
        // cancellation, which picks both the toast text and the new status.
        if (result.getId() == 33013)
        {
            if (result.getSucceed())
            {
                boolean isDoReserve = result.getBoolean("key_is_do_reserve", false);
                if (isDoReserve)
                {
                    ToastUtils.broadcastTip(0,
                            R.string.av_live_appoint_success,
                            1000, null, null);
                } else
                {
                    ToastUtils.broadcastTip(0,
                            R.string.av_live_cancel_appoint_success,
                            1000, null, null);
                }
                if (appointButton != null)
                {
                    // For example, a successful cancel sets iStatus to 0, and refreshAppointState
                    // then turns appointed false.
                    appointButton.iStatus = isDoReserve ? 1 : 0;
                    refreshAppointState();
                }
                Logger3.debug("StyleDirectAreaSmallPicVM", "doAppointment() success " + isDoReserve);
            } else
            {
                // On failure the result message is shown and logged, and appointed is left
                // unchanged.
                ToastUtils.showWarningTip(AppContext.getInstance().getApplication(), result.getResultMsg());
                Logger3.error("StyleDirectAreaSmallPicVM", "doAppointment() fail:" + result.getResultMsg());
            }
        }
    }

    private void refreshAppointState()
    {
        if (appointButton == null)
        {
            hasAppointButton.set(false);
        } else
        {
            hasAppointButton.set(true);
            appointed.set(appointButton.iStatus == 1);
        }
    }

    /**
     * Delivered in MAIN mode. A flag matches only when its text equals this button's item id, and
     * its enabled value becomes the new reserved state.
     */
    @Subscribe(a = EventMode.MAIN)
    public void onDoAppointmentUpdate(RadioEventModels.StringFlagHolder.Flag data)
    {
        if (appointButton != null && TextUtils.equals(data.text, appointButton.strItemId))
        {
            appointButton.iStatus = data.enabled ? 1 : 0;
            appointed.set(data.enabled);
        }
    }
}
