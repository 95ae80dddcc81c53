/*
 * Wraps a list of ReportRecord entries as a JCE request under tag 0 and also exposes a WNS_COMMAND
 * constant. writeTo emits the list only when it is non-null. readFrom restores the list as an
 * optional field, using a one-element static list as the type template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DoReportReq extends JceStruct {
    public static final String WNS_COMMAND = "DoReport";
    static ArrayList<ReportRecord> cache_records = new ArrayList<>();
    private static final long serialVersionUID = 0;
    @Nullable
    public ArrayList<ReportRecord> records = null;

    static {
        // The single default ReportRecord in the template tells the reader what element type to
        // decode for tag 0.
        ReportRecord reportRecord = new ReportRecord();
        cache_records.add(reportRecord);
    }

    public DoReportReq() {
    }

    public DoReportReq(ArrayList<ReportRecord> records) {
        this.records = records;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<ReportRecord> records = this.records;
        if (records != null) {
            jceOutputStream.write(records, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.records = (ArrayList) jceInputStream.read(cache_records, 0, false);
    }
}
