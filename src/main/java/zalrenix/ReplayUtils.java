/*
 * Static helpers for replay room data and views: the play url is the first play entry of the first
 * recorded video, reached only after null and empty checks at each level, and a view can be
 * detached from its parent with any failure logged.
 */
package zalrenix;

import EVBEBEX.LiveShowRoomInfo;
import EVBEBEX.OneVideoVidInfo;
import EVBEBEX.RecordPlayInfo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

public final class ReplayUtils {

    /**
     * Returns null when the room has no recorded video or the first video has no play entries;
     * later videos are not searched.
     */
    public static String getPlayUrl(@Nullable LiveShowRoomInfo roomInfo) {
        String url = null;
        if (ReplayUtils.hasRecordVideo(roomInfo)) {
            OneVideoVidInfo videoInfo = roomInfo.recordPlayInfo.video_info_vec.get(0);
            if (videoInfo.play_info_vec != null && videoInfo.play_info_vec.size() > 0) {
                url = videoInfo.play_info_vec.get(0).url;
            }
        }
        return url;
    }

    public static boolean hasRecordVideo(@Nullable LiveShowRoomInfo roomInfo) {
        return (roomInfo != null) && hasVideoInfo(roomInfo.recordPlayInfo);
    }

    /**
     * True only for a non-null record whose video list has at least one element.
     */
    public static boolean hasVideoInfo(@Nullable RecordPlayInfo recordPlayInfo) {
        return (recordPlayInfo != null)
                && (recordPlayInfo.video_info_vec != null)
                && (recordPlayInfo.video_info_vec.size() > 0);
    }

    public static void removeViewFromParent(@Nullable View view){
        if(view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                // Casts the parent to ViewGroup; a failed cast or removal is caught and logged
                // instead of thrown.
                try {
                    ((ViewGroup) parent).removeView(view);
                } catch (Exception ex) {
                    Logger3.error("AVReplayUtils", "removeViewFromParent: failed view=" + view);
                }
            }
        }
    }
}
