// Stand-in for the WNS SDK's CustomizeServer (Tencent, not served): an access server address set by the app.
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wns.config.Operator;

public class CustomizeServer implements Parcelable {
    private String type;
    private String accAddress;
    private Operator operator = Operator.Unknown;
    private byte[] bizBuf;

    public void setType(String type) { this.type = type; }

    public void setAccAddress(String address) { this.accAddress = address; }

    public void setOperator(Operator operator) { this.operator = operator; }

    public void setBizBuf(byte[] bizBuf) { this.bizBuf = bizBuf; }

    public String getType() { return type; }

    public String getAccAddress() { return accAddress; }

    public Operator getOperator() { return operator; }

    public byte[] getBizBuf() { return bizBuf; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(accAddress);
        dest.writeInt(operator == null ? 0 : operator.ordinal());
        dest.writeByteArray(bizBuf);
    }

    public static final Creator<CustomizeServer> CREATOR = new Creator<CustomizeServer>() {
        @Override
        public CustomizeServer createFromParcel(Parcel in) {
            CustomizeServer s = new CustomizeServer();
            s.type = in.readString();
            s.accAddress = in.readString();
            s.operator = Operator.values()[in.readInt()];
            s.bizBuf = in.createByteArray();
            return s;
        }

        @Override
        public CustomizeServer[] newArray(int size) { return new CustomizeServer[size]; }
    };

    @Override
    public String toString() {
        return "CustomizeServer{type=" + type + ", acc=" + accAddress + ", op=" + operator + "}";
    }
}
