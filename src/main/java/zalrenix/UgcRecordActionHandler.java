/*
 * Starts the record activity that hosts the recording fragment, with record type 2, behind a login
 * check; the incoming intent's extras are discarded when the variable is reassigned.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.ugc.record.ui.RecordActivity;
import com.tencent.radio.ugc.record.ui.RecordFragment;

public class UgcRecordActionHandler implements RadioIntentHandler.ActionDelegate
{

    public UgcRecordActionHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        intent = new Intent(appbaseactivity, RecordActivity.class);
        intent.putExtra("KEY_RECORD_TYPE", 2);
        // The container extra names the fragment class for the record activity to host.
        intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, RecordFragment.class.getName());
        RadioUtil.startActivityWithLoginCheck(appbaseactivity, intent);
    }
}
