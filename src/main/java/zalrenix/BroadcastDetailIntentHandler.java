/*
 * Opens the broadcast detail fragment, copying the "rid" extra as the broadcast id and the "si"
 * extra as source info into its argument bundle.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.broadcast.broadcastdetail.ui.BroadcastDetailFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class BroadcastDetailIntentHandler implements RadioIntentHandler.ActionDelegate
{
    @Override
    public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
    {
        Bundle arguments = new Bundle();
        arguments.putString("KEY_BROADCAST_ID", intent.getStringExtra("rid"));
        // The source info is read straight from the "si" extra rather than through
        // RadioIntentHandler.getSourceInfo, which the other handlers here use.
        arguments.putString("KEY_SOURCEINFO", intent.getStringExtra("si"));
        activity.startFragment(BroadcastDetailFragment.class, arguments);
    }
}
