// Stand-in for the QQ mobile service (MSF) SDK's FromServiceMsg (Tencent, not served): a reply of the QQ app's service.
package com.tencent.qphone.base.remote;

import java.util.HashMap;
import java.util.Map;

public class FromServiceMsg {
    private final String serviceCmd;
    private final int resultCode;
    private final Map<String, Object> attributes = new HashMap<>();

    public FromServiceMsg(String serviceCmd, int resultCode) {
        this.serviceCmd = serviceCmd;
        this.resultCode = resultCode;
    }

    public boolean isSuccess() {
        return resultCode == 1000;
    }

    public String getServiceCmd() {
        return serviceCmd;
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void addAttribute(String key, Object value) {
        attributes.put(key, value);
    }
}
