/*
 * Provides a bar button that toggles mute on the audio controller taken from the room helper, then
 * updates its icon and shows a tip.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.AVContextManager;

public class MicMuteButtonPresenter extends BarButtonVM implements View.OnClickListener
{
    public MicMuteButtonPresenter(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        // The muted icon is set at creation, before any controller state has been read.
        updateMuteIcon(true);
        setClickListener(this);
    }

    public void updateMuteIcon(boolean mute)
    {
        setIcon(RadioUtil.getDrawable2(mute ? R.drawable.ic_mute : R.drawable.ic_unmute));
    }

    @Override
    public void onClick(View v)
    {
        AudioController controller = AVContextManager.getInstance().getRoomHelper().peekFakeVideoSource();
        // With no controller, a click changes nothing and shows no tip.
        if(controller != null)
        {
            // The new state is the inverse of the current one, so each click flips it, for example
            // from unmuted to muted.
            boolean isMute = !controller.isMuted();
            controller.setMuted(isMute);
            // icon and tip follow the state before the toggle
            updateMuteIcon(!isMute);
            BannerTips.showTip(getContext2(), 0, isMute ? R.string.av_live_mic_mute : R.string.av_live_mic_unmute, 1000);
        }
    }
}
