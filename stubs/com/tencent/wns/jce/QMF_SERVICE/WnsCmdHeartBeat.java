// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Heartbeat request.
 */
public final class WnsCmdHeartBeat extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static SdkConnMgrInfo cache_mgrInfo = new SdkConnMgrInfo();

    @Nullable
    public byte[] UID = null;
    public int ptime = 0;
    @Nullable
    public SdkConnMgrInfo mgrInfo = null;
    @Nullable
    public String sUID = "";
    public byte isSham = 0;
    public byte configType = 0;

    public WnsCmdHeartBeat() {
    }

    public WnsCmdHeartBeat(byte[] UID, int ptime, SdkConnMgrInfo mgrInfo, String sUID, byte isSham, byte configType) {
        this.UID = UID;
        this.ptime = ptime;
        this.mgrInfo = mgrInfo;
        this.sUID = sUID;
        this.isSham = isSham;
        this.configType = configType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.UID != null) {
            _os.write(this.UID, 0);
        }
        _os.write(this.ptime, 1);
        if (this.mgrInfo != null) {
            _os.write(this.mgrInfo, 2);
        }
        if (this.sUID != null) {
            _os.write(this.sUID, 3);
        }
        _os.write(this.isSham, 4);
        _os.write(this.configType, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.UID = _is.read(this.UID, 0, false);
        this.ptime = _is.read(this.ptime, 1, false);
        this.mgrInfo = (SdkConnMgrInfo) _is.read(cache_mgrInfo, 2, false);
        this.sUID = _is.readString(3, false);
        this.isSham = _is.read(this.isSham, 4, false);
        this.configType = _is.read(this.configType, 5, false);
    }
}
