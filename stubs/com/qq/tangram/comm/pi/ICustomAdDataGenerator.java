// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.comm.pi;

import java.util.Map;

/** Lets the host fetch ad data itself instead of the SDK's network path. */
public interface ICustomAdDataGenerator {
    interface LoadADCallback {
        void onADLoadSucc(String data);

        void onADLoadErr(int code);
    }

    boolean loadAD(String url, Map<String, String> params, LoadADCallback callback);
}
