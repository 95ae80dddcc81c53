/*
 * Turns a scheme request into a show-toggle event on the event bus, carrying the channelid extra,
 * and opens no screen itself.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class ChannelActionHandler
    implements RadioIntentHandler.ActionDelegate
{

    public ChannelActionHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        EventBus.getInstance().postNormal(new RadioEventModels.ShowToggleHolder.ShowToggle(intent.getStringExtra("channelid")));
    }
}
