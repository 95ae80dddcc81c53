// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Profile of the signed-in user; isClosed 1 when closed.
 */
public final class UserInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String nickname = "";
    @Nullable
    public String logo = "";
    public int sex = 0;
    @Nullable
    public String country = "";
    @Nullable
    public String province = "";
    @Nullable
    public String city = "";
    public int isClosed = 0;

    public UserInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.nickname != null) {
            _os.write(this.nickname, 0);
        }
        if (this.logo != null) {
            _os.write(this.logo, 1);
        }
        _os.write(this.sex, 2);
        if (this.country != null) {
            _os.write(this.country, 3);
        }
        if (this.province != null) {
            _os.write(this.province, 4);
        }
        if (this.city != null) {
            _os.write(this.city, 5);
        }
        _os.write(this.isClosed, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.nickname = _is.readString(0, false);
        this.logo = _is.readString(1, false);
        this.sex = _is.read(this.sex, 2, false);
        this.country = _is.readString(3, false);
        this.province = _is.readString(4, false);
        this.city = _is.readString(5, false);
        this.isClosed = _is.read(this.isClosed, 6, false);
    }
}
