// Stand-in for the QQ mobile service (MSF) SDK's ToServiceMsg (Tencent, not served): a request to the QQ app's service.
package com.tencent.qphone.base.remote;

import android.os.Bundle;

import com.tencent.qphone.base.util.BaseActionListener;

public class ToServiceMsg {
    public final String serviceName;
    public final String uin;
    public final String serviceCmd;
    public final Bundle extraData = new Bundle();
    public BaseActionListener actionListener;
    private int appId;
    private int requestSsoSeq;
    private long timeout;

    public ToServiceMsg(String serviceName, String uin, String serviceCmd) {
        this.serviceName = serviceName;
        this.uin = uin;
        this.serviceCmd = serviceCmd;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setRequestSsoSeq(int seq) {
        this.requestSsoSeq = seq;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        return "ToServiceMsg{cmd=" + serviceCmd + ", appId=" + appId + ", seq=" + requestSsoSeq + ", timeout=" + timeout + "}";
    }
}
