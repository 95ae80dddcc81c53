/*
 * Holds a style record of a report map, an Action, a title and an encrypted-info string, written
 * to and read from the JCE format under tags 0 to 3. Only non-null fields are written, and reading
 * fills absent tags with null. The static map and Action templates describe the nested types for
 * the reader.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class CategoryStyle extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public Map<String, String> mapReportKV = null;
    @Nullable
    public Action stAction = null;
    @Nullable
    public String strTitle = "";
    @Nullable
    public String strEncryptedInfo = "";

    public CategoryStyle(){
    }

    public CategoryStyle(Map<String, String> mapReportKV){
        this.mapReportKV = mapReportKV;
    }

    public CategoryStyle(Map<String, String> mapReportKV, Action stAction){
        this.mapReportKV = mapReportKV;
        this.stAction = stAction;
    }

    public CategoryStyle(Map<String, String> mapReportKV, Action stAction, String strTitle){
        this.mapReportKV = mapReportKV;
        this.stAction = stAction;
        this.strTitle = strTitle;
    }

    public CategoryStyle(Map<String, String> mapReportKV, Action stAction, String strTitle, String strEncryptedInfo){
        this.mapReportKV = mapReportKV;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.strEncryptedInfo = strEncryptedInfo;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        // Tags must stay in step with readFrom: 0 map, 1 action, 2 title, 3 encrypted info.
        if (null != this.mapReportKV) {
            jce.write(this.mapReportKV, 0);
        }
        if (null != this.stAction) {
            jce.write(this.stAction, 1);
        }
        if (null != this.strTitle) {
            jce.write(this.strTitle, 2);
        }
        if (null != this.strEncryptedInfo) {
            jce.write(this.strEncryptedInfo, 3);
        }

    }

    /**
     * strEncryptedInfo is read as an ordinary string; no decoding happens here.
     */
    public void readFrom(JceInputStream jis) {
        this.mapReportKV = (Map) jis.read(cache_mapReportKV, 0, false);
        this.stAction = (Action) jis.read(cache_stAction, 1, false);
        this.strTitle = jis.readString(2, false);
        this.strEncryptedInfo = jis.readString(3, false);

    }

    static Map<String, String> cache_mapReportKV = new HashMap<>();
    static Action cache_stAction = new Action();

    static {
        // A single String-to-String entry makes the template usable for type detection; without it
        // the reader could not tell the map's key and value types.
        cache_mapReportKV.put("", "");
    }
}
