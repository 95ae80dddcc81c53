/*
 * Describes a horizontal block made of report key/value pairs, a title, an action, a description,
 * a list of picture-over-text entries, a feedback button and a picture, and serialises it with
 * JCE. writeTo emits the seven fields under tags 0 to 6 in declaration order and skips nulls.
 * readFrom reads the same tags and uses the static cache_ prototypes to learn the type of each
 * struct, map and list. The static block fills those prototypes once at class load, before any
 * readFrom can run.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class HorizontalRichContentStyle extends JceStruct {
    /**
     * cache_mapReportKV and cache_contents serve only as type templates. The one dummy entry each
     * gets in the static block lets the reader learn the key, value and element types of a generic
     * container, which erasure hides at run time.
     */
    static Map<String, String> cache_mapReportKV = new HashMap();
    static Action cache_stAction;
    static ArrayList<PictureUponTextBelowStyle> cache_contents;
    static Button cache_feedbackBtn;
    static Picture cache_stPicture;
    private static final long serialVersionUID = 0L;
    @Nullable
    public Map<String, String> mapReportKV = null;
    @Nullable
    public String strTitle = "";
    @Nullable
    public Action stAction = null;
    @Nullable
    public String strDesc = "";
    @Nullable
    public ArrayList<PictureUponTextBelowStyle> contents = null;
    @Nullable
    public Button feedbackBtn = null;
    @Nullable
    public Picture stPicture = null;

    public HorizontalRichContentStyle() {
    }

    /**
     * Each longer constructor sets one more field, in tag order. Fields that are not passed keep
     * their defaults of null or empty string.
     */
    public HorizontalRichContentStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public HorizontalRichContentStyle(Map<String, String> mapReportKV, String strTitle) {
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
    }

    public HorizontalRichContentStyle(Map<String, String> mapReportKV, String strTitle, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
        this.stAction = stAction;
    }

    public HorizontalRichContentStyle(Map<String, String> mapReportKV, String strTitle, Action stAction, String strDesc) {
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
        this.stAction = stAction;
        this.strDesc = strDesc;
    }

    public HorizontalRichContentStyle(Map<String, String> mapReportKV, String strTitle, Action stAction, String strDesc, ArrayList<PictureUponTextBelowStyle> contents) {
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
        this.stAction = stAction;
        this.strDesc = strDesc;
        this.contents = contents;
    }

    public HorizontalRichContentStyle(Map<String, String> mapReportKV, String strTitle, Action stAction, String strDesc, ArrayList<PictureUponTextBelowStyle> contents, Button feedbackBtn) {
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
        this.stAction = stAction;
        this.strDesc = strDesc;
        this.contents = contents;
        this.feedbackBtn = feedbackBtn;
    }

    public HorizontalRichContentStyle(Map<String, String> mapReportKV, String strTitle, Action stAction, String strDesc, ArrayList<PictureUponTextBelowStyle> contents, Button feedbackBtn, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
        this.stAction = stAction;
        this.strDesc = strDesc;
        this.contents = contents;
        this.feedbackBtn = feedbackBtn;
        this.stPicture = stPicture;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.mapReportKV != null) {
            output.write((Map) this.mapReportKV, 0);
        }
        if (this.strTitle != null) {
            output.write(this.strTitle, 1);
        }
        if (this.stAction != null) {
            output.write((JceStruct) this.stAction, 2);
        }
        if (this.strDesc != null) {
            output.write(this.strDesc, 3);
        }
        // Only null skips tag 4; an empty list is still written.
        if (this.contents != null) {
            output.write(this.contents, 4);
        }
        if (this.feedbackBtn != null) {
            output.write((JceStruct) this.feedbackBtn, 5);
        }
        if (this.stPicture != null) {
            output.write((JceStruct) this.stPicture, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // These casts are unchecked. The decoded map and list take their element types from the
        // cache_ prototypes, not from the field declarations.
        this.mapReportKV = (Map) input.read((Object) cache_mapReportKV, 0, false);
        this.strTitle = input.readString(1, false);
        this.stAction = (Action) input.read((JceStruct) cache_stAction, 2, false);
        this.strDesc = input.readString(3, false);
        this.contents = (ArrayList) input.read((Object) cache_contents, 4, false);
        this.feedbackBtn = (Button) input.read((JceStruct) cache_feedbackBtn, 5, false);
        this.stPicture = (Picture) input.read((JceStruct) cache_stPicture, 6, false);
    }

    static {
        // The single entry with an empty key and value only gives the template its
        // String-to-String shape; its contents carry no meaning.
        cache_mapReportKV.put("", "");
        cache_stAction = new Action();
        cache_contents = new ArrayList<>();
        cache_contents.add(new PictureUponTextBelowStyle());
        cache_feedbackBtn = new Button();
        cache_stPicture = new Picture();
    }
}
