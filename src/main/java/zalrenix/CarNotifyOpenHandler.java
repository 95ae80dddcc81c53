/*
 * Opens the main screen with no transition, tagging it with a car-open marker and passing on the
 * caller's bindAction extra.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class CarNotifyOpenHandler implements RadioIntentHandler.ActionDelegate
{

    public CarNotifyOpenHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        Intent mainIntent = RadioIntents.getMainIntent(appbaseactivity);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mainIntent.putExtra("carNotifyOpen", "carOpen");
        mainIntent.putExtra("bindAction", intent.getStringExtra("bindAction"));
        appbaseactivity.startActivity(mainIntent);
        // The no-animation flag only affects the launch, so this call with zeros also removes the
        // switch transition.
        appbaseactivity.overridePendingTransition(0, 0);
    }
}
