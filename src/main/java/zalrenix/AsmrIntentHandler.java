/*
 * Starts the ASMR background radio container activity hosting the sound fragment, forwarding the
 * "packid" extra under "pack_id_key".
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.asmr.ui.AsmrBackgroundRadioMainActivity;
import com.tencent.radio.asmr.ui.AsmrSoundBackgroundRadioMainFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class AsmrIntentHandler implements RadioIntentHandler.ActionDelegate
{
    @Override
    public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
    {
        String packID = intent.getStringExtra("packid");
        Logger3.debug("AsmrActionDispatcher", "start  AsmrSoundBackgroundRadioMainFragment, packID=" + packID);
        Intent gotoAsmr = new Intent(activity, AsmrBackgroundRadioMainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of the activity in the task has the
        // activities above it finished and is reused, so no second copy is stacked. setFlags
        // replaces any flags already set on this new intent.
        gotoAsmr.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // packID is null when the extra is missing and is forwarded as is.
        gotoAsmr.putExtra("pack_id_key", packID);
        gotoAsmr.putExtra(AppContainerActivity.INTENT_FRAGMENT, AsmrSoundBackgroundRadioMainFragment.class.getName());
        activity.startActivity(gotoAsmr);
    }
}
