package zalrenix;

import EVBEBEX.CommonInfo;

/**
 * 视频广告（advertPlayType 1），以类型掩码 2 请求。
 */
final class VideoAdvertManager extends DefaultAdvertManager {
    static final VideoAdvertManager INSTANCE = new VideoAdvertManager();

    private VideoAdvertManager() {
    }

    @Override
    boolean isCommonInfoValid(CommonInfo info) {
        return sendRequest(info, 2);
    }

    @Override
    String getTag() {
        return "VideoAdvertManager";
    }

    @Override
    String getCacheName() {
        return "_video";
    }
}
