// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.httpproxy.api;

import java.util.List;
import java.util.Map;

public class FactoryManager {
    private static final PlayManager PLAY = new PlayManager();
    private static final ComponentManager COMPONENT = new ComponentManager();
    private static final DownloadManager DOWNLOAD = new DownloadManager();

    public static PlayManager getPlayManager() { return PLAY; }
    public static ComponentManager getComponentManager() { return COMPONENT; }
    public static DownloadManager getDownloadManager() { return DOWNLOAD; }

    /** No download proxy here: every play request fails with PLAY_ID_NONE. */
    public static class PlayManager {
        public static final int PLAY_ID_NONE = -1;
        private IPlayListener listener;
        public void setPlayListener(IPlayListener l) { listener = l; }
        public int startOnlineOrOfflinePlay(int type, String cid, String vid, String defn, boolean charge, boolean drm, String upc, Map<String, String> extra) { return PLAY_ID_NONE; }
        public void stopPlay(int playId) { }
        public String buildPlayURLMP4(int playId, boolean back) { return null; }
        public String[] buildPlayURLMP4Back(int playId) { return new String[0]; }
        public String buildCaptureImageURLMP4(int playId, boolean back) { return null; }
        public long getCurrentOffset(int playId) { return 0L; }
        public long getTotalOffset(int playId) { return 0L; }
        public int getErrorCode(int playId) { return 0; }
        public boolean isLocalVideo(int playId) { return false; }
        public int getDWType() { return 0; }
        public void setCookie(String cookie) { }
        public void setOpenApi(String openId, String accessToken, String consumerKey, String pf) { }
    }

    public static class ComponentManager {
        public void setUserData(List<UserDataClass> data) { }
        public void setCookie(String cookie) { }
        public void setOpenApi(String openId, String accessToken, String consumerKey, String pf) { }
        public void setQQIsVip(boolean vip) { }
        public void pushEvent(int event, int value) { }
        public int getCkeyVer() { return 0; }
        public String getCurrentVersion() { return ""; }
        public boolean getMPreferP2P() { return false; }
        public ITimecostReport getTimecostReport(int playId) { return null; }
    }

    public static class DownloadManager {
        public void pauseDownloadOn3G() { }
        public void resumeDownloadOn3G() { }
    }
}
