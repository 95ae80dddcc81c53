// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

/** Host-side source of phone facts (IMEI, IMSI …) for the SDK; the host overrides getInfo. */
public abstract class PhoneInfoBridge extends IPhoneInfoBridge.Stub {
    public abstract Object getInfo(String key);

    @Override
    public String onGetInfo(String key) {
        Object value = getInfo(key);
        return value == null ? null : String.valueOf(value);
    }
}
