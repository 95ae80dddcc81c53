// Stand-in for the WNS SDK's Client (Tencent, not served): the app's identity that the client hands to the WNS service.
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Client implements Parcelable {
    private int appId;
    private String version;
    private String qua;
    private String release;
    private Const.BusinessType businessType = Const.BusinessType.SIMPLE;

    public Client() {
    }

    public void a(int appId) { this.appId = appId; }

    public void c(String version) { this.version = version; }

    public void d(String qua) { this.qua = qua; }

    public void b(String release) { this.release = release; }

    public void a(Const.BusinessType type) { this.businessType = type; }

    public int getAppId() { return appId; }

    public int a() { return appId; }

    public String b() { return version; }

    public String c() { return qua; }

    public String d() { return release; }

    public Const.BusinessType getBusinessType() { return businessType; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appId);
        dest.writeString(version);
        dest.writeString(qua);
        dest.writeString(release);
        dest.writeInt(businessType.ordinal());
    }

    public static final Creator<Client> CREATOR = new Creator<Client>() {
        @Override
        public Client createFromParcel(Parcel in) {
            Client c = new Client();
            c.appId = in.readInt();
            c.version = in.readString();
            c.qua = in.readString();
            c.release = in.readString();
            c.businessType = Const.BusinessType.values()[in.readInt()];
            return c;
        }

        @Override
        public Client[] newArray(int size) { return new Client[size]; }
    };

    @Override
    public String toString() {
        return "Client{appId=" + appId + ", version=" + version + ", qua=" + qua + ", release=" + release + ", type=" + businessType + "}";
    }
}
