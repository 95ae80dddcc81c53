/*
 * Ignores the incoming intent and opens the gift apply fragment in the current activity with no
 * arguments.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.pay.ui.GiftApplyFragment;

public class GiftApplyIntentHandler implements RadioIntentHandler.ActionDelegate
{
    @Override
    public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
    {
        activity.startFragment(GiftApplyFragment.class, null);
    }
}
