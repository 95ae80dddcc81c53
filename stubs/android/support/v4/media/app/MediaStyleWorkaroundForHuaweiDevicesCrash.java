// Stand-in for the legacy support-media-compat name android.support.v4.media.app.MediaStyleWorkaroundForHuaweiDevicesCrash
// (not in androidx.media): the media notification style; every member the caller uses comes from androidx's MediaStyle.
package android.support.v4.media.app;

import androidx.media.app.NotificationCompat;

public class MediaStyleWorkaroundForHuaweiDevicesCrash extends NotificationCompat.MediaStyle {
    public MediaStyleWorkaroundForHuaweiDevicesCrash() {
        super();
    }
}
