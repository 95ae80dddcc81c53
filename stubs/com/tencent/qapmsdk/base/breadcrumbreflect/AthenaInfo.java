// Stand-in for the QAPM SDK's AthenaInfo (Tencent, not served): label and value of a lag event.
package com.tencent.qapmsdk.base.breadcrumbreflect;

public class AthenaInfo {
    private final String label;
    private final int value;

    public AthenaInfo(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
