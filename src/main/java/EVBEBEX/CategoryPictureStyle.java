/*
 * Carries a picture-style entry made of a string-to-string report map, an Action, a Picture, a
 * title and a description, serialized under JCE tags 0 to 4. Every field is a reference, so
 * writeTo emits only the non-null ones and readFrom may return any of them as null. Static
 * templates supply the map, Action and Picture types the reader needs.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class CategoryPictureStyle extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public Map<String, String> mapReportKV = null;
    @Nullable
    public Action stAction = null;
    @Nullable
    public Picture stPicture = null;
    @Nullable
    public String strTitle = "";
    @Nullable
    public String strDesc = "";

    public CategoryPictureStyle(){
    }

    public CategoryPictureStyle(Map<String, String> mapReportKV){
        this.mapReportKV = mapReportKV;
    }

    public CategoryPictureStyle(Map<String, String> mapReportKV, Action stAction){
        this.mapReportKV = mapReportKV;
        this.stAction = stAction;
    }

    public CategoryPictureStyle(Map<String, String> mapReportKV, Action stAction, Picture stPicture){
        this.mapReportKV = mapReportKV;
        this.stAction = stAction;
        this.stPicture = stPicture;
    }

    public CategoryPictureStyle(Map<String, String> mapReportKV, Action stAction, Picture stPicture, String strTitle){
        this.mapReportKV = mapReportKV;
        this.stAction = stAction;
        this.stPicture = stPicture;
        this.strTitle = strTitle;
    }

    public CategoryPictureStyle(Map<String, String> mapReportKV, Action stAction, Picture stPicture, String strTitle, String strDesc){
        this.mapReportKV = mapReportKV;
        this.stAction = stAction;
        this.stPicture = stPicture;
        this.strTitle = strTitle;
        this.strDesc = strDesc;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        // No field is written unconditionally, so an instance whose fields are all null writes
        // nothing here.
        if (null != this.mapReportKV) {
            jce.write(this.mapReportKV, 0);
        }
        if (null != this.stAction) {
            jce.write(this.stAction, 1);
        }
        if (null != this.stPicture) {
            jce.write(this.stPicture, 2);
        }
        if (null != this.strTitle) {
            jce.write(this.strTitle, 3);
        }
        if (null != this.strDesc) {
            jce.write(this.strDesc, 4);
        }

    }

    /**
     * Read order follows tag order 0 to 4; strTitle and strDesc become null when their tags are
     * missing, replacing their empty-string defaults.
     */
    public void readFrom(JceInputStream jis) {
        this.mapReportKV = (Map) jis.read(cache_mapReportKV, 0, false);
        this.stAction = (Action) jis.read(cache_stAction, 1, false);
        this.stPicture = (Picture) jis.read(cache_stPicture, 2, false);
        this.strTitle = jis.readString(3, false);
        this.strDesc = jis.readString(4, false);

    }

    static Map<String, String> cache_mapReportKV = new HashMap<>();
    static Action cache_stAction = new Action();
    static Picture cache_stPicture = new Picture();

    static {
        // Seeds the map template with a single String key and String value so the reader knows
        // both types; the entry serves only as a type sample.
        cache_mapReportKV.put("", "");
    }
}
