/*
 * Holds report data for one advertisement as a JCE struct of three ints and three strings under
 * tags 0 to 5. writeTo and readFrom share this tag mapping. Each constructor fills fields in tag
 * order and leaves the rest at their defaults. Strings start as "" and are written unless a caller
 * sets them to null, while the ints are always written.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdvertiseReportInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Declared first but sent under tag 2, because the tag, not the field order, fixes the wire
     * layout.
     */
    public int appID = 0;
    @Nullable
    public String advertID = "";
    @Nullable
    public String fieldID = "";
    public int patternID = 0;
    @Nullable
    public String resTraceinfo = "";
    public int resourceID = 0;

    public AdvertiseReportInfo() {
    }

    public AdvertiseReportInfo(String advertID) {
        this.advertID = advertID;
    }

    public AdvertiseReportInfo(String advertID, String resTraceinfo) {
        this.advertID = advertID;
        this.resTraceinfo = resTraceinfo;
    }

    public AdvertiseReportInfo(String advertID, String resTraceinfo, int appID) {
        this.advertID = advertID;
        this.resTraceinfo = resTraceinfo;
        this.appID = appID;
    }

    public AdvertiseReportInfo(String advertID, String resTraceinfo, int appID, int resourceID) {
        this.advertID = advertID;
        this.resTraceinfo = resTraceinfo;
        this.appID = appID;
        this.resourceID = resourceID;
    }

    public AdvertiseReportInfo(String advertID, String resTraceinfo, int appID, int resourceID, int patternID) {
        this.advertID = advertID;
        this.resTraceinfo = resTraceinfo;
        this.appID = appID;
        this.resourceID = resourceID;
        this.patternID = patternID;
    }

    public AdvertiseReportInfo(String advertID, String resTraceinfo, int appID, int resourceID, int patternID, String fieldID) {
        this.advertID = advertID;
        this.resTraceinfo = resTraceinfo;
        this.appID = appID;
        this.resourceID = resourceID;
        this.patternID = patternID;
        this.fieldID = fieldID;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // With advertID "a", resTraceinfo null and the other fields at their defaults, this writes
        // tags 0, 2, 3, 4 and 5 and skips tag 1.
        if (this.advertID != null) {
            jceOutputStream.write(this.advertID, 0);
        }
        if (this.resTraceinfo != null) {
            jceOutputStream.write(this.resTraceinfo, 1);
        }
        jceOutputStream.write(this.appID, 2);
        jceOutputStream.write(this.resourceID, 3);
        jceOutputStream.write(this.patternID, 4);
        if (this.fieldID != null) {
            jceOutputStream.write(this.fieldID, 5);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.advertID = jceInputStream.readString(0, false);
        this.resTraceinfo = jceInputStream.readString(1, false);
        // Passing the current value as the default means a missing tag 2 leaves appID as it was,
        // which is 0 on a fresh object.
        this.appID = jceInputStream.read(this.appID, 2, false);
        this.resourceID = jceInputStream.read(this.resourceID, 3, false);
        this.patternID = jceInputStream.read(this.patternID, 4, false);
        this.fieldID = jceInputStream.readString(5, false);
    }
}
