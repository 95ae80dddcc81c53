/*
 * Holds a string under tag 0, two long times under tags 1 and 2, a string-to-string map under tag
 * 3 and two more strings under tags 4 and 5, encoded as a JCE struct. The two longs are always
 * written, and each string or map field is skipped when null. readFrom reads every tag with
 * isRequire set to false and decodes the map using a one-entry sample map for its key and value
 * types.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class WordPng extends JceStruct {
    /**
     * Sample map for the JCE reader; the static block puts a single entry in it, so both the key
     * type and the value type are String.
     */
    static Map<String, String> mapKeyPngDefault = new HashMap<>();
    private static final long serialVersionUID = 0L;
    @Nullable
    public String strMd5 = "";
    public long effectiveTime = 0;
    public long invalidTime = 0;
    @Nullable
    public Map<String, String> mapKeyPng = null;
    @Nullable
    public String strId = "";
    @Nullable
    public String version = "";

    public WordPng() {
    }

    /**
     * Overloads set a leading run of fields in declaration order; strings not passed stay empty,
     * the times stay zero and the map stays null.
     */
    public WordPng(String strMd5) {
        this.strMd5 = strMd5;
    }

    public WordPng(String strMd5, long effectiveTime) {
        this.strMd5 = strMd5;
        this.effectiveTime = effectiveTime;
    }

    public WordPng(String strMd5, long effectiveTime, long invalidTime) {
        this.strMd5 = strMd5;
        this.effectiveTime = effectiveTime;
        this.invalidTime = invalidTime;
    }

    public WordPng(String strMd5, long effectiveTime, long invalidTime, Map<String, String> mapKeyPng) {
        this.strMd5 = strMd5;
        this.effectiveTime = effectiveTime;
        this.invalidTime = invalidTime;
        this.mapKeyPng = mapKeyPng;
    }

    public WordPng(String strMd5, long effectiveTime, long invalidTime, Map<String, String> mapKeyPng, String strId) {
        this.strMd5 = strMd5;
        this.effectiveTime = effectiveTime;
        this.invalidTime = invalidTime;
        this.mapKeyPng = mapKeyPng;
        this.strId = strId;
    }

    public WordPng(String strMd5, long effectiveTime, long invalidTime, Map<String, String> mapKeyPng, String strId, String version) {
        this.strMd5 = strMd5;
        this.effectiveTime = effectiveTime;
        this.invalidTime = invalidTime;
        this.mapKeyPng = mapKeyPng;
        this.strId = strId;
        this.version = version;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.strMd5 != null) {
            _os.write(this.strMd5, 0);
        }
        // effectiveTime and invalidTime are written unconditionally, so tags 1 and 2 appear even
        // when zero; nothing here checks that one comes before the other.
        _os.write(this.effectiveTime, 1);
        _os.write(this.invalidTime, 2);
        if (this.mapKeyPng != null) {
            _os.write(this.mapKeyPng, 3);
        }
        if (this.strId != null) {
            _os.write(this.strId, 4);
        }
        if (this.version != null) {
            _os.write(this.version, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.strMd5 = _is.readString(0, false);
        this.effectiveTime = _is.read(this.effectiveTime, 1, false);
        this.invalidTime = _is.read(this.invalidTime, 2, false);
        this.mapKeyPng = (Map) _is.read(mapKeyPngDefault, 3, false);
        this.strId = _is.readString(4, false);
        this.version = _is.readString(5, false);
    }

    static {
        mapKeyPngDefault.put("", "");
    }
}
