package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.videolive.ui.AVLiveChatFragment;

/**
 * The anchor's operate bar. The video chat layouts bind it under this name; the bar itself is
 * AvLiveBottomBarVM, which the chat fragment reads back from the live controller.
 */
public class AnchorOperatePanel extends AvLiveBottomBarVM
{
    public AnchorOperatePanel(@NonNull AVLiveChatFragment fragment)
    {
        super(fragment);
    }
}
