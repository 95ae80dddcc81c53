/*
 * Carries reporting key-value pairs, a picture, an action, title data, a description and a list of
 * buttons, serialized as JCE tags 0 to 5. The static cache_ fields are built once in the static
 * block and serve only as type templates for readFrom. writeTo skips null fields and readFrom
 * treats every tag as optional, so partial objects encode and decode without error. The layout
 * matches SingerVerticalStyle up to tag 4; there, tag 5 holds lower-left description data and the
 * buttons move to tag 6.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SingerHorizontalStyle extends JceStruct {
    private static final long serialVersionUID = 0L;
    static Map<String, String> cache_mapReportKV = new HashMap<>();
    static Picture cache_stPicture;
    static Action cache_stAction;
    static SupplementaryData cache_stTitleData;
    static ArrayList<Button> cache_vecButton;

    static {
        // A map or list template needs one sample entry so the decoder can learn its types: String
        // keys and String values for the report map, and Button elements for the button list.
        cache_mapReportKV.put("", "");
        cache_stPicture = new Picture();
        cache_stAction = new Action();
        cache_stTitleData = new SupplementaryData();
        cache_vecButton = new ArrayList<>();
        cache_vecButton.add(new Button());
    }

    @Nullable
    public Map<String, String> mapReportKV = null;
    @Nullable
    public Picture stPicture = null;
    @Nullable
    public Action stAction = null;
    @Nullable
    public SupplementaryData stTitleData = null;
    /**
     * strDesc starts as "" rather than null, so tag 4 is written unless the field is cleared.
     */
    @Nullable
    public String strDesc = "";
    @Nullable
    public ArrayList<Button> vecButton = null;

    public SingerHorizontalStyle() {

    }

    public SingerHorizontalStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public SingerHorizontalStyle(Map<String, String> mapReportKV, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
    }

    public SingerHorizontalStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    public SingerHorizontalStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, SupplementaryData stTitleData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
    }

    public SingerHorizontalStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, SupplementaryData stTitleData, String strDesc) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
    }

    public SingerHorizontalStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, SupplementaryData stTitleData, String strDesc, ArrayList<Button> vecButton) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.vecButton = vecButton;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        // Each field is guarded separately, so any mix of null and set fields can be written; null
        // ones simply leave their tag out.
        if (mapReportKV != null) {
            jce.write(mapReportKV, 0);
        }

        if (stPicture != null) {
            jce.write(stPicture, 1);
        }

        if (stAction != null) {
            jce.write(stAction, 2);
        }

        if (stTitleData != null) {
            jce.write(stTitleData, 3);
        }

        if (strDesc != null) {
            jce.write(strDesc, 4);
        }

        if (vecButton != null) {
            jce.write(vecButton, 5);
        }

    }

    @Override
    public void readFrom(JceInputStream jce) {
        // The unchecked casts rely on the templates: the decoder builds a String-to-String map and
        // a list of Button because those are the types the sample entries hold.
        mapReportKV = (Map<String, String>) jce.read(cache_mapReportKV, 0, false);
        stPicture = (Picture) jce.read(cache_stPicture, 1, false);
        stAction = (Action) jce.read(cache_stAction, 2, false);
        stTitleData = (SupplementaryData) jce.read(cache_stTitleData, 3, false);
        // readString needs no template because the type is fixed.
        strDesc = jce.readString(4, false);
        vecButton = (ArrayList<Button>) jce.read(cache_vecButton, 5, false);
    }
}
