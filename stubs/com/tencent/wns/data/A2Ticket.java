// Stand-in for the WNS SDK's A2Ticket (Tencent, not served): the sign-in ticket (a) and access token (d) of an account.
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;

public class A2Ticket implements Parcelable {
    private byte[] a2;
    private byte[] accessToken;
    private long createTime;
    private byte[] vkey;
    private byte[] openId;
    private byte[] openKey;
    private int version;

    public A2Ticket() {
    }

    public A2Ticket(byte[] a2, byte[] accessToken) {
        this.a2 = a2;
        this.accessToken = accessToken;
        this.createTime = System.currentTimeMillis();
    }

    public byte[] a() { return a2; }

    public void a(byte[] a2) { this.a2 = a2; }

    public byte[] d() { return accessToken; }

    /** The A2 session key that requests under this ticket are encrypted with. */
    public byte[] c() { return accessToken; }

    public byte[] getAccessKey() { return accessToken; }

    public void b(byte[] token) { this.accessToken = token; }

    /** The access token under the name the ticket store reads and writes it (skey). */
    public void d(byte[] token) { this.accessToken = token; }

    public byte[] e() { return vkey; }

    public void e(byte[] vkey) { this.vkey = vkey; }

    public byte[] f() { return openId; }

    public void f(byte[] openId) { this.openId = openId; }

    public byte[] g() { return openKey; }

    public void g(byte[] openKey) { this.openKey = openKey; }

    /** The storage version the ticket was read with. */
    public void a(int version) { this.version = version; }

    public void a(long time) { this.createTime = time; }

    private byte[] stSig;
    private byte[] tvsSig;
    private java.util.Map<String, byte[]> psKeys;

    /** The login service ticket's signature. */
    public void c(byte[] sig) { this.stSig = sig; }

    public byte[] h() { return stSig; }

    /** The video-service ticket's signature. */
    public void i(byte[] sig) { this.tvsSig = sig; }

    public byte[] j() { return tvsSig; }

    /** Per-domain keys, by domain. */
    public void a(java.util.Map<String, byte[]> keys) { this.psKeys = keys; }

    public java.util.Map<String, byte[]> k() { return psKeys; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(a2);
        dest.writeByteArray(accessToken);
        dest.writeLong(createTime);
        dest.writeByteArray(vkey);
        dest.writeByteArray(openId);
        dest.writeByteArray(openKey);
    }

    public static final Creator<A2Ticket> CREATOR = new Creator<A2Ticket>() {
        @Override
        public A2Ticket createFromParcel(Parcel in) {
            A2Ticket t = new A2Ticket(in.createByteArray(), in.createByteArray());
            t.createTime = in.readLong();
            t.vkey = in.createByteArray();
            t.openId = in.createByteArray();
            t.openKey = in.createByteArray();
            return t;
        }

        @Override
        public A2Ticket[] newArray(int size) { return new A2Ticket[size]; }
    };
}
