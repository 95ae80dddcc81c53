// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
