/*
 * Stores a layout made of a report key/value map, a picture, an action, a title, a description, a
 * button list and lower supplementary data, serialized under JCE tags 0 to 6. It matches the
 * big-picture style field for field, except for the added strTitle at tag 3. That extra field
 * moves the description, buttons and supplementary data to tags 4, 5 and 6. Fields start null
 * except the two strings, which start as ""; writeTo skips nulls and readFrom reads every tag as
 * optional using the static templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DirectAreaPictureLeftTextRightStyle extends JceStruct {
    private static final long serialVersionUID = 0L;
    static Map<String, String> cache_mapReportKV = new HashMap<>();
    static Picture cache_stPicture;
    static Action cache_stAction;
    static ArrayList<Button> cache_vecButton;
    static SupplementaryData cache_stDescLowerData;
    @Nullable
    public Map<String, String> mapReportKV = null;
    @Nullable
    public Picture stPicture = null;
    @Nullable
    public Action stAction = null;
    @Nullable
    public String strTitle = "";
    @Nullable
    public String strDesc = "";
    @Nullable
    public ArrayList<Button> vecButton = null;
    @Nullable
    public SupplementaryData stDescLowerData = null;

    static {
        // Static templates built once at class load. The one-entry String map and the one-Button
        // list give the stream the element types, and the struct instances give the classes for
        // tags 1, 2 and 6.
        cache_mapReportKV.put("", "");
        cache_stPicture = new Picture();
        cache_stAction = new Action();
        cache_vecButton = new ArrayList<>();
        cache_vecButton.add(new Button());
        cache_stDescLowerData = new SupplementaryData();
    }

    /**
     * The field initializers already give the defaults, so the constructor body is empty.
     */
    public DirectAreaPictureLeftTextRightStyle() {
    }

    public DirectAreaPictureLeftTextRightStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public DirectAreaPictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
    }

    public DirectAreaPictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    public DirectAreaPictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
    }

    public DirectAreaPictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, String strDesc) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.strDesc = strDesc;
    }

    public DirectAreaPictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, String strDesc, ArrayList<Button> vecButton) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.strDesc = strDesc;
        this.vecButton = vecButton;
    }

    /**
     * Arguments are assigned in tag order; any null argument makes that tag absent from the
     * encoded output.
     */
    public DirectAreaPictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, String strDesc, ArrayList<Button> vecButton, SupplementaryData stDescLowerData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.strDesc = strDesc;
        this.vecButton = vecButton;
        this.stDescLowerData = stDescLowerData;
    }

    /**
     * With default fields only tags 3 and 4 are emitted, both as empty strings. Tag numbers must
     * stay identical to those in readFrom, since the decoder finds fields by tag and not by
     * position.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.mapReportKV != null) {
            _os.write((Map) this.mapReportKV, 0);
        }
        if (this.stPicture != null) {
            _os.write((JceStruct) this.stPicture, 1);
        }
        if (this.stAction != null) {
            _os.write((JceStruct) this.stAction, 2);
        }
        if (this.strTitle != null) {
            _os.write(this.strTitle, 3);
        }
        if (this.strDesc != null) {
            _os.write(this.strDesc, 4);
        }
        if (this.vecButton != null) {
            _os.write(this.vecButton, 5);
        }
        if (this.stDescLowerData != null) {
            _os.write((JceStruct) this.stDescLowerData, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.mapReportKV = (Map) _is.read(cache_mapReportKV, 0, false);
        this.stPicture = (Picture) _is.read((JceStruct) cache_stPicture, 1, false);
        this.stAction = (Action) _is.read((JceStruct) cache_stAction, 2, false);
        this.strTitle = _is.readString(3, false);
        this.strDesc = _is.readString(4, false);
        // Decodes the list using the one-Button sample for the element type, then casts the raw
        // ArrayList back to the field type unchecked.
        this.vecButton = (ArrayList) _is.read(cache_vecButton, 5, false);
        this.stDescLowerData = (SupplementaryData) _is.read((JceStruct) cache_stDescLowerData, 6, false);
    }
}
