// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

public class IOuterSharkInterface {
    public static class ISharkCallBackPro {}
    public static class ISharkPushListenerPro {}
    public void unregisterSharkPush(int a0) { }
    public void sendSharkPushResult(int a0, long a1, int a2, byte[] a3) { }
    public String getGuid() { return null; }
}
