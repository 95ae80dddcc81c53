/*
 * Forwards a scheme request to the send-log screen, copying three string extras into a bundle
 * under new keys and starting that screen in a new task.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class BatchInfoActionHandler implements RadioIntentHandler.ActionDelegate
{

    public BatchInfoActionHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        // The extras are read into the bundle first because intent is then reassigned to the
        // send-log intent, after which the incoming extras can no longer be reached.
        Bundle bundle = new Bundle();
        bundle.putString("starttime", intent.getStringExtra("starttime"));
        bundle.putString("attachinfo", intent.getStringExtra("attach_info"));
        bundle.putString("batchid", intent.getStringExtra("batchid"));
        intent = RadioIntents.getSendLogIntent(appbaseactivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        appbaseactivity.startActivity(intent);
    }
}
