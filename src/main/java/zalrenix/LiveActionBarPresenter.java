/*
 * Holds the bottom bar's gift and share buttons, each built with a localized label and an icon.
 * Both buttons forward their clicks to the single clickListener inherited from the base class,
 * which must tell them apart by the clicked view. Visibility and enabled state apply to the whole
 * bar.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class LiveActionBarPresenter extends BottomBarBaseVM {
    private BarButtonVM giftButton;
    private BarButtonVM shareButton;

    public LiveActionBarPresenter(@NonNull RadioBaseFragment fragment) {
        super(fragment);

        giftButton = new BarButtonVM(fragment);
        giftButton.setText(ResourceUtils.getString3(R.string.av_live_button_gift))
                .setIcon(ResourceUtils.getDrawable2(R.drawable.radio_live_send_gift_btn))
                .setClickListener((view) -> {
                    // clickListener is read at click time, so a listener set after construction
                    // still receives clicks, and an unset one is skipped.
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                });

        shareButton = new BarButtonVM(fragment);
        shareButton.setText(ResourceUtils.getString3(R.string.share))
                .setIcon(ResourceUtils.getDrawable2(R.drawable.btn_share_black))
                .setClickListener((view) -> {
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                });
    }

    /**
     * Returns the inherited observable field that setVisibility writes to.
     */
    @Override
    public ObservableInt getVisibility() {
        return visibility;
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility.set(visibility);
    }

    public BarButtonVM getGiftButton()
    {
        return giftButton;
    }

    public BarButtonVM getShareButton()
    {
        return shareButton;
    }

    /**
     * Enables or disables both buttons together.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        giftButton.setEnabled(enabled);
        shareButton.setEnabled(enabled);
    }
}
