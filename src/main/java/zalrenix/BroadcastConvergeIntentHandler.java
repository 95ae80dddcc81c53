/*
 * Ignores the incoming intent entirely and opens the broadcast converge fragment inside the
 * current activity with no arguments.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.broadcast.category.ui.RadioBroadcastConvergeFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class BroadcastConvergeIntentHandler implements RadioIntentHandler.ActionDelegate
{
    @Override
    public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
    {
        activity.startFragment(RadioBroadcastConvergeFragment.class, null);
    }
}
