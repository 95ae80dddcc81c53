/*
 * Describes one report record: a table-name string, a debug byte, a source string and a
 * string-to-string map, at tags 0 to 3. writeTo skips the null strings and a null map but always
 * writes the byte. readFrom reads the same four tags as optional, decoding the map against a
 * static template map.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class DoReportV2Record extends JceStruct {
    /**
     * This is the template map for tag 3; its one empty-string entry gives the reader the key and
     * value types to decode.
     */
    static Map<String, String> cache_dcFields;
    private static final long serialVersionUID = 0;
    public byte bDebug = 0;
    @Nullable
    public String dcTablename = "";
    @Nullable
    public String sourceInfo = "";
    @Nullable
    public Map<String, String> dcFields = null;

    static {
        HashMap<String, String> fields = new HashMap<>();
        cache_dcFields = fields;
        fields.put("", "");
    }

    public DoReportV2Record() {
    }

    public DoReportV2Record(String dcTablename) {
        this.dcTablename = dcTablename;
    }

    public DoReportV2Record(String dcTablename, byte bDebug) {
        this.dcTablename = dcTablename;
        this.bDebug = bDebug;
    }

    public DoReportV2Record(String dcTablename, byte bDebug, String sourceInfo) {
        this.dcTablename = dcTablename;
        this.bDebug = bDebug;
        this.sourceInfo = sourceInfo;
    }

    public DoReportV2Record(String dcTablename, byte bDebug, String sourceInfo, Map<String, String> dcFields) {
        this.dcTablename = dcTablename;
        this.bDebug = bDebug;
        this.sourceInfo = sourceInfo;
        this.dcFields = dcFields;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String dcTablename = this.dcTablename;
        if (dcTablename != null) {
            jceOutputStream.write(dcTablename, 0);
        }
        // bDebug is a primitive byte, so tag 1 is written even at its default of 0.
        jceOutputStream.write(this.bDebug, 1);
        String sourceInfo = this.sourceInfo;
        if (sourceInfo != null) {
            jceOutputStream.write(sourceInfo, 2);
        }
        Map<String, String> dcFields = this.dcFields;
        if (dcFields != null) {
            jceOutputStream.write(dcFields, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.dcTablename = jceInputStream.readString(0, false);
        // Because the current bDebug is passed as the default, the field keeps its value when tag
        // 1 is missing from the stream.
        this.bDebug = jceInputStream.read(this.bDebug, 1, false);
        this.sourceInfo = jceInputStream.readString(2, false);
        this.dcFields = (Map) jceInputStream.read(cache_dcFields, 3, false);
    }
}
