package com.tencent.component.freeflow;

import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The request headers of China Telecom free flow: spid and spkey from the server's telecom config,
 * the calling-line id, and the id sent as imsi (the app's UUID). Tags: spid 0, spkey 1,
 * xUpCallingLineId 2, imsi 3. Usable when spid and spkey are set.
 */
public final class TelecomFreeReqHeaderParam extends JceStruct {
    private static final long serialVersionUID = 0L;

    public String spid = "";
    public String spkey = "";
    public String xUpCallingLineId = "";
    public String imsi = "";

    public TelecomFreeReqHeaderParam() {
    }

    public TelecomFreeReqHeaderParam(String spid, String spkey, String xUpCallingLineId, String imsi) {
        this.spid = spid;
        this.spkey = spkey;
        this.xUpCallingLineId = xUpCallingLineId;
        this.imsi = imsi;
    }

    public boolean isAvailable() {
        return !TextUtils.isEmpty(spid) && !TextUtils.isEmpty(spkey);
    }

    public String getSpid() {
        return spid;
    }

    public String getSpkey() {
        return spkey;
    }

    public String getXUpCallingLineId() {
        return xUpCallingLineId;
    }

    public String getImsi() {
        return imsi;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (spid != null) {
            _os.write(spid, 0);
        }
        if (spkey != null) {
            _os.write(spkey, 1);
        }
        if (xUpCallingLineId != null) {
            _os.write(xUpCallingLineId, 2);
        }
        if (imsi != null) {
            _os.write(imsi, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        spid = _is.readString(0, false);
        spkey = _is.readString(1, false);
        xUpCallingLineId = _is.readString(2, false);
        imsi = _is.readString(3, false);
    }

    @Override
    public String toString() {
        return "TelecomFreeReqHeaderParam{spid=" + spid + ", spkey=" + spkey + ", xUpCallingLineId="
                + xUpCallingLineId + ", imsi=" + imsi + "}";
    }
}
