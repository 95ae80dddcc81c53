/*
 * Bundles a string-to-string map, a title, a subtitle and an optional Action, serialised as JCE
 * tags 0 to 3. writeTo skips null members. readFrom decodes each tag using template objects that
 * the static block builds once when the class loads, so the map and Action types are known before
 * any read.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 标题样式（含副标题）
 */
public final class TitleRefreshStyle extends JceStruct {

    private static final long serialVersionUID = 0L;
    static Map<String, String> cache_mapReportKV;
    static Action cache_stAction;
    /**
     * Null unless a constructor sets it. When the map is null, writeTo omits tag 0; an empty map
     * is still written.
     */
    @Nullable public Map<String, String> mapReportKV;
    @Nullable public String strTitle;
    @Nullable public String strSubTitle;
    @Nullable public Action stAction;

    public TitleRefreshStyle() {
        this.mapReportKV = null;
        this.strTitle = "";
        this.strSubTitle = "";
        this.stAction = null;
    }

    /**
     * Constructors reset every field and then assign a prefix of their arguments. For example,
     * TitleRefreshStyle(m, "t") keeps strSubTitle as "" and stAction as null.
     */
    public TitleRefreshStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = null;
        this.strTitle = "";
        this.strSubTitle = "";
        this.stAction = null;
        this.mapReportKV = mapReportKV;
    }

    public TitleRefreshStyle(Map<String, String> mapReportKV, String strTitle) {
        this.mapReportKV = null;
        this.strTitle = "";
        this.strSubTitle = "";
        this.stAction = null;
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
    }

    public TitleRefreshStyle(Map<String, String> mapReportKV, String strTitle, String strSubTitle) {
        this.mapReportKV = null;
        this.strTitle = "";
        this.strSubTitle = "";
        this.stAction = null;
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
        this.strSubTitle = strSubTitle;
    }

    public TitleRefreshStyle(Map<String, String> mapReportKV, String strTitle, String strSubTitle, Action stAction) {
        this.mapReportKV = null;
        this.strTitle = "";
        this.strSubTitle = "";
        this.stAction = null;
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
        this.strSubTitle = strSubTitle;
        this.stAction = stAction;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The map is written first because it carries tag 0, and readFrom reads the tags in the
        // same order.
        if (null != this.mapReportKV) {
            _os.write(this.mapReportKV, 0);
        }

        if (null != this.strTitle) {
            _os.write(this.strTitle, 1);
        }

        if (null != this.strSubTitle) {
            _os.write(this.strSubTitle, 2);
        }

        if (null != this.stAction) {
            _os.write(this.stAction, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Raw Map cast: the stream builds the map from the key and value types of the template's
        // entry, and the generic parameters are not checked.
        this.mapReportKV = (Map)_is.read(cache_mapReportKV, 0, false);
        this.strTitle = _is.readString(1, false);
        this.strSubTitle = _is.readString(2, false);
        this.stAction = (Action)_is.read(cache_stAction, 3, false);
    }

    static {
        // The template map holds one ""→"" entry so the reader can take string as both the key and
        // value type; an empty template would give it no types to copy.
        cache_mapReportKV = new HashMap();
        cache_mapReportKV.put("", "");

        // The Action template for tag 3 is shared by all instances.
        cache_stAction = new Action();
    }

}
