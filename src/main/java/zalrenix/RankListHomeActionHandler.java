/*
 * Opens the rank list home page, handing it the incoming intent's whole extras bundle as fragment
 * arguments, with no filtering or renaming.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.ranklist.ui.RankListHomeFragment;

public class RankListHomeActionHandler implements RadioIntentHandler.ActionDelegate
{

    public RankListHomeActionHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        appbaseactivity.startFragment(RankListHomeFragment.class, intent.getExtras());
    }
}
