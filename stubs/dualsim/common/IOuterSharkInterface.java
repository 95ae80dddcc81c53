// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

/** The host's channel to the SDK's backend ("shark"); the host implements it. */
public interface IOuterSharkInterface {
    interface ISharkCallBackPro {
        void onFinish(int errorCode, int retCode, int processCost, int totalCost, byte[] rspBytes);
    }

    interface ISharkPushListenerPro {
        Triple<Long, Integer, byte[]> onRecvPush(int cmd, long version, int trace, byte[] rspBody);
    }

    void sendShark(int businessCode, byte[] reqBody, int retry, ISharkCallBackPro callback);

    void sendShark(int businessCode, byte[] reqBody, int retry, ISharkCallBackPro callback, long timeout);

    void registerSharkPush(int businessCode, int priority, ISharkPushListenerPro listener);

    void unregisterSharkPush(int businessCode);

    void sendSharkPushResult(int businessCode, long version, int trace, byte[] rspBody);

    String getGuid();
}
