// Stand-in for the FeatureToggle SDK's ClientContext (Tencent, not served): who asks (tags 0-6).
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ClientContext extends JceStruct {
    static Map<String, String> cache_properties = new HashMap<>();

    static {
        cache_properties.put("", "");
    }

    public String userId = "";
    public String deviceId = "";
    public String hostname = "";
    public String remoteAddress = "";
    public String sessionId = "";
    public Map<String, String> properties = new HashMap<>();
    public String qimei = "";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public void setQimei(String qimei) {
        this.qimei = qimei;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(userId, 0);
        os.write(deviceId, 1);
        os.write(hostname, 2);
        os.write(remoteAddress, 3);
        os.write(sessionId, 4);
        if (properties != null) {
            os.write(properties, 5);
        }
        os.write(qimei, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        userId = is.readString(0, false);
        deviceId = is.readString(1, false);
        hostname = is.readString(2, false);
        remoteAddress = is.readString(3, false);
        sessionId = is.readString(4, false);
        properties = is.read(cache_properties, 5, false);
        qimei = is.readString(6, false);
    }
}
