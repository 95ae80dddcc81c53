package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.videolive.ui.AVLiveChatFragment;

/**
 * Bottom bar with chat, gift and share buttons, all forwarding to the shared click listener.
 */
public class AvLiveSimpleBarVM extends BottomBarBaseVM
{
    private BarButtonVM chatButton, giftButton, shareButton;

    public AvLiveSimpleBarVM(@NonNull AVLiveChatFragment fragment)
    {
        super(fragment);

        // All three buttons call the same clickListener, which must tell them apart by the clicked
        // view. Nothing happens until setClickListener is called.
        chatButton = new BarButtonVM(fragment);
        chatButton.setText(RadioUtil.getString3(R.string.av_live_button_chat))
                .setIcon(RadioUtil.getDrawable2(R.drawable.btn_chat_black))
                .setClickListener(v ->
                {
                    if (clickListener != null)
                    {
                        clickListener.onClick(v);
                    }
                });

        giftButton = new BarButtonVM(fragment);
        giftButton.setText(RadioUtil.getString3(R.string.av_live_button_gift))
                .setIcon(RadioUtil.getDrawable2(R.drawable.radio_live_send_gift_btn))
                .setClickListener(v ->
                {
                    if (clickListener != null)
                    {
                        clickListener.onClick(v);
                    }
                });

        shareButton = new BarButtonVM(fragment);
        shareButton.setText(RadioUtil.getString3(R.string.share))
                .setIcon(RadioUtil.getDrawable2(R.drawable.btn_share_black))
                .setClickListener(v ->
                {
                    if (clickListener != null)
                    {
                        clickListener.onClick(v);
                    }
                });
    }

    @Override
    public ObservableInt getVisibility()
    {
        return visibility;
    }

    @Override
    public void setVisibility(int visibility)
    {
        // Updates only this bar's observable. The buttons' own visibility is untouched.
        this.visibility.set(visibility);
    }

    public BarButtonVM getGiftButton()
    {
        return giftButton;
    }

    public BarButtonVM getChatButton()
    {
        return chatButton;
    }

    public BarButtonVM getShareButton()
    {
        return shareButton;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // Enables or disables the three buttons only. The bar itself keeps its state.
        chatButton.setEnabled(enabled);
        giftButton.setEnabled(enabled);
        shareButton.setEnabled(enabled);
    }
}
