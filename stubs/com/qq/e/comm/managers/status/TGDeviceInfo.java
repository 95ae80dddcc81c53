// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.comm.managers.status;

public class TGDeviceInfo {
    private final String imei;
    private final String androidId;
    private final double lat;
    private final double lng;

    private TGDeviceInfo(DeviceInfoBuilder b) {
        imei = b.imei;
        androidId = b.androidId;
        lat = b.lat;
        lng = b.lng;
    }

    public String getImei() { return imei; }
    public String getAndroidId() { return androidId; }
    public double getLat() { return lat; }
    public double getLng() { return lng; }

    public static class DeviceInfoBuilder {
        private String imei;
        private String androidId;
        private double lat;
        private double lng;

        public DeviceInfoBuilder imei(String imei) { this.imei = imei; return this; }
        public DeviceInfoBuilder androidId(String androidId) { this.androidId = androidId; return this; }
        public DeviceInfoBuilder lat(double lat) { this.lat = lat; return this; }
        public DeviceInfoBuilder lng(double lng) { this.lng = lng; return this; }
        public TGDeviceInfo build() throws org.json.JSONException { return new TGDeviceInfo(this); }
    }
}
