// Stand-in for the FeatureToggle SDK's ExtendInfo (Tencent, not served): the asking app and device (tags 0-6).
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ExtendInfo extends JceStruct {
    static Map<String, String> cache_properties = new HashMap<>();

    static {
        cache_properties.put("", "");
    }

    public String bundleId = "";
    public String channel = "";
    public String os = "";
    public String qua = "";
    public String osVersion = "";
    public String sdkVersion = "";
    public Map<String, String> properties = new HashMap<>();

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setQua(String qua) {
        this.qua = qua;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(bundleId, 0);
        out.write(channel, 1);
        out.write(os, 2);
        out.write(qua, 3);
        out.write(osVersion, 4);
        out.write(sdkVersion, 5);
        if (properties != null) {
            out.write(properties, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        bundleId = is.readString(0, false);
        channel = is.readString(1, false);
        os = is.readString(2, false);
        qua = is.readString(3, false);
        osVersion = is.readString(4, false);
        sdkVersion = is.readString(5, false);
        properties = is.read(cache_properties, 6, false);
    }
}
