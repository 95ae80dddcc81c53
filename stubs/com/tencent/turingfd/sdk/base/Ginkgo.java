// Stand-in for the TuringFD SDK's Ginkgo (Tencent, not served): ids of the collection switches.
package com.tencent.turingfd.sdk.base;

public enum Ginkgo {
    IMEI(1), MAC(2), PKG_LIST(3), PHYSICAL_DISPLAY(4), FILES1(5), OAID(6), DUAL_APP(7), FRAMEWORK_RES(8),
    INJECT(9), HOOK_FRAMEWORK(10), SIMULATOR_LOCATION(11), USB_TYPE(12), CHARGE_STATE(13), BATTERY_LEVEL(14),
    RISK_PROCESS(15), PKG_SIGMD5(16), VPN(17), PROXY(18);

    public final int value;

    Ginkgo(int value) {
        this.value = value;
    }
}
