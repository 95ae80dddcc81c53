// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_PROTOCAL;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * WNS request packet: sequence, app, account, command, token and the business body.
 */
public final class QmfUpstream extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static QmfTokenInfo cache_Token = new QmfTokenInfo();
    static QmfClientIpInfo cache_IpInfo = new QmfClientIpInfo();
    static RetryInfo cache_retryinfo = new RetryInfo();
    static QMF_PROTOCAL.QmfBusiControl cache_busiControl = new QMF_PROTOCAL.QmfBusiControl();

    public int Seq = 0;
    public int Appid = 0;
    public long Uin = 0L;
    @Nullable
    public String Qua = "";
    @Nullable
    public String ServiceCmd = "";
    @Nullable
    public String DeviceInfo = "";
    @Nullable
    public QmfTokenInfo Token = null;
    @Nullable
    public QmfClientIpInfo IpInfo = null;
    @Nullable
    public byte[] BusiBuff = null;
    @Nullable
    public byte[] Extra = null;
    public int Flag = 0;
    public long sessionID = 0L;
    @Nullable
    public RetryInfo retryinfo = null;
    @Nullable
    public QMF_PROTOCAL.QmfBusiControl busiControl = null;
    @Nullable
    public String extInfo = "";
    @Nullable
    public String targetProcess = "";

    public QmfUpstream() {
    }

    public QmfUpstream(int Seq, int Appid, long Uin, String Qua, String ServiceCmd, String DeviceInfo, QmfTokenInfo Token, QmfClientIpInfo IpInfo, byte[] BusiBuff, byte[] Extra, int Flag, long sessionID, RetryInfo retryinfo, QMF_PROTOCAL.QmfBusiControl busiControl, String extInfo, String targetProcess) {
        this.Seq = Seq;
        this.Appid = Appid;
        this.Uin = Uin;
        this.Qua = Qua;
        this.ServiceCmd = ServiceCmd;
        this.DeviceInfo = DeviceInfo;
        this.Token = Token;
        this.IpInfo = IpInfo;
        this.BusiBuff = BusiBuff;
        this.Extra = Extra;
        this.Flag = Flag;
        this.sessionID = sessionID;
        this.retryinfo = retryinfo;
        this.busiControl = busiControl;
        this.extInfo = extInfo;
        this.targetProcess = targetProcess;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.Seq, 0);
        _os.write(this.Appid, 1);
        _os.write(this.Uin, 2);
        if (this.Qua != null) {
            _os.write(this.Qua, 3);
        }
        if (this.ServiceCmd != null) {
            _os.write(this.ServiceCmd, 4);
        }
        if (this.DeviceInfo != null) {
            _os.write(this.DeviceInfo, 5);
        }
        if (this.Token != null) {
            _os.write(this.Token, 6);
        }
        if (this.IpInfo != null) {
            _os.write(this.IpInfo, 7);
        }
        if (this.BusiBuff != null) {
            _os.write(this.BusiBuff, 8);
        }
        if (this.Extra != null) {
            _os.write(this.Extra, 9);
        }
        _os.write(this.Flag, 10);
        _os.write(this.sessionID, 11);
        if (this.retryinfo != null) {
            _os.write(this.retryinfo, 12);
        }
        if (this.busiControl != null) {
            _os.write(this.busiControl, 13);
        }
        if (this.extInfo != null) {
            _os.write(this.extInfo, 14);
        }
        if (this.targetProcess != null) {
            _os.write(this.targetProcess, 15);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.Seq = _is.read(this.Seq, 0, false);
        this.Appid = _is.read(this.Appid, 1, false);
        this.Uin = _is.read(this.Uin, 2, false);
        this.Qua = _is.readString(3, false);
        this.ServiceCmd = _is.readString(4, false);
        this.DeviceInfo = _is.readString(5, false);
        this.Token = (QmfTokenInfo) _is.read(cache_Token, 6, false);
        this.IpInfo = (QmfClientIpInfo) _is.read(cache_IpInfo, 7, false);
        this.BusiBuff = _is.read(this.BusiBuff, 8, false);
        this.Extra = _is.read(this.Extra, 9, false);
        this.Flag = _is.read(this.Flag, 10, false);
        this.sessionID = _is.read(this.sessionID, 11, false);
        this.retryinfo = (RetryInfo) _is.read(cache_retryinfo, 12, false);
        this.busiControl = (QMF_PROTOCAL.QmfBusiControl) _is.read(cache_busiControl, 13, false);
        this.extInfo = _is.readString(14, false);
        this.targetProcess = _is.readString(15, false);
    }
}
