/*
 * Opens a user profile screen for the id in the "anchorid" extra. The source info and an optional
 * numeric type from "t" are copied onto a new User before it goes to UserProfileActivity.
 */
package zalrenix;

import EVBEBEX.User;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.profile.ui.UserProfileActivity;

public class AnchorProfileIntentHandler implements RadioIntentHandler.ActionDelegate
{
    @Override
    public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
    {
        User user = new User();
        user.uid = intent.getStringExtra("anchorid");
        user.sourceInfo = RadioIntentHandler.getSourceInfo(intent);
        String typeStr = intent.getStringExtra("t");
        if (!TextUtils.isEmpty(typeStr))
        {
            try
            {
                // For example, "12" gives 12. A non-numeric "t" is only logged, and specialType
                // keeps whatever value the User constructor set.
                user.specialType = Integer.parseInt(typeStr);
            }
            catch (NumberFormatException e)
            {
                Logger3.error("RadioIntentHandler", "openAnchorInfo(), e=", e);
            }
        }

        Logger3.debug("RadioIntentHandler","start UserProfileFragment, userID=" + user.uid);
        UserProfileActivity.startProfileFragment(activity, user, false);
    }
}
