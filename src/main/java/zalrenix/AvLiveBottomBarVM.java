/*
 * Backs the bottom bar of the live chat screen with six button models built in the constructor,
 * each with an icon, a label and its own click action. Chat, share and atmosphere clicks are
 * passed to the single listener inherited from BottomBarBaseVM. Background and camera clicks act
 * on the AV context directly and report a click event. The camera popup needs an anchor view from
 * bindCameraAnchor. It is built lazily, closed on pause and dropped when the view is destroyed.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.radio.R;
import com.tencent.radio.videolive.logic.AVContextManager;
import com.tencent.radio.videolive.ui.AVLiveChatFragment;

public class AvLiveBottomBarVM extends BottomBarBaseVM
{
    /**
     * Set through setLiveId and sent with the chat click report and as the camera popup tag; null
     * until set.
     */
    private String liveId;

    /**
     * Exposed through isChatEnabled so bound views can follow it; starts false.
     */
    private ObservableBoolean chatEnabled = new ObservableBoolean(false);
    private final BarButtonVM chatButton, shareButton, backgroundButton, atmosphereButton, cameraButton, giftButton;
    /**
     * Built on the first background click that passes the AV checks, then reused for later clicks.
     */
    private ShareImageDialog backgroundPlayer;
    private View cameraAnchorView;
    private CameraPopupViewModel cameraPopup;

    public AvLiveBottomBarVM(@NonNull AVLiveChatFragment fragment)
    {
        super(fragment);

        chatButton = new BarButtonVM(fragment)
                .setIcon(RadioUtil.getDrawable2(R.drawable.btn_chat_black))
                .setText(RadioUtil.getString3(R.string.av_live_button_chat))
                .setClickListener(v ->
                {
                    // The listener is read at click time, so setClickListener may run after
                    // construction; with none set, only the report is sent.
                    if (clickListener != null)
                    {
                        clickListener.onClick(v);
                    }
                    // The report is sent whether or not a listener handled the click.
                    LiveReportHelper.reportEventWithShow("64", "3", liveId, LiveRoomManager.getInstance().getLiveParam());
                });

        shareButton = new BarButtonVM(fragment)
                .setText(RadioUtil.getString3(R.string.share))
                .setIcon(RadioUtil.getDrawable2(R.drawable.btn_share_black))
                .setClickListener(v ->
                {
                    if (clickListener != null)
                    {
                        clickListener.onClick(v);
                    }
                });

        backgroundButton = new BarButtonVM(fragment)
                .setIcon(RadioUtil.getDrawable2(R.drawable.btn_addpin_black))
                .setText(RadioUtil.getString3(R.string.av_live_button_background))
                .setClickListener(v ->
                {
                    // 更换背景
                    if (AVContextManager.getInstance().isStarted()
                            && AVContextManager.getInstance().getRoomHelper().isFakeVideoOn())
                    {
                        // Only reached while the AV context is started and the room helper's
                        // isFakeVideoOn is true; otherwise the click only reports.
                        if (backgroundPlayer == null)
                        {
                            backgroundPlayer = new ShareImageDialog(fragment.getActivity(), 720, 1280, DisplayUtils.DP_48,
                                    true);
                        }
                        backgroundPlayer.showDialog();
                    }
                    LiveReportHelper.reportEventWithParam("64", "4", LiveRoomManager.getInstance().getLiveParam());
                });
        atmosphereButton = new BarButtonVM(fragment)
                .setIcon(RadioUtil.getDrawable2(R.drawable.btn_music_black))
                .setText(RadioUtil.getString3(R.string.av_live_button_atmosphere))
                .setClickListener(v ->
                {
                    if (clickListener != null)
                    {
                        clickListener.onClick(v);
                    }
                });
        cameraButton = new BarButtonVM(fragment)
                .setIcon(RadioUtil.getDrawable2(R.drawable.btn_camera_black))
                .setText(RadioUtil.getString3(R.string.av_live_button_camera))
                .setClickListener(v ->
                {
                    showCameraPopup();
                });

        // The gift slot is filled by a MicMuteButtonPresenter, so getGiftButton returns that
        // object.
        giftButton = new MicMuteButtonPresenter(fragment);
    }

    /**
     * Must run before a camera click while the AV context is started, because showCameraPopup
     * hides this view and shows the popup at it.
     */
    public void bindCameraAnchor(@NonNull VideoChatOperateBinding binding)
    {
        this.cameraAnchorView = binding.operateBtnThree.imageView;
    }

    private void showCameraPopup()
    {
        if (AVContextManager.getInstance().isStarted())
        {
            if (cameraPopup == null)
            {
                // The tag is set only here, so a later setLiveId does not reach a popup that
                // already exists.
                cameraPopup = CameraPopupViewModel.create(fragment);
                cameraPopup.setTag(liveId);
                cameraPopup.setDismissListener(() -> cameraAnchorView.setVisibility(View.VISIBLE));
            }
            // The anchor stays hidden while the popup is up, and the dismiss listener set above
            // makes it visible again.
            cameraAnchorView.setVisibility(View.INVISIBLE);
            cameraPopup.show(cameraAnchorView);
        }
        // The event is reported even when the AV context is not started and nothing is shown.
        LiveReportHelper.reportEventWithParam("64", "5", LiveRoomManager.getInstance().getLiveParam());
    }

    @Override
    public void onPause()
    {
        if (cameraPopup != null)
        {
            // Closes the popup through its dismiss-click handler, passing no view, when the
            // fragment pauses.
            cameraPopup.onDismissClick(null);
        }
    }

    @Override
    public void onDestroyView()
    {
        // Dropping the popup makes the next camera click build a new one for the new view.
        cameraPopup = null;
    }

    public void setChatEnabled(boolean chatEnabled)
    {
        this.chatEnabled.set(chatEnabled);
    }

    public void setLiveId(String liveId)
    {
        this.liveId = liveId;
    }

    public BarButtonVM getChatButton()
    {
        return chatButton;
    }

    public BarButtonVM getBackgroundButton()
    {
        return backgroundButton;
    }

    public BarButtonVM getAtmosphereButton()
    {
        return atmosphereButton;
    }

    public BarButtonVM getCameraButton()
    {
        return cameraButton;
    }

    public BarButtonVM getGiftButton()
    {
        return giftButton;
    }

    public BarButtonVM getShareButton()
    {
        return shareButton;
    }

    public ObservableBoolean isChatEnabled()
    {
        return chatEnabled;
    }
}
