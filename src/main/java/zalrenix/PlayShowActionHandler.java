/*
 * Plays the show named by the showid extra. It chooses between launching the player at a marked
 * time, playing without opening the player, or launching the player normally. Whenever the player
 * is launched, a charge check for the chargeuid extra is scheduled one second later on the main
 * thread.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.marktime.MarkTimeTag;
import com.tencent.radio.playback.ui.controller.IPlayController;

public class PlayShowActionHandler
    implements RadioIntentHandler.ActionDelegate
{

    /**
     * This value of the notjumpplayer extra selects playback without opening the player;
     * TextUtils.equals is null-tolerant, so a missing extra never matches.
     */
    private static String NOT_JUMP_PLAYER_VALUE = "1";

    public PlayShowActionHandler()
    {
    }

    /**
     * Reads the mt extra as a whole-number time and returns null when it is absent, empty or not
     * an integer. For example, "90" gives a tag at 90, while "1.5" is logged at debug level and
     * gives null.
     */
    private MarkTimeTag parseMarkTimeTag(String showId, @NonNull Intent intent)
    {
        String markTime = intent.getStringExtra("mt");
        if (!TextUtils.isEmpty(markTime))
        {
            try
            {
                int time = Integer.parseInt(markTime);
                return new MarkTimeTag(showId, time);
            }
            catch (NumberFormatException e)
            {
                Logger3.debug("RadioIntentHandler", (new StringBuilder()).append("parse markTimeTag error ").append(e.toString()).toString());
            }
        }
        return null;
    }

    private void runChargeCheckDelayed(final Context context, final String chargeUid)
    {
        MainThreadUtils.postDelayedToMain(new Runnable()
        {
            @Override
            public void run()
            {
                ChargeUidFromH5Helper.handleChargeUid(context, chargeUid);
            }
        }, 1000L);
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        String showId = intent.getStringExtra("showid");
        String notJumpPlayer = intent.getStringExtra("notjumpplayer");
        MarkTimeTag markTimeTag = parseMarkTimeTag(showId, intent);
        String sourceInfo = RadioIntentHandler.getSourceInfo(intent);
        String chargeUid = intent.getStringExtra("chargeuid");
        // A valid mark time takes priority over notjumpplayer, so mt=30 with notjumpplayer=1 still
        // opens the player at that time.
        if (markTimeTag != null)
        {
            AudioPlayManager.getInstance().launchShow(showId, sourceInfo, markTimeTag);
            runChargeCheckDelayed(appbaseactivity, chargeUid);
        } else
        if (TextUtils.equals(NOT_JUMP_PLAYER_VALUE, notJumpPlayer))
        {
            AudioPlayManager.getInstance().playShowWithoutLaunch(showId, sourceInfo, IPlayController.PlaySource.SCHEME);
        } else
        {
            AudioPlayManager.getInstance().launchShow(showId, sourceInfo, (MarkTimeTag)null);
            runChargeCheckDelayed(appbaseactivity, chargeUid);
        }
        Logger3.debug("RadioIntentHandler", (new StringBuilder()).append("start PlayerFragment, showID=").append(showId).toString());
    }

}
