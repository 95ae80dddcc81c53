/*
 * Opens the follow-feed page through a fragment-hosting intent, marking it as launched from a
 * scheme and routing the start through a login check.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.mine.ui.MineFollowFeedPageFragment;

public class MineFollowFeedActionHandler implements RadioIntentHandler.ActionDelegate
{

    public MineFollowFeedActionHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        intent = RadioIntents.getRadioFragmentIntent(appbaseactivity, MineFollowFeedPageFragment.class);
        // When no hosting intent can be built, the request is dropped with a warning and nothing
        // is started.
        if (intent != null)
        {
            intent.putExtra("KEY_PAGE_SOURCE_FROM_SCHEME", true);
            RadioUtil.startActivityWithLoginCheck(appbaseactivity, intent);
            return;
        } else
        {
            Logger3.warn("RecentActivityActionDispatcher", "intent is null");
            return;
        }
    }
}
