/*
 * Opens the recording page for a script, passing the sid and act extras on as the script and
 * activity ids with record type 2, behind a login check.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.ugc.record.ui.RecordFragment;

public class RecordScriptActionHandler implements RadioIntentHandler.ActionDelegate
{

    public RecordScriptActionHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        // Both extras are read before intent is reassigned to the hosting intent, after which the
        // incoming intent can no longer be reached.
        String scriptId = intent.getStringExtra("sid");
        String activityId = intent.getStringExtra("act");
        intent = RadioIntents.getRadioFragmentIntent(appbaseactivity, RecordFragment.class);
        // If no hosting intent can be built, this throws an AssertionError instead of returning
        // quietly.
        if (intent == null)
        {
            throw new AssertionError((new StringBuilder()).append("cannot found bounded activity for ").append(RecordFragment.class).toString());
        } else
        {
            intent.putExtra("KEY_RECORD_SCRIPT_ID", scriptId);
            intent.putExtra("KEY_RECORD_TYPE", 2);
            intent.putExtra("KEY_ACTIVITY_ID", activityId);
            RadioUtil.startActivityWithLoginCheck(appbaseactivity, intent);
            return;
        }
    }
}
