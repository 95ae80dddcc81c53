/*
 * Batches DoReportV2Record entries into one JCE request, together with an int pageType, and
 * exposes a WNS_COMMAND constant. The record list is written under tag 0 only when it is non-null,
 * and pageType is always written under tag 1. readFrom decodes the list with a static one-record
 * template, so each element is read as a DoReportV2Record struct.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DoReportV2Req extends JceStruct {
    public static final String WNS_COMMAND = "DoReportV2";
    static ArrayList<DoReportV2Record> cache_vec_records = new ArrayList<>();
    private static final long serialVersionUID = 0;
    @Nullable
    public ArrayList<DoReportV2Record> vec_records = null;
    public int pageType = 0;

    static {
        DoReportV2Record doReportV2Record = new DoReportV2Record();
        cache_vec_records.add(doReportV2Record);
    }

    public DoReportV2Req() {
    }

    public DoReportV2Req(ArrayList<DoReportV2Record> vec_records) {
        this.vec_records = vec_records;
    }

    public DoReportV2Req(ArrayList<DoReportV2Record> vec_records, int pageType) {
        this.vec_records = vec_records;
        this.pageType = pageType;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<DoReportV2Record> records = this.vec_records;
        if (records != null) {
            jceOutputStream.write(records, 0);
        }
        // pageType is written on every call, even when it is 0, because only the nullable list is
        // guarded by a null check.
        jceOutputStream.write(this.pageType, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.vec_records = (ArrayList) jceInputStream.read(cache_vec_records, 0, false);
        // If tag 1 is absent, pageType keeps its current value, since that value is passed in as
        // the default.
        this.pageType = jceInputStream.read(this.pageType, 1, false);
    }
}
