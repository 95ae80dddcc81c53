/*
 * Opens the recording page for a request coming from another app, passing the t extra as the
 * source app and the uin extra as a number, with record type 2.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.ugc.record.ui.RecordFragment;

public class ThirdAppRecordHandler implements RadioIntentHandler.ActionDelegate
{

    public ThirdAppRecordHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        String fromApp = intent.getStringExtra("t");
        long qqUin;
        // A missing or non-numeric uin, such as "12a", is logged and replaced by -1, so the page
        // always receives a long value.
        try
        {
            qqUin = Long.parseLong(intent.getStringExtra("uin"));
        }
        catch (NumberFormatException e)
        {
            Logger3.error("RadioIntentHandler", "openUgcRecordFromThirdApp() qquin convert error, e=", e);
            qqUin = -1L;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_RECORD_TYPE", 2);
        bundle.putString("KEY_JUMP_FROM_WHICH_APP", fromApp);
        bundle.putLong("KEY_JUMP_INFO_QQUIN", qqUin);
        appbaseactivity.startFragment(RecordFragment.class, bundle);
    }
}
