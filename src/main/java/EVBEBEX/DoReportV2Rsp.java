/*
 * Encodes and decodes a reply that holds a CommonInfo struct at tag 0 and a list of strings at tag
 * 1. Both fields are nullable and are written only when set. readFrom reads both as optional, with
 * static cache objects telling the reader which struct type and which list element type to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DoReportV2Rsp extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<String> cache_vec_dcRecords;
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<String> vec_dcRecords = null;

    static {
        // The list template is filled in the static block rather than at its declaration; its
        // single empty string marks String as the element type for tag 1.
        ArrayList<String> dcRecords = new ArrayList<>();
        cache_vec_dcRecords = dcRecords;
        dcRecords.add("");
    }

    public DoReportV2Rsp() {
    }

    public DoReportV2Rsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public DoReportV2Rsp(CommonInfo commonInfo, ArrayList<String> vec_dcRecords) {
        this.commonInfo = commonInfo;
        this.vec_dcRecords = vec_dcRecords;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        CommonInfo commonInfo = this.commonInfo;
        if (commonInfo != null) {
            jceOutputStream.write(commonInfo, 0);
        }
        ArrayList<String> dcRecords = this.vec_dcRecords;
        if (dcRecords != null) {
            jceOutputStream.write(dcRecords, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.vec_dcRecords = (ArrayList) jceInputStream.read(cache_vec_dcRecords, 1, false);
    }
}
