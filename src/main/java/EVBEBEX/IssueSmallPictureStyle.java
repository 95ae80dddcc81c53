/*
 * Holds a small picture style made of a string-to-string report map, a picture, an action and a
 * title, mapped to JCE tags 0 to 3. Every field is a reference, so writeTo writes only the
 * non-null ones, and an instance with all fields null yields no tagged fields. readFrom reads tags
 * 0 to 3 in order and uses the static defaults as decoding templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class IssueSmallPictureStyle extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public Map<String, String> mapReportKV = null;
    @Nullable
    public Picture stPicture = null;
    @Nullable
    public Action stAction = null;
    /**
     * strTitle starts as an empty string rather than null, so a default-constructed instance still
     * writes tag 3 while skipping tags 0 to 2.
     */
    @Nullable
    public String strTitle = "";

    public IssueSmallPictureStyle() {
    }

    public IssueSmallPictureStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public IssueSmallPictureStyle(Map<String, String> mapReportKV, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
    }

    public IssueSmallPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    public IssueSmallPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.mapReportKV) {
            _os.write(this.mapReportKV, 0);
        }
        if (null != this.stPicture) {
            _os.write(this.stPicture, 1);
        }
        if (null != this.stAction) {
            _os.write(this.stAction, 2);
        }
        if (null != this.strTitle) {
            _os.write(this.strTitle, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.mapReportKV = (Map)_is.read(defaultMapReportKV, 0, false);
        this.stPicture = (Picture)_is.read(defaultStPicture, 1, false);
        this.stAction = (Action)_is.read(defaultStAction, 2, false);
        this.strTitle = _is.readString(3, false);
    }

    static Map<String, String> defaultMapReportKV = new HashMap();
    static Picture defaultStPicture;
    static Action defaultStAction;

    static {
        // The empty-key, empty-value entry is a sample pair that shows the reader the key and
        // value types of the tag 0 map.
        defaultMapReportKV.put("", "");
        defaultStPicture = new Picture();
        defaultStAction = new Action();
    }
}
