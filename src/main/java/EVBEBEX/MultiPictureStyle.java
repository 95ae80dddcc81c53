/*
 * Describes a picture-based item carrying a report map, a picture, an action, a title, an info
 * string, advertising info and a type code, serialized as JCE tags 0 to 6. writeTo writes the
 * reference fields only when non-null and always writes type last. readFrom reads the same seven
 * tags in the same order, each optional. The static cache objects are built once in the static
 * block and shared class-wide. They serve only as decoding templates for the map and the nested
 * structs.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class MultiPictureStyle extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static templates are shared by all instances and handed to the reader on each readFrom call.
     */
    static AdvertiseInfo cache_stAdvert;
    static Action cache_stAction;
    static Picture cache_stPicture;
    static Map<String, String> cache_mapReportKV;
    @Nullable
    public Map<String, String> mapReportKV = null;
    @Nullable
    public Picture stPicture = null;
    @Nullable
    public Action stAction = null;
    @Nullable
    public String strTitle = "";
    @Nullable
    public String strEncryptedInfo = "";
    @Nullable
    public AdvertiseInfo stAdvert = null;
    public int type = 0;

    static {
        // One empty-string pair gives the map template its key and value types, so tag 0 decodes
        // as a String-to-String map.
        cache_mapReportKV = new HashMap<>();
        cache_mapReportKV.put("", "");
        cache_stPicture = new Picture();
        cache_stAction = new Action();
        cache_stAdvert = new AdvertiseInfo();
    }

    /**
     * Each constructor sets a leading run of the fields in tag order. Fields it omits keep their
     * defaults: empty strings, null map and structs, and type 0.
     */
    public MultiPictureStyle() {
    }

    public MultiPictureStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public MultiPictureStyle(Map<String, String> mapReportKV, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
    }

    public MultiPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    public MultiPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
    }

    public MultiPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, String strEncryptedInfo) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.strEncryptedInfo = strEncryptedInfo;
    }

    public MultiPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, String strEncryptedInfo, AdvertiseInfo stAdvert) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.strEncryptedInfo = strEncryptedInfo;
        this.stAdvert = stAdvert;
    }

    public MultiPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, String strEncryptedInfo, AdvertiseInfo stAdvert, int type) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.strEncryptedInfo = strEncryptedInfo;
        this.stAdvert = stAdvert;
        this.type = type;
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
        if (this.strEncryptedInfo != null) {
            _os.write(this.strEncryptedInfo, 4);
        }
        if (this.stAdvert != null) {
            _os.write(this.stAdvert, 5);
        }
        // type is an int with no null check, so tag 6 appears on the wire even when its value is
        // 0.
        _os.write(this.type, 6);
    }

    public void readFrom(JceInputStream _is) {
        // The raw Map cast is unchecked; its element types come from the template's single
        // String-to-String entry.
        this.mapReportKV = (Map) _is.read(cache_mapReportKV, 0, false);
        this.stPicture = (Picture) _is.read(cache_stPicture, 1, false);
        this.stAction = (Action) _is.read(cache_stAction, 2, false);
        this.strTitle = _is.readString(3, false);
        this.strEncryptedInfo = _is.readString(4, false);
        // Tag 5 decodes into an AdvertiseInfo, with cache_stAdvert giving the reader the concrete
        // type. When the tag is missing the optional read does not fail.
        this.stAdvert = (AdvertiseInfo) _is.read(cache_stAdvert, 5, false);
        this.type = _is.read(this.type, 6, false);
    }
}
