/*
 * Asks the free-flow manager to recheck the free-flow state when a scheme triggers it, logging the
 * trigger first; the incoming intent's content is not read.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class FreeFlowActionHandler implements RadioIntentHandler.ActionDelegate
{

    public FreeFlowActionHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        Logger3.info("FreeFlowManager", "updating FreeFlow state triggered by scheme...");
        FreeFlowManager.getInstance().checkFreeFlow(true);
    }
}
