package zalrenix;

import EVBEBEX.AdvertiseInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAdvertRsp;

import java.util.ArrayList;

/**
 * 播放类型未知的广告：自身不请求广告，只处理放弃与刷新。
 * AudioAdvertManager and VideoAdvertManager add the request of their own type.
 */
class DefaultAdvertManager extends AdvertManager {
    static final DefaultAdvertManager INSTANCE = new DefaultAdvertManager();

    DefaultAdvertManager() {
    }

    @Override
    ArrayList<AdvertiseInfo> parseAdverts(GetAdvertRsp info) {
        return info.advertsInfo;
    }

    /**
     * Sends the advert request of this manager's type; false when none was sent.
     */
    @Override
    boolean isCommonInfoValid(CommonInfo info) {
        return false;
    }

    /**
     * 广告数据只保存在内存中：广告资源的文件缓存每次启动都会清空。
     */
    @Override
    void saveToLocal() {
    }

    @Override
    String getTag() {
        return "DefaultAdvertManager";
    }

    /**
     * Null gives the plain "advertise" file cache.
     */
    @Override
    String getCacheName() {
        return null;
    }

    /**
     * Runs off the main thread (refresh's background task). No network, no request.
     */
    final boolean sendRequest(CommonInfo info, int adTypeMask) {
        if (!NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getApplication())) {
            return false;
        }
        if (adTypeMask == 1) {
            new AdvertRequester().requestAdvert(info, this);
        } else {
            new AdvertRequester().requestAdvertSecondary(info, this);
        }
        return true;
    }
}
