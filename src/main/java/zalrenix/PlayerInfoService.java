package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.Show;

/**
 * 节目信息服务（节目、歌词、节目列表），按类注册在账号服务里；实现在 {@link AnchorFollowService}
 */
public class PlayerInfoService extends AnchorFollowService {

    public void getLyric(CommonInfo commonInfo, String showID, int showStatus, String sourceInfo, BizResultListener callback) {
        getLyric2(commonInfo, showID, showStatus, sourceInfo, callback);
    }

    /**
     * 按节目的歌词状态取歌词（离线下载时用）
     */
    public void getShowUpdateWithSource(CommonInfo commonInfo, String showID, int lyricStatus, String sourceInfo, BizResultListener callback) {
        getLyric2(commonInfo, showID, lyricStatus, sourceInfo, callback);
    }

    public void getShowUpdate(String showID, int lyricStatus, String sourceInfo, BizResultListener callback) {
        getLyric2(null, showID, lyricStatus, sourceInfo, callback);
    }

    /**
     * 先从数据库取节目 id 列表
     */
    public void requestShowIDList(String columnID, String albumID, BizResultListener callback) {
        getShowIdListFromDB(columnID, albumID, callback);
    }

    /**
     * 从服务端取节目 id 列表
     */
    public void requestShowIDListWithInfo(CommonInfo commonInfo, String albumID, String columnID, BizResultListener callback) {
        getShowIdList2(commonInfo, albumID, columnID, callback);
    }

    public void getShow(CommonInfo commonInfo, Show show, String sourceInfo, BizResultListener callback, boolean tryDownload) {
        getShow2(commonInfo, show, sourceInfo, callback, tryDownload);
    }

    public void requestShow(CommonInfo commonInfo, Show show, String sourceInfo, BizResultListener callback) {
        getShowWithDefaultFlag(commonInfo, show, sourceInfo, callback);
    }
}
