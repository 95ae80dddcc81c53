/*
 * Title data made of a string-to-string report map, a title string, a nested Action and two ints,
 * encoded under tags 0 to 4. The constructors fill a leading run of these fields in tag order.
 * writeTo omits the three object fields when null and always writes type and limitTime. readFrom
 * decodes the same tags, using static prototypes to learn the map's element types and the Action
 * type.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TitleStyle extends JceStruct{

    public TitleStyle() {
    }

    public TitleStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public TitleStyle(Map<String, String> mapReportKV, String strTitle) {
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
    }

    public TitleStyle(Map<String, String> mapReportKV, String strTitle, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
        this.stAction = stAction;
    }

    public TitleStyle(Map<String, String> mapReportKV, String strTitle, Action stAction, int type) {
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
        this.stAction = stAction;
        this.type = type;
    }

    public TitleStyle(Map<String, String> mapReportKV, String strTitle, Action stAction, int type, int limitTime) {
        this.mapReportKV = mapReportKV;
        this.strTitle = strTitle;
        this.stAction = stAction;
        this.type = type;
        this.limitTime = limitTime;
    }

    @Nullable
    public Map<String, String> mapReportKV = null;
    @Nullable
    public String strTitle = "";
    @Nullable
    public Action stAction = null;
    public int type = 0;
    /**
     * 限免时间
     */
    public int limitTime = 0;

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.mapReportKV) {
            _os.write(mapReportKV, 0);
        }
        if (null != this.strTitle) {
            _os.write(strTitle, 1);
        }
        if (null != this.stAction) {
            _os.write(stAction, 2);
        }
        _os.write(this.type, 3);
        _os.write(this.limitTime, 4);
    }

    /**
     * Prototype map whose one empty-string entry tells the reader that the keys and values at tag
     * 0 are strings; an empty map would carry no element types to go by.
     */
    static Map<String, String> cache_mapReportKV;

    static {
        cache_mapReportKV = new HashMap<>();
        cache_mapReportKV.put("", "");
    }

    static Action cache_stAction;

    static {
        cache_stAction = new Action();
    }

    static private final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        // The unchecked cast relies on the prototype's String entry having fixed the decoded key
        // and value types.
        this.mapReportKV = (Map<String, String>) _is.read(cache_mapReportKV, 0, false);
        this.strTitle = _is.readString(1, false);
        this.stAction = (Action) _is.read(cache_stAction, 2, false);
        // Both ints pass their current values as fallbacks, so missing tags 3 and 4 leave type and
        // limitTime unchanged, 0 on a fresh instance.
        this.type = _is.read(this.type, 3, false);
        this.limitTime = _is.read(this.limitTime, 4, false);
    }
}
