/*
 * Starts the Beacon SDK with the app version and a numeric channel ID, and passes user ID and
 * QIMEI calls straight through to UserAction.
 */
package zalrenix;

import android.app.Application;

import com.tencent.beacon.event.UserAction;
import com.tencent.beacon.event.open.BeaconConfig;
import com.tencent.beacon.event.open.BeaconReport;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class BeaconHelper
{
    @SuppressFBWarnings
    public static void initBeacon(Application context)
    {
        BeaconConfig config = BeaconConfig.builder().build();
        BeaconReport b = BeaconReport.getInstance();

        b.setAppVersion(AppConfig.getInstance().getApp().getVersion());

        // The channel string's hash is made non-negative and sent as decimal text. Math.abs leaves
        // Integer.MIN_VALUE negative, so that one hash would keep its minus sign.
        int channel = Math.abs(AppConfig.getInstance().getQua().getChannel().hashCode());
        Logger3.info("RadioBeaconHelper", "numericChannel=" + channel);
        b.setChannelID(String.valueOf(channel));

        b.start(context, "YOUR_BEACON_APP_KEY", config);

    }

    public static void setUserId(String userId)
    {
        UserAction.setUserID(userId);
    }

    public static String getQimei()
    {
        return UserAction.getQIMEI();
    }
}
