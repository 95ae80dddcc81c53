/*
 * Carries a big-picture layout made of a report key/value map, a picture, an action, a
 * description, a button list and lower supplementary data, and encodes it to and from JCE tags 0
 * to 5. Fields start as null except strDesc, which starts as "". writeTo skips any null field and
 * readFrom treats every tag as optional. The static caches, filled once in the static block, are
 * the type samples the stream uses for the map, the list and the nested structs.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DirectAreaBigPictureStyle extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * The map sample holds one String-to-String entry and the list sample holds one Button, so the
     * stream can take the container element types from a sample element.
     */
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
    public String strDesc = "";
    @Nullable
    public ArrayList<Button> vecButton = null;
    @Nullable
    public SupplementaryData stDescLowerData = null;

    static {
        // Runs once at class load, before any readFrom call can use these templates.
        cache_mapReportKV.put("", "");
        cache_stPicture = new Picture();
        cache_stAction = new Action();
        cache_vecButton = new ArrayList<>();
        cache_vecButton.add(new Button());
        cache_stDescLowerData = new SupplementaryData();
    }

    /**
     * The field initializers already supply the defaults, so the body is empty.
     */
    public DirectAreaBigPictureStyle() {
    }

    public DirectAreaBigPictureStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public DirectAreaBigPictureStyle(Map<String, String> mapReportKV, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
    }

    public DirectAreaBigPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    public DirectAreaBigPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strDesc) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strDesc = strDesc;
    }

    public DirectAreaBigPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strDesc, ArrayList<Button> vecButton) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strDesc = strDesc;
        this.vecButton = vecButton;
    }

    /**
     * Stores the given references directly. Passing null for any of them means writeTo omits that
     * tag.
     */
    public DirectAreaBigPictureStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strDesc, ArrayList<Button> vecButton, SupplementaryData stDescLowerData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strDesc = strDesc;
        this.vecButton = vecButton;
        this.stDescLowerData = stDescLowerData;
    }

    /**
     * Every field here is a reference, so an object built with the no-argument constructor writes
     * only tag 3, the empty description.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.mapReportKV != null) {
            // The raw Map cast picks the stream's map overload for the String-to-String report
            // map.
            _os.write((Map) this.mapReportKV, 0);
        }
        if (this.stPicture != null) {
            _os.write((JceStruct) this.stPicture, 1);
        }
        if (this.stAction != null) {
            _os.write((JceStruct) this.stAction, 2);
        }
        if (this.strDesc != null) {
            _os.write(this.strDesc, 3);
        }
        if (this.vecButton != null) {
            _os.write(this.vecButton, 4);
        }
        if (this.stDescLowerData != null) {
            _os.write((JceStruct) this.stDescLowerData, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers match writeTo one for one. Each result comes back untyped and is cast to the
        // field's type, with the map and list casts unchecked.
        this.mapReportKV = (Map) _is.read(cache_mapReportKV, 0, false);
        this.stPicture = (Picture) _is.read((JceStruct) cache_stPicture, 1, false);
        this.stAction = (Action) _is.read((JceStruct) cache_stAction, 2, false);
        this.strDesc = _is.readString(3, false);
        this.vecButton = (ArrayList) _is.read(cache_vecButton, 4, false);
        this.stDescLowerData = (SupplementaryData) _is.read((JceStruct) cache_stDescLowerData, 5, false);
    }
}
