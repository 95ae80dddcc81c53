/*
 * Plain holder for one network detection result; defaults are UN_DETECT, empty strings,
 * networkType -1 and no proxy.
 */
package com.tencent.qqlive.mediaplayer.network;

public class ApnInfo {
    public APN apn = APN.UN_DETECT;
    public String operatorCode = "";
    public int networkType = -1;
    public boolean proxyEnabled = false;
    public String bssid = "";
    public String ssid = "";

    public ApnInfo() {
    }
}
