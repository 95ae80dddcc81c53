/*
 * A JCE struct holding a String-to-String map, three strings and a nested Action under tags 0 to
 * 4. writeTo encodes them and readFrom decodes them in the same tag order. Static caches supply
 * type templates for the map and the Action when reading.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GoodCommentStyle extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    @Nullable
    public Map<String, String> mapReportKV = null;
    
    @Nullable
    public String title = "";
    
    @Nullable
    public String subTitle = "";
    
    @Nullable
    public String content = "";
    
    @Nullable
    public Action stAction = null;
    
    public GoodCommentStyle() {
    }
    
    public GoodCommentStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }
    
    public GoodCommentStyle(Map<String, String> mapReportKV, String title) {
        this.mapReportKV = mapReportKV;
        this.title = title;
    }
    
    public GoodCommentStyle(Map<String, String> mapReportKV, String title, String subTitle) {
        this.mapReportKV = mapReportKV;
        this.title = title;
        this.subTitle = subTitle;
    }
    
    public GoodCommentStyle(Map<String, String> mapReportKV, String title, String subTitle, String content) {
        this.mapReportKV = mapReportKV;
        this.title = title;
        this.subTitle = subTitle;
        this.content = content;
    }
    
    public GoodCommentStyle(Map<String, String> mapReportKV, String title, String subTitle, String content,
            Action stAction) {
        this.mapReportKV = mapReportKV;
        this.title = title;
        this.subTitle = subTitle;
        this.content = content;
        this.stAction = stAction;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Unlike the strings, mapReportKV defaults to null, so an instance built with the default
        // constructor writes no tag 0 at all.
        if (this.mapReportKV != null) {
            _os.write(this.mapReportKV, 0);
        }
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        if (this.subTitle != null) {
            _os.write(this.subTitle, 2);
        }
        if (this.content != null) {
            _os.write(this.content, 3);
        }
        if (this.stAction != null) {
            _os.write(this.stAction, 4);
        }
    }
    
    /**
     * The decoder takes a map's key and value types from an entry of this template, which is why
     * the static block puts one String pair into it. The template is shared by all instances, and
     * emptying it would leave the decoder no entry to take types from.
     */
    static Map<String, String> cache_mapReportKV = new HashMap();
    
    static Action cache_stAction = new Action();
    
    static {
        cache_mapReportKV.put("", "");
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.mapReportKV = (Map) _is.read(cache_mapReportKV, 0, false);
        this.title = _is.readString(1, false);
        this.subTitle = _is.readString(2, false);
        this.content = _is.readString(3, false);
        // stAction is decoded with cache_stAction as its struct type and becomes null if tag 4 is
        // absent.
        this.stAction = (Action) _is.read((JceStruct) cache_stAction, 4, false);
    }
}
