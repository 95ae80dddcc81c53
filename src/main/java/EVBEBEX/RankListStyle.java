/*
 * Display style for a scrolling rank list: a string-to-string report map, a click action, a title,
 * a description and a list of picture-left text-right items, as JCE tags 0 to 4. Every field is a
 * reference and is written only when non-null. readFrom reads all five as optional, using the
 * static map, action and list prototypes to decode tags 0, 1 and 4.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RankListStyle extends JceStruct {

    /**
     * Each prototype fixes a container or struct type for the reader. The map and list prototypes
     * are seeded in the static block so that their element types are known.
     */
    static Map<String, String> cache_mapReportKV = new HashMap<>();
    static Action cache_stAction = new Action();
    static ArrayList<PictureLeftTextRightStyle> cache_vecRanklistItem = new ArrayList<>();

    @Nullable
    public Map<String, String> mapReportKV = null;

    @Nullable
    public Action stAction = null;

    @Nullable
    public String strTitle = "";

    @Nullable
    public String strDesc = "";

    /**
     * 滚动榜单
     */
    @Nullable
    public ArrayList<PictureLeftTextRightStyle> vecRanklistItem = null;

    static {
        // The sample entry gives the JCE reader the String key and String value types for decoding
        // mapReportKV at tag 0.
        cache_mapReportKV.put("", "");
        // Likewise, one PictureLeftTextRightStyle element gives the element type for tag 4's list.
        cache_vecRanklistItem.add(new PictureLeftTextRightStyle());
    }

    public RankListStyle() {
    }

    public RankListStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public RankListStyle(Map<String, String> mapReportKV, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stAction = stAction;
    }

    public RankListStyle(Map<String, String> mapReportKV, Action stAction, String strTitle) {
        this.mapReportKV = mapReportKV;
        this.stAction = stAction;
        this.strTitle = strTitle;
    }

    public RankListStyle(Map<String, String> mapReportKV, Action stAction, String strTitle, String strDesc) {
        this.mapReportKV = mapReportKV;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.strDesc = strDesc;
    }

    public RankListStyle(Map<String, String> mapReportKV, Action stAction, String strTitle, String strDesc, ArrayList<PictureLeftTextRightStyle> vecRanklistItem) {
        this.mapReportKV = mapReportKV;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.strDesc = strDesc;
        this.vecRanklistItem = vecRanklistItem;
    }

    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        // A default-constructed style writes only tags 2 and 3, because mapReportKV, stAction and
        // vecRanklistItem start null while the two strings start non-null.
        if (null != this.mapReportKV) {
            pOutputStream.write(this.mapReportKV, 0);
        }
        if (null != this.stAction) {
            pOutputStream.write(this.stAction, 1);
        }
        if (null != this.strTitle) {
            pOutputStream.write(this.strTitle, 2);
        }
        if (null != this.strDesc) {
            pOutputStream.write(this.strDesc, 3);
        }
        if (null != this.vecRanklistItem) {
            pOutputStream.write(this.vecRanklistItem, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        this.mapReportKV = (Map<String, String>) pInputStream.read(cache_mapReportKV, 0, false);
        this.stAction = (Action) pInputStream.read(cache_stAction, 1, false);
        this.strTitle = pInputStream.readString(2, false);
        this.strDesc = pInputStream.readString(3, false);
        this.vecRanklistItem = (ArrayList<PictureLeftTextRightStyle>) pInputStream.read(cache_vecRanklistItem, 4, false);
    }

    private static final long serialVersionUID = 0L;
}
