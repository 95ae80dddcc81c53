package zalrenix;

import EVBEBEX.Show;

import android.text.TextUtils;

/**
 * 播放前检查节目：缺少节目 id 或来源信息时记一条警告，带上调用方标签
 */
public final class ShowChecker {
    private ShowChecker() {
    }

    public static boolean checkShow(Show show, String caller) {
        if (show == null || TextUtils.isEmpty(show.showID)) {
            Logger3.warn("ShowChecker", caller + ": show without id");
            return false;
        }
        if (TextUtils.isEmpty(show.sourceInfo)) {
            Logger3.warn("ShowChecker", caller + ": show " + show.showID + " without sourceInfo");
        }
        return true;
    }
}
