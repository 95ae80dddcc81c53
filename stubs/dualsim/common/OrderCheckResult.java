// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

public class OrderCheckResult {
    public String activationUrl;
    public String phoneNum;
    public String product;
    public String operator;
    public String kingcard;
    public String stateTag;
    public int errorCode;
    public int subErrorCode;
    public String extra;
}
