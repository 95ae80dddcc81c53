package zalrenix;

import EVBEBEX.CommonInfo;

/**
 * 音频广告（advertPlayType 0），以类型掩码 1 请求。
 */
final class AudioAdvertManager extends DefaultAdvertManager {
    static final AudioAdvertManager INSTANCE = new AudioAdvertManager();

    private AudioAdvertManager() {
    }

    @Override
    boolean isCommonInfoValid(CommonInfo info) {
        return sendRequest(info, 1);
    }

    @Override
    String getTag() {
        return "AudioAdvertManager";
    }

    @Override
    String getCacheName() {
        return "_audio";
    }
}
