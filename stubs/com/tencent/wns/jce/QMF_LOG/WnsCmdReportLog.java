// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_LOG;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Log report with feedback texts.
 */
public final class WnsCmdReportLog extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static ArrayList<LogInfo> cache_loglist = new ArrayList<>();

    static {
        cache_loglist.add(new LogInfo());
    }

    @Nullable
    public ArrayList<LogInfo> loglist = null;
    @Nullable
    public String qua = "";
    public int plat = 0;
    public short version = 0;
    public int size = 0;
    @Nullable
    public byte[] UID = null;
    @Nullable
    public String sUID = "";
    @Nullable
    public String sFeedbackTitle = "";
    @Nullable
    public String sFeedback = "";
    @Nullable
    public String category = "";
    public int total_size = 0;
    @Nullable
    public String attach_info = "";
    public long batchid = 0L;

    public WnsCmdReportLog() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.loglist != null) {
            _os.write(this.loglist, 0);
        }
        if (this.qua != null) {
            _os.write(this.qua, 1);
        }
        _os.write(this.plat, 2);
        _os.write(this.version, 3);
        _os.write(this.size, 4);
        if (this.UID != null) {
            _os.write(this.UID, 5);
        }
        if (this.sUID != null) {
            _os.write(this.sUID, 6);
        }
        if (this.sFeedbackTitle != null) {
            _os.write(this.sFeedbackTitle, 7);
        }
        if (this.sFeedback != null) {
            _os.write(this.sFeedback, 8);
        }
        if (this.category != null) {
            _os.write(this.category, 9);
        }
        _os.write(this.total_size, 10);
        if (this.attach_info != null) {
            _os.write(this.attach_info, 11);
        }
        _os.write(this.batchid, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.loglist = _is.read(cache_loglist, 0, false);
        this.qua = _is.readString(1, false);
        this.plat = _is.read(this.plat, 2, false);
        this.version = _is.read(this.version, 3, false);
        this.size = _is.read(this.size, 4, false);
        this.UID = _is.read(this.UID, 5, false);
        this.sUID = _is.readString(6, false);
        this.sFeedbackTitle = _is.readString(7, false);
        this.sFeedback = _is.readString(8, false);
        this.category = _is.readString(9, false);
        this.total_size = _is.read(this.total_size, 10, false);
        this.attach_info = _is.readString(11, false);
        this.batchid = _is.read(this.batchid, 12, false);
    }
}
