/*
 * Drives a live-room card. bindData fills the picture, title and the two text/icon pairs under the
 * picture, then picks the appointment button from the style's buttons. onAppointmentClick either
 * opens login or asks AvLiveRequester to reserve or cancel, passing this view model to receive the
 * reply. onBizResult and onDoAppointmentUpdate both go through updateAppointmentState. That method
 * writes the new status into the shared appointmentButton and republishes it, with iStatus 1
 * meaning appointed. Appointment flags posted on the event bus reach this card only when their
 * text equals the button's item id.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Button;
import EVBEBEX.LivingRoomStyle;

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

public class LivingRoomViewModel extends FragmentViewModel
{
    public final ObservableField<String> picture = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> leftText = new ObservableField<>();
    public final ObservableField<String> rightText = new ObservableField<>();
    public final ObservableField<Drawable> leftIcon = new ObservableField<>();
    public final ObservableField<Drawable> rightIcon = new ObservableField<>();
    public final ObservableBoolean appointmentVisible = new ObservableBoolean();
    public final ObservableBoolean appointed = new ObservableBoolean();

    public final ObservableInt visibility = new ObservableInt(View.VISIBLE);
    public final ObservableField<DrawableTransformation> pictureCorner = new ObservableField<>();

    private Button appointmentButton;
    private LivingRoomStyle style;

    protected StyleReporter clickCallback = new EmptyStyleReporter();

    public LivingRoomViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        pictureCorner.set(new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)));
        // Registers the @Subscribe method onDoAppointmentUpdate so it receives flag events on the
        // main thread.
        EventBus.getInstance().registerWeak(this);
    }

    public void setClickCallback(StyleReporter callback)
    {
        clickCallback = callback;
    }

    public StyleReporter getClickCallback()
    {
        return clickCallback;
    }

    public void bindData(LivingRoomStyle style)
    {
        if (style == null)
        {
            Logger3.warn("StyleLivingRoomViewModel", "data is null");
            // Only the card visibility changes here; the stored style and fields from an earlier
            // bind stay, so onClick can still act on the old style.
            visibility.set(View.INVISIBLE);
            return;
        }
        this.style = style;
        visibility.set(View.VISIBLE);
        picture.set(RadioUtil.getPictureUrlByType(style.stPicture, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW));
        title.set(style.strTitle);

        // Each side is optional: with no side data the text is null and the icon is built for type
        // 0.
        leftText.set(style.stButtomOfPictureLeftData != null ? style.stButtomOfPictureLeftData.strText : null);
        leftIcon.set(CommonViewUtils.getTintedTypeIcon(getContext2(),
                style.stButtomOfPictureLeftData != null ? style.stButtomOfPictureLeftData.iType : 0));
        rightText.set(style.stButtomOfPictureRightData != null ? style.stButtomOfPictureRightData.strText : null);
        rightIcon.set(CommonViewUtils.getTintedTypeIcon(getContext2(),
                style.stButtomOfPictureRightData != null ? style.stButtomOfPictureRightData.iType : 0));

        //预约直播间
        appointmentButton = null;

        // With no buttons the appointment view is hidden; appointed keeps its old value but is not
        // shown.
        if (style.vecButton == null || style.vecButton.isEmpty())
        {
            appointmentVisible.set(false);
            return;
        }

        // The first button with iType 2 is used. If buttons exist but none matches,
        // the appointment button is hidden.
        for (Button button : style.vecButton)
        {
            if (button.iType == 2)
            {
                appointmentButton = button;
                break;
            }
        }
        if (appointmentButton != null)
        {
            appointmentVisible.set(true);
            // Any iStatus other than 1, such as 0, shows the not-appointed state.
            appointed.set(appointmentButton.iStatus == 1);
        }
        else
        {
            appointmentVisible.set(false);
        }
    }

    public void onClick(View view)
    {
        if (style == null)
        {
            // Reached only before any non-null style is bound.
            Logger3.warn("StyleLivingRoomViewModel", "data is error");
            return;
        }

        Action action = style.stAction;
        if (action == null || !fragment.isActive())
        {
            return;
        }

        RadioContext.getInstance().getFileManager().handleAction(fragment.getActivity(), action);
        clickCallback.appendClickParam();
        Logger3.debug("StyleLivingRoomViewModel", "onClick");
    }

    //预约直播间
    public void onAppointmentClick(View view)
    {
        // When logged out only the login screen opens; no reserve or cancel request is sent for
        // this tap.
        if (!RadioContext.getInstance().getAccountContext().isLogin())
        {
            Intent intent = AppIntents.createAuthIntent(fragment.getActivity());
            intent.putExtra("key_show_without_check_login", true);
            fragment.startActivity(intent);
        }
        else
        {
            if (appointmentButton != null)
            {
                AvLiveRequester liveRoomService = RadioContext.getInstance()
                        .getService(AvLiveRequester.class);

                if (liveRoomService != null)
                {
                    // The current appointed flag picks the request, making the button a toggle:
                    // false sends a reserve, true sends a cancel.
                    if (!appointed.get())
                    {
                        liveRoomService.reserveLiveRoom(appointmentButton.strItemId, this);
                    }
                    else
                    {
                        liveRoomService.cancelLiveRoomReserve(appointmentButton.strItemId, this);
                    }
                    // Reports the button click only when a request was actually sent, that is,
                    // when both the button and the service exist.
                    clickCallback.reportButtonClick(appointmentButton);
                }
            }
        }
    }

    @Override
    public void onBizResult(BizResult result)
    {
        // Every other result id is ignored by this card.
        if (result.getId() == 33013)
        {
            if (result.getSucceed())
            {
                // The flag tells whether the finished operation was a reserve (true) or a cancel.
                // A missing key reads as false and is handled as a cancel. For example, true leads
                // to iStatus 1 and the appoint-success tip.
                boolean isDoReserve = result.getBoolean("key_is_do_reserve", false);
                updateAppointmentState(isDoReserve, true);
                Logger3.debug("StyleLivingRoomViewModel", "doAppointment() success " + isDoReserve);
            }
            else
            {
                // On failure the server message is shown and the appointment state is left as it
                // was.
                BannerTips.showWarningTip(AppContext.getInstance().getApplication(), result.getResultMsg());
                Logger3.error("StyleLivingRoomViewModel", "doAppointment() fail:" + result.getResultMsg());
            }

        }
    }

    /**
     * result is the new appointed state. onBizResult passes showToast true and the event path
     * passes false, so a tip appears only for the reply to this card's own request.
     */
    private void updateAppointmentState(boolean result, boolean showToast)
    {
        if (showToast)
        {
            if (result)
            {
                BannerTips.broadcastTip(0, R.string.av_live_appoint_success,
                        1000, null, null);
            }
            else
            {
                BannerTips.broadcastTip(0, R.string.av_live_cancel_appoint_success,
                        1000, null, null);
            }
        }
        if (appointmentButton != null)
        {
            // The button object comes from the bound style's vecButton, so the new status stays in
            // the style and is read again if the same style is rebound.
            appointmentButton.iStatus = result ? 1 : 0;
            refreshAppointmentState();
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void onDoAppointmentUpdate(RadioEventModels.StringFlagHolder.Flag updateResult)
    {
        // Matches on item id; TextUtils.equals also treats two nulls as equal.
        // updateResult.enabled carries the new appointed state.
        if(appointmentButton != null && TextUtils.equals(updateResult.text, appointmentButton.strItemId))
        {
            updateAppointmentState(updateResult.enabled, false);
        }
    }

    /**
     * Called only after appointmentButton was checked non-null, so in practice it sets the visible
     * branch from the button's status.
     */
    private void refreshAppointmentState()
    {
        if (appointmentButton == null)
        {
            appointmentVisible.set(false);
        }
        else
        {
            appointmentVisible.set(true);
            appointed.set(appointmentButton.iStatus == 1);
        }
    }


}
