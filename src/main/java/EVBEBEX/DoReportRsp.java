/*
 * Holds a single String field, commonInfo, which writeTo writes under tag 0 only when it is
 * non-null and readFrom reads back from tag 0 as an optional string. Unlike the other responses in
 * the package, here commonInfo is a String, not a CommonInfo struct.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoReportRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    @Nullable
    public String commonInfo = "";

    public DoReportRsp() {
    }

    public DoReportRsp(String commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String commonInfo = this.commonInfo;
        if (commonInfo != null) {
            jceOutputStream.write(commonInfo, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = jceInputStream.readString(0, false);
    }
}
