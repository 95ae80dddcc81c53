/*
 * Holds a share-popup request with a CommonInfo, a DoReportV2Record and a long sequence value on
 * JCE tags 0 to 2. The object fields are written only when non-null, while the long is always
 * written. readFrom decodes the fields in the same order using the static prototypes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSharePopupReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();

    static DoReportV2Record cache_record = new DoReportV2Record();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public DoReportV2Record record = null;
    /**
     * Always written under tag 2; readFrom keeps the current value if that tag is missing.
     */
    public long clientSeq = 0L;
    public static final String WNS_COMMAND = "GetSharePopup";

    public GetSharePopupReq() {
    }

    public GetSharePopupReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetSharePopupReq(CommonInfo commonInfo, DoReportV2Record record) {
        this.commonInfo = commonInfo;
        this.record = record;
    }

    /**
     * Each argument fills the field for the next tag, so any trailing argument left out keeps its
     * default.
     */
    public GetSharePopupReq(CommonInfo commonInfo, DoReportV2Record record, long clientSeq) {
        this.commonInfo = commonInfo;
        this.record = record;
        this.clientSeq = clientSeq;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        if (this.record != null) {
            stream.write(this.record, 1);
        }
        stream.write(this.clientSeq, 2);
    }

    public void readFrom(JceInputStream stream) {
        this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
        this.record = ((DoReportV2Record) stream.read(cache_record, 1, false));
        this.clientSeq = stream.read(this.clientSeq, 2, false);
    }
}
