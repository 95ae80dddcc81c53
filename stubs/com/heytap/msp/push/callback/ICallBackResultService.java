// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);
    void onUnRegister(int responseCode);
    void onGetPushStatus(int responseCode, int status);
    void onSetPushTime(int responseCode, String pushTime);
    void onGetNotificationStatus(int responseCode, int status);
}
