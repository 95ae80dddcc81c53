/*
 * Creates a default notification channel once on Android 8.0 and newer. The work runs through
 * TaskRunner, and ChannelFlags records whether creation succeeded so later calls can skip it.
 */
package zalrenix;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class NotificationChannelHelper {
    public NotificationChannelHelper() {
    }

    @TargetApi(26)
    private boolean createChannel(Context context, String channelId, String channelName, int importance) {
        if (context == null) {
            return false;
        } else {
            // Returns false when the service is missing, so the caller does not record the channel
            // as created.
            NotificationManager manager = (NotificationManager)context.getSystemService("notification");
            if (manager == null) {
                return false;
            } else {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                manager.createNotificationChannel(channel);
                return true;
            }
        }
    }

    public void createDefaultChannel(Context context) {
        // Below API 26 there are no notification channels, so nothing is scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    // If an earlier run recorded success, the resource lookup and the system call
                    // are skipped.
                    if (!ChannelFlags.isCreated(context)) {
                        String label = context.getString(ResourceIds3.StringResources.system_default_channel);
                        String channelName;
                        // An empty localized label would give the channel a blank name, so a fixed
                        // English name is used.
                        if (TextUtils.isEmpty(label)) {
                            channelName = "System Default Channel";
                        } else {
                            channelName = label;
                        }

                        boolean created = NotificationChannelHelper.this.createChannel(context, "Heytap PUSH", channelName, NotificationManager.IMPORTANCE_DEFAULT);
                        // The result of the attempt is stored, so after a failure the next call
                        // tries again.
                        ChannelFlags.setCreated(context, created);
                    }

                }
            });
        }
    }
}
