// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

/** Keys of the gourd config. */
public final class SdkKeys {
    public static final class ConfigKeys {
        public static final String GOURD_CONFIG_VALUE = "SdkKeys.ConfigKeys.GOURD_CONFIG_VALUE";
        public static final String GOURD_FAIL_POLICY = "SdkKeys.ConfigKeys.GOURD_FAIL_POLICY";
    }
}
