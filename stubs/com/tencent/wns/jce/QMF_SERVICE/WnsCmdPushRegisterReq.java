// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Push registration with the push ids of the phone vendors.
 */
public final class WnsCmdPushRegisterReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public byte[] UID = null;
    @Nullable
    public byte[] token = null;
    public boolean pushEnabled = false;
    public boolean isBackground = false;
    public short scene = 0;
    public short version = 0;
    @Nullable
    public String sUID = "";
    public int pushMode = 0;
    @Nullable
    public String deviceInfo = "";
    public short appId = 0;
    @Nullable
    public String channel = "";
    @Nullable
    public String xiaomiId = "";
    @Nullable
    public String huaweiId = "";
    @Nullable
    public String oppoId = "";
    @Nullable
    public String vivoId = "";

    public WnsCmdPushRegisterReq() {
    }

    public WnsCmdPushRegisterReq(byte[] UID, byte[] token, boolean pushEnabled, boolean isBackground, short scene, short version, String sUID, int pushMode, String deviceInfo, short appId, String channel, String xiaomiId, String huaweiId, String oppoId, String vivoId) {
        this.UID = UID;
        this.token = token;
        this.pushEnabled = pushEnabled;
        this.isBackground = isBackground;
        this.scene = scene;
        this.version = version;
        this.sUID = sUID;
        this.pushMode = pushMode;
        this.deviceInfo = deviceInfo;
        this.appId = appId;
        this.channel = channel;
        this.xiaomiId = xiaomiId;
        this.huaweiId = huaweiId;
        this.oppoId = oppoId;
        this.vivoId = vivoId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.UID != null) {
            _os.write(this.UID, 0);
        }
        if (this.token != null) {
            _os.write(this.token, 1);
        }
        _os.write(this.pushEnabled, 2);
        _os.write(this.isBackground, 3);
        _os.write(this.scene, 4);
        _os.write(this.version, 5);
        if (this.sUID != null) {
            _os.write(this.sUID, 6);
        }
        _os.write(this.pushMode, 7);
        if (this.deviceInfo != null) {
            _os.write(this.deviceInfo, 8);
        }
        _os.write(this.appId, 9);
        if (this.channel != null) {
            _os.write(this.channel, 10);
        }
        if (this.xiaomiId != null) {
            _os.write(this.xiaomiId, 11);
        }
        if (this.huaweiId != null) {
            _os.write(this.huaweiId, 12);
        }
        if (this.oppoId != null) {
            _os.write(this.oppoId, 13);
        }
        if (this.vivoId != null) {
            _os.write(this.vivoId, 14);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.UID = _is.read(this.UID, 0, false);
        this.token = _is.read(this.token, 1, false);
        this.pushEnabled = _is.read(this.pushEnabled, 2, false);
        this.isBackground = _is.read(this.isBackground, 3, false);
        this.scene = _is.read(this.scene, 4, false);
        this.version = _is.read(this.version, 5, false);
        this.sUID = _is.readString(6, false);
        this.pushMode = _is.read(this.pushMode, 7, false);
        this.deviceInfo = _is.readString(8, false);
        this.appId = _is.read(this.appId, 9, false);
        this.channel = _is.readString(10, false);
        this.xiaomiId = _is.readString(11, false);
        this.huaweiId = _is.readString(12, false);
        this.oppoId = _is.readString(13, false);
        this.vivoId = _is.readString(14, false);
    }
}
