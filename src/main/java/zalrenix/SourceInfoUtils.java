/*
 * Copies a source info string onto a show, an album, or both parts of a ShowInfo.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

public class SourceInfoUtils {
    public static void setSourceInfo(ShowInfo showInfo, String sourceInfo) {
        // A null or empty source info never overwrites an existing value, and the ShowInfo form
        // checks the show and the album for null separately.
        if (showInfo != null && !TextUtils.isEmpty(sourceInfo)) {
            setSourceInfo(showInfo.show, sourceInfo);
            setSourceInfo(showInfo.album, sourceInfo);
        }
    }

    public static void setSourceInfo(Show show, String sourceInfo) {
        if (show != null && !TextUtils.isEmpty(sourceInfo)) {
            show.sourceInfo = sourceInfo;
        }
    }

    public static void setSourceInfo(Album album, String sourceInfo) {
        if (album != null && !TextUtils.isEmpty(sourceInfo)) {
            album.sourceInfo = sourceInfo;
        }
    }
}
