// Stand-in for the WNS SDK's UserId (Tencent, not served): a user's uid text (b) and numeric uin (a).
package com.tencent.wns.data;

import java.io.Serializable;

public class UserId implements Serializable {
    private static final long serialVersionUID = 1L;
    public long a;
    public String b;

    public UserId() {
    }

    public UserId(String uid, long uin) {
        this.b = uid;
        this.a = uin;
    }

    @Override
    public String toString() {
        return "UserId{uid=" + b + ", uin=" + a + "}";
    }
}
