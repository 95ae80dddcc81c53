package zalrenix;

import EVBEBEX.GetSplashScreenRsp;

/**
 * 闪屏数据（GetSplashScreen）的加载结果
 */
public interface SplashScreenLoader {

    interface Callback {
        void onGetSplashScreenSuccess(GetSplashScreenRsp rsp);

        void onGetSplashScreenFailed(GetSplashScreenRsp rsp);
    }
}
