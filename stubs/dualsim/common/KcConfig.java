// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

/** Tuning of the king-card checker, handed to the SDK by the host app. */
public class KcConfig {
    public long kingCardCheckInterval;
    public long clearNetworkChangeInterval;
    public long manuallyLoginExpiredTime;
    public boolean closeAutoClearCache;
    public boolean manualLoginFirst;
    public int kingCardCheckRetryTimes;
}
