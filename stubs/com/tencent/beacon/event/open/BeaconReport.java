// Stand-in for the Beacon reporting SDK's BeaconReport (Tencent, not served): reporting stand-in that records
// nothing; the device fields and start are accepted and dropped.
package com.tencent.beacon.event.open;

import android.content.Context;

public class BeaconReport {
    private static final BeaconReport instance = new BeaconReport();

    public static BeaconReport getInstance() {
        return instance;
    }

    public void setAppVersion(String version) {
    }

    public void setChannelID(String channelId) {
    }

    public void setAndroidID(String androidId) {
    }

    public void setModel(String model) {
    }

    public void setMac(String mac) {
    }

    public void setImei(String imei) {
    }

    public void setMeid(String meid) {
    }

    public void start(Context context, String appKey, BeaconConfig config) {
    }
}
