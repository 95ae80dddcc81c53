/*
 * Receives HeytapPushManager callbacks and forwards only registration results to OppoPushManager;
 * the other callbacks only log.
 */
package zalrenix;

import com.heytap.msp.push.callback.ICallBackResultService;

public class OppoPushReceiver implements ICallBackResultService
{
    /**
     * 注册成功或者失败的回调
     */
    @Override
    public void onRegister(int responseCode, String registerID)
    {
        Logger3.debug("OppoPushReceiver", "onRegister, responseCode = " + responseCode + ", regId = " + registerID);

        // Code 0 means success and passes the id on. Any other code goes to onRegisterFail, with
        // registerID passed as its message.
        if (responseCode == 0)
        {
            OppoPushManager.getInstance().onRegisterSuccess(registerID);
        }
        else
        {
            OppoPushManager.getInstance().onRegisterFail(responseCode, registerID);
        }
    }

    @Override
    public void onUnRegister(int i)
    {
        // Only the first argument is logged here and in the callbacks below; the other values are
        // dropped.
        Logger3.debug("OppoPushReceiver", "onUnRegister, responseCode = " + i);
    }

    @Override
    public void onGetPushStatus(int i, int i1)
    {
        Logger3.debug("OppoPushReceiver", "onGetPushStatus, responseCode = " + i);
    }

    @Override
    public void onSetPushTime(int i, String s)
    {
        Logger3.debug("OppoPushReceiver", "onSetPushTime, responseCode = " + i);
    }

    @Override
    public void onGetNotificationStatus(int i, int i1)
    {
        Logger3.debug("OppoPushReceiver", "onGetNotificationStatus, responseCode = " + i);
    }
}
