/*
 * Shows a popup of camera controls placed over a tapped view. create inflates the button layout
 * once and binds it to this model. The first show builds the PopupWindow and measures the content,
 * so each show can center it over the tapped view. Before each show, updateState reloads the
 * observable flags from the room's current LiveCameraController, which the click handlers also use
 * before reporting an event and dismissing.
 */
package zalrenix;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.AVContextManager;

public class CameraPopupViewModel extends FragmentViewModel {
    @Deprecated
    private final ObservableField<String> brief = new ObservableField<>();
    private final ObservableBoolean flashOn = new ObservableBoolean();
    private final ObservableBoolean mirrorEnabled = new ObservableBoolean();
    private final ObservableBoolean frontCamera = new ObservableBoolean();
    /**
     * Holds the popup's content view (the inflated buttons layout), not the view passed to show.
     */
    private final View anchor;
    /**
     * Reused buffer for the tapped view's window coordinates.
     */
    private final int[] location = new int[2];

    private PopupWindow popup;
    private String tag;
    private PopupWindow.OnDismissListener dismissListener;

    /**
     * Private so instances come only from create, which also binds the layout to this model.
     */
    private CameraPopupViewModel(@NonNull RadioBaseFragment fragment, @NonNull View anchor) {
        super(fragment);
        this.anchor = anchor;
    }

    public static CameraPopupViewModel create(@NonNull RadioBaseFragment fragment) {
        ActionButtonsBinding2 binding = (ActionButtonsBinding2) DataBindingUtil
                .inflate(LayoutInflater.from(fragment.getContext()),
                        R.layout.radio_video_chat_camera_popup, null, false);
        CameraPopupViewModel popup = new CameraPopupViewModel(fragment,
                binding.buttonsLayout);
        binding.setModel(popup);
        return popup;
    }


    public void show(View anchor)
    {
        if (popup == null)
        {
            createPopup();
            // Measured once, when the popup is first built, so the measured size is ready for
            // placing it.
            this.anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        // The dismiss listener is applied again on every show, so a listener set before the popup
        // existed still takes effect.
        popup.setOnDismissListener(dismissListener);
        anchor.getLocationInWindow(location);
        // Centers the content over the tapped view and lines its bottom up with that view's bottom
        // minus its bottom padding. With a view at (100, 1000), size 80×120, bottom padding 20 and
        // content 200×300, x = 40 and y = 800, so the bottom lands at 1100.
        int x = location[0] + (anchor.getWidth() - this.anchor.getMeasuredWidth()) / 2;
        int y = location[1] - (this.anchor.getMeasuredHeight() - (anchor
                .getHeight() - anchor.getPaddingBottom()));
        updateState();
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    private void updateState() {
        LiveCameraController controller = AVContextManager.getInstance().getRoomHelper()
                .peekController();
        // With no controller the front camera is assumed.
        boolean backCamera = controller != null && controller
                .getCameraType() == AVContextManager.CameraId.BACK;

        this.brief.set(RadioUtil.getString3(backCamera ? R.string.av_live_back_camera_brief
                : R.string.av_live_front_camera_brief));
        this.frontCamera.set(!backCamera);

        if (controller != null)
        {
            // flashOn comes from the controller's effect state and mirrorEnabled from its torch
            // state; both are false when there is no controller.
            this.flashOn.set(controller.isEffectPending() || controller.hasEffectFilter());
            this.mirrorEnabled.set(controller.isTorchOn());
        }
        else {
            this.flashOn.set(false);
            this.mirrorEnabled.set(false);
        }
    }

    public void setDismissListener(@Nullable PopupWindow.OnDismissListener listener)
    {
        this.dismissListener = listener;
        // The listener is only stored until the popup exists; after that it is applied at once.
        if (popup != null) {
            popup.setOnDismissListener(listener);
        }
    }

    private void createPopup()
    {
        PopupWindow popup = new PopupWindow(getContext2());
        popup.setContentView(anchor);

        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        // A transparent background drawable is set on the focusable window.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setAnimationStyle(R.style.DropDownQuick);

        this.popup = popup;
    }

    public ObservableBoolean getFlashOn() {
        return flashOn;
    }

    public ObservableBoolean getMirrorEnabled() {
        return mirrorEnabled;
    }

    public ObservableBoolean getFrontCamera() {
        return frontCamera;
    }

    /**
     * The click handlers rely on show having run, since the popup is only created there.
     */
    public void onBeautifyClick(View view)
    {
        RadioContext.getInstance().getAppContext().sendBroadcast(new Intent(
                "com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_open_beautify_filter_panel"));
        LiveReportHelper.reportEventWithParam("65", "1", LiveRoomManager.getInstance().getLiveParam());
        popup.dismiss();
    }

    public void onMirrorClick(View view)
    {
        // Only acts while the front camera is active; otherwise nothing happens and the popup
        // stays open.
        if (frontCamera.get()) {
            LiveCameraController controller = AVContextManager.getInstance().getRoomHelper()
                    .peekController();
            if (controller != null) {
                // Toggles the controller's torch and reads the result back into mirrorEnabled.
                controller.toggleTorch();
                mirrorEnabled.set(controller.isTorchOn());
            }
            LiveReportHelper.reportEventWithParam("65", "3",
                    LiveRoomManager.getInstance().getLiveParam());

            popup.dismiss();
        }
    }

    public void onTorchClick(View view)
    {
        LiveCameraController controller = AVContextManager.getInstance().getRoomHelper()
                .peekController();
        if (controller != null) {
            // Switches camera when a controller exists; the report and dismiss happen either way.
            controller.switchCamera();
        }
        LiveReportHelper.reportEventWithParam("65", "2", LiveRoomManager.getInstance().getLiveParam());

        popup.dismiss();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void onDismissClick(@Nullable View view)
    {
        popup.dismiss();
    }
}
