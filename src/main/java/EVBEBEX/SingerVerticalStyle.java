/*
 * Carries reporting key-value pairs, a picture, an action, title data, a description, lower-left
 * description data and buttons, serialized as JCE tags 0 to 6. The static block fills the cache_
 * templates once, and readFrom hands them to the decoder to fix the type of each tag. writeTo
 * skips null fields and readFrom reads every tag as optional, so any subset of fields round-trips.
 * Tags 0 to 4 line up with SingerHorizontalStyle, but the two classes differ from tag 5 on.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SingerVerticalStyle extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared type templates for readFrom only. The map and the list are filled with one sample
     * entry in the static block below, so the decoder can infer their key, value or element types.
     */
    static Map<String, String> cache_mapReportKV = new HashMap<>();
    static Picture cache_stPicture;
    static Action cache_stAction;
    static SupplementaryData cache_stTitleData;
    static SupplementaryData cache_stDescLowerLeftData;
    static ArrayList<Button> cache_vecButton;

    static {
        // A String-to-String sample entry fixes the report map's types, and a single Button fixes
        // the button list's element type. Both SupplementaryData templates have the same class, so
        // tags 3 and 5 decode to the same type.
        cache_mapReportKV.put("", "");
        cache_stPicture = new Picture();
        cache_stAction = new Action();
        cache_stTitleData = new SupplementaryData();
        cache_stDescLowerLeftData = new SupplementaryData();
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
     * strDesc defaults to "" rather than null, so tag 4 is written for a new instance.
     */
    @Nullable
    public String strDesc = "";
    /**
     * Only the six- and seven-argument constructors set this field; the shorter ones leave it
     * null, so tag 5 is left out of the output.
     */
    @Nullable
    public SupplementaryData stDescLowerLeftData = null;
    @Nullable
    public ArrayList<Button> vecButton = null;

    public SingerVerticalStyle() {

    }

    public SingerVerticalStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public SingerVerticalStyle(Map<String, String> mapReportKV, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
    }

    public SingerVerticalStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    public SingerVerticalStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, SupplementaryData stTitleData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
    }

    public SingerVerticalStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, SupplementaryData stTitleData, String strDesc) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
    }

    public SingerVerticalStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, SupplementaryData stTitleData, String strDesc, SupplementaryData stDescLowerLeftData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
    }

    public SingerVerticalStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, SupplementaryData stTitleData, String strDesc, SupplementaryData stDescLowerLeftData, ArrayList<Button> vecButton) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.vecButton = vecButton;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        // Null fields are skipped tag by tag, so a partly filled object writes only the tags it
        // has.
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

        // Tag 5 holds stDescLowerLeftData here, while in SingerHorizontalStyle tag 5 holds the
        // buttons. The two classes therefore cannot read each other's bytes, even though their
        // first five tags match.
        if (stDescLowerLeftData != null) {
            jce.write(stDescLowerLeftData, 5);
        }

        if (vecButton != null) {
            jce.write(vecButton, 6);
        }

    }

    @Override
    public void readFrom(JceInputStream jce) {
        // The casts rely on the templates. Because the sample entries are String to String and
        // Button, the decoded map and list carry those types.
        mapReportKV = (Map<String, String>) jce.read(cache_mapReportKV, 0, false);
        stPicture = (Picture) jce.read(cache_stPicture, 1, false);
        stAction = (Action) jce.read(cache_stAction, 2, false);
        stTitleData = (SupplementaryData) jce.read(cache_stTitleData, 3, false);
        strDesc = jce.readString(4, false);
        // This must stay on tag 5 and the buttons on tag 6, matching writeTo; if one side is
        // swapped, a list would be decoded where a struct is expected.
        stDescLowerLeftData = (SupplementaryData) jce.read(cache_stDescLowerLeftData, 5, false);
        vecButton = (ArrayList<Button>) jce.read(cache_vecButton, 6, false);
    }
}
