/*
 * Holds a big-picture layout made of report key/value pairs, a picture, an action and a title, and
 * serialises it with JCE tags 0 to 3. When reading, it uses static prototypes built at class load
 * to type the map and the two structs.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class IssueBigPictureStyle extends JceStruct {

    static Map<String, String> cache_mapReportKV = new HashMap();
    static Picture cache_stPicture;
    static Action cache_stAction;
    private static final long serialVersionUID = 0L;

    static {

        // The dummy empty-string entry makes the template a String-to-String map for the reader.
        // The Picture and Action templates are created here as well, so all three exist before the
        // first readFrom.
        cache_mapReportKV.put("", "");
        cache_stPicture = new Picture();
        cache_stAction = new Action();
    }

    @Nullable
    public Map<String, String> mapReportKV = null;
    @Nullable
    public Picture stPicture = null;
    @Nullable
    public Action stAction = null;
    @Nullable
    public String strTitle = "";

    public IssueBigPictureStyle() {
    }

    public IssueBigPictureStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public IssueBigPictureStyle(Map<String, String> mapReportKV, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
    }

    public IssueBigPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    public IssueBigPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
    }

    @Override
    public void writeTo(JceOutputStream output) {

        // Fields are written in tag order, and each is skipped when null. An instance built with
        // the no-argument constructor therefore writes only strTitle, the one field that starts
        // non-null.
        if (this.mapReportKV != null) {
            output.write((Map) this.mapReportKV, 0);
        }
        if (this.stPicture != null) {
            output.write((JceStruct) this.stPicture, 1);
        }
        if (this.stAction != null) {
            output.write((JceStruct) this.stAction, 2);
        }
        if (this.strTitle != null) {
            output.write(this.strTitle, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {

        this.mapReportKV = (Map) input.read((Object) cache_mapReportKV, 0, false);
        this.stPicture = (Picture) input.read((JceStruct) cache_stPicture, 1, false);
        this.stAction = (Action) input.read((JceStruct) cache_stAction, 2, false);
        // An absent tag 3 leaves strTitle null, not empty, so its empty-string default is lost.
        this.strTitle = input.readString(3, false);
    }
}
