/*
 * Describes a display item made of a string-to-string report map, a picture, an action, a title
 * and a tint flag, serialized as JCE tags 0 to 4. writeTo skips null references and always writes
 * isTinted. readFrom reads every tag as optional. It uses the static cache objects, built once in
 * the static block, as type templates for the map and the two nested structs.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class MultiFuctionStyle extends JceStruct {
    private static final long serialVersionUID = 0;
    static Map<String, String> cache_mapReportKV;
    static Action cache_stAction;
    static Picture cache_stPicture;
    @Nullable
    public Map<String, String> mapReportKV = null;
    @Nullable
    public Picture stPicture = null;
    @Nullable
    public Action stAction = null;
    @Nullable
    public String strTitle = "";
    public int isTinted = 0;

    static {
        // The template map holds one empty-string pair so the reader can tell that both keys and
        // values of tag 0 are strings.
        cache_mapReportKV = new HashMap<>();
        cache_mapReportKV.put("", "");
        cache_stPicture = new Picture();
        cache_stAction = new Action();
    }

    /**
     * The no-argument form leaves the map and nested structs null, the title empty and isTinted 0.
     * The longer forms assign the fields in tag order, so arguments follow that order.
     */
    public MultiFuctionStyle() {
    }

    public MultiFuctionStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public MultiFuctionStyle(Map<String, String> mapReportKV, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
    }

    public MultiFuctionStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    public MultiFuctionStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
    }

    public MultiFuctionStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, int isTinted) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.isTinted = isTinted;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.mapReportKV != null) {
            _os.write(this.mapReportKV, 0);
        }
        if (this.stPicture != null) {
            _os.write(this.stPicture, 1);
        }
        if (this.stAction != null) {
            _os.write(this.stAction, 2);
        }
        if (this.strTitle != null) {
            _os.write(this.strTitle, 3);
        }
        // isTinted is a plain int with no null check, so tag 4 is present in every output from
        // this writer, even when the value is 0.
        _os.write(this.isTinted, 4);
    }

    public void readFrom(JceInputStream _is) {
        // The unchecked cast to Map relies on the template's String-to-String entry for typing.
        // The read is optional, so a stream without tag 0 does not raise an error.
        this.mapReportKV = (Map) _is.read(cache_mapReportKV, 0, false);
        this.stPicture = (Picture) _is.read(cache_stPicture, 1, false);
        this.stAction = (Action) _is.read(cache_stAction, 2, false);
        this.strTitle = _is.readString(3, false);
        this.isTinted = _is.read(this.isTinted, 4, false);
    }
}
