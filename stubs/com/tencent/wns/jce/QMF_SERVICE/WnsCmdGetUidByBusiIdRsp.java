// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Uid reply for a third-party sign-in; times in seconds, isRegister 1 for a new user.
 */
public final class WnsCmdGetUidByBusiIdRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static WnsCmdLoginRsp cache_secret_key = new WnsCmdLoginRsp();
    static UserInfo cache_stUserInfo = new UserInfo();

    @Nullable
    public String uid = "";
    @Nullable
    public String openid = "";
    @Nullable
    public String accesstoken = "";
    public int accesstoken_expire = 0;
    @Nullable
    public String refreshtoken = "";
    public int expire_time = 0;
    public int isRegister = 0;
    @Nullable
    public WnsCmdLoginRsp secret_key = null;
    @Nullable
    public UserInfo stUserInfo = null;
    @Nullable
    public byte[] extra = null;

    public WnsCmdGetUidByBusiIdRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.uid != null) {
            _os.write(this.uid, 0);
        }
        if (this.openid != null) {
            _os.write(this.openid, 1);
        }
        if (this.accesstoken != null) {
            _os.write(this.accesstoken, 2);
        }
        _os.write(this.accesstoken_expire, 3);
        if (this.refreshtoken != null) {
            _os.write(this.refreshtoken, 4);
        }
        _os.write(this.expire_time, 5);
        _os.write(this.isRegister, 6);
        if (this.secret_key != null) {
            _os.write(this.secret_key, 7);
        }
        if (this.stUserInfo != null) {
            _os.write(this.stUserInfo, 8);
        }
        if (this.extra != null) {
            _os.write(this.extra, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uid = _is.readString(0, false);
        this.openid = _is.readString(1, false);
        this.accesstoken = _is.readString(2, false);
        this.accesstoken_expire = _is.read(this.accesstoken_expire, 3, false);
        this.refreshtoken = _is.readString(4, false);
        this.expire_time = _is.read(this.expire_time, 5, false);
        this.isRegister = _is.read(this.isRegister, 6, false);
        this.secret_key = (WnsCmdLoginRsp) _is.read(cache_secret_key, 7, false);
        this.stUserInfo = (UserInfo) _is.read(cache_stUserInfo, 8, false);
        this.extra = _is.read(this.extra, 9, false);
    }
}
