/*
 * Encodes and decodes a JCE response holding a CommonInfo struct, a list of strings, a billno
 * string, two ItemConf structs and an int, at tags 0 to 5 in that order. writeTo emits each field
 * under its tag and skips the nullable objects when they are null. readFrom reads the same tags
 * back, using static cache objects as type templates. Both methods must keep the same tag-to-field
 * mapping, because the tag number, not the order of fields in the class, links a written value to
 * the field it fills.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DoReportFinishWatchAdvRsp extends JceStruct {
    /**
     * These static templates are shared by all instances and are handed to the JCE reader so it
     * knows which type to decode at each tag; they are not the decoded values.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<String> cache_showIds = new ArrayList<>();
    static ItemConf cache_beforePay;
    static ItemConf cache_quitPay;
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<String> showIds = null;
    @Nullable
    public String billno = "";
    @Nullable
    public ItemConf beforePay = null;
    @Nullable
    public ItemConf quitPay = null;
    public int albumUnlockTimes = 0;

    static {
        // The list template needs one element so the reader can tell that tag 1 holds strings; an
        // empty list would carry no element type at runtime.
        cache_showIds.add("");
        cache_beforePay = new ItemConf();
        cache_quitPay = new ItemConf();
    }

    public DoReportFinishWatchAdvRsp() {
    }

    public DoReportFinishWatchAdvRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public DoReportFinishWatchAdvRsp(CommonInfo commonInfo, ArrayList<String> showIds) {
        this.commonInfo = commonInfo;
        this.showIds = showIds;
    }

    public DoReportFinishWatchAdvRsp(CommonInfo commonInfo, ArrayList<String> showIds, String billno) {
        this.commonInfo = commonInfo;
        this.showIds = showIds;
        this.billno = billno;
    }

    public DoReportFinishWatchAdvRsp(CommonInfo commonInfo, ArrayList<String> showIds, String billno, ItemConf beforePay) {
        this.commonInfo = commonInfo;
        this.showIds = showIds;
        this.billno = billno;
        this.beforePay = beforePay;
    }

    public DoReportFinishWatchAdvRsp(CommonInfo commonInfo, ArrayList<String> showIds, String billno, ItemConf beforePay, ItemConf quitPay) {
        this.commonInfo = commonInfo;
        this.showIds = showIds;
        this.billno = billno;
        this.beforePay = beforePay;
        this.quitPay = quitPay;
    }

    public DoReportFinishWatchAdvRsp(CommonInfo commonInfo, ArrayList<String> showIds, String billno, ItemConf beforePay, ItemConf quitPay, int albumUnlockTimes) {
        this.commonInfo = commonInfo;
        this.showIds = showIds;
        this.billno = billno;
        this.beforePay = beforePay;
        this.quitPay = quitPay;
        this.albumUnlockTimes = albumUnlockTimes;
    }

    /**
     * Nullable object fields are written only when set, so a null field produces no tag at all.
     * albumUnlockTimes is an int and is always written, so tag 5 is present in every encoding even
     * when its value is 0.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        CommonInfo commonInfo = this.commonInfo;
        if (commonInfo != null) {
            jceOutputStream.write(commonInfo, 0);
        }
        ArrayList<String> showIds = this.showIds;
        if (showIds != null) {
            jceOutputStream.write(showIds, 1);
        }
        String billno = this.billno;
        if (billno != null) {
            jceOutputStream.write(billno, 2);
        }
        ItemConf beforePay = this.beforePay;
        if (beforePay != null) {
            jceOutputStream.write(beforePay, 3);
        }
        ItemConf quitPay = this.quitPay;
        if (quitPay != null) {
            jceOutputStream.write(quitPay, 4);
        }
        jceOutputStream.write(this.albumUnlockTimes, 5);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false for the required flag, so a stream that lacks one of these tags
        // does not make the read fail.
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.showIds = (ArrayList) jceInputStream.read(cache_showIds, 1, false);
        this.billno = jceInputStream.readString(2, false);
        this.beforePay = (ItemConf) jceInputStream.read(cache_beforePay, 3, false);
        this.quitPay = (ItemConf) jceInputStream.read(cache_quitPay, 4, false);
        // The current field value is passed as the default, so if tag 5 is absent albumUnlockTimes
        // keeps what it held before readFrom, which is 0 for a fresh instance.
        this.albumUnlockTimes = jceInputStream.read(this.albumUnlockTimes, 5, false);
    }
}
