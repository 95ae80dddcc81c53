// Stand-in for the WNS SDK's B2Ticket (Tencent, not served): the session ticket (b), its key (c) and the uid it was issued for.
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;

public class B2Ticket implements Parcelable {
    private long uin;
    private byte[] b2;
    private byte[] b2Gt;
    private String uid;
    private int a2Hash;
    private int version;

    public B2Ticket() {
    }

    public B2Ticket(long uin, byte[] b2, byte[] b2Gt, String uid) {
        this.uin = uin;
        this.b2 = b2;
        this.b2Gt = b2Gt;
        this.uid = uid;
    }

    /** uid as the login response carries it (UTF-8 bytes). */
    public B2Ticket(long uin, byte[] b2, byte[] b2Gt, byte[] uid) {
        this(uin, b2, b2Gt, uid == null ? null : new String(uid, java.nio.charset.StandardCharsets.UTF_8));
    }

    public long a() { return uin; }

    public byte[] b() { return b2; }

    public byte[] getKey() { return b2; }

    public byte[] c() { return b2Gt; }

    public String d() { return uid; }

    public void a(long uin) { this.uin = uin; }

    public void a(byte[] b2) { this.b2 = b2; }

    public void b(byte[] b2Gt) { this.b2Gt = b2Gt; }

    public void a(String uid) { this.uid = uid; }

    /** The uid as stored bytes (UTF-8). */
    public void c(byte[] uid) { this.uid = uid == null ? null : new String(uid, java.nio.charset.StandardCharsets.UTF_8); }

    /** Hash of the A2 ticket this B2 ticket was issued with. */
    public int f() { return a2Hash; }

    public void b(int a2Hash) { this.a2Hash = a2Hash; }

    /** The storage version the ticket was read with. */
    public void a(int version) { this.version = version; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uin);
        dest.writeByteArray(b2);
        dest.writeByteArray(b2Gt);
        dest.writeString(uid);
    }

    public static final Creator<B2Ticket> CREATOR = new Creator<B2Ticket>() {
        @Override
        public B2Ticket createFromParcel(Parcel in) {
            return new B2Ticket(in.readLong(), in.createByteArray(), in.createByteArray(), in.readString());
        }

        @Override
        public B2Ticket[] newArray(int size) { return new B2Ticket[size]; }
    };
}
