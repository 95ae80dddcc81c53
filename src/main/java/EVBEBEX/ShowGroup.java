/*
 * Data struct for a group: two strings at tags 0 and 1, three ints at tags 2 through 4, and at tag
 * 5 an optional two-level map from String keys to maps of Byte to Integer. writeTo skips null
 * strings and a null map and always writes the ints. readFrom reads tags 0 through 5 in the same
 * order and uses a static nested-map template to learn the key and value types at both levels.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ShowGroup
        extends JceStruct {
    static int cache_status;
    /**
     * The template needs one entry at each level. The outer entry supplies String keys with map
     * values, and the inner entry supplies Byte keys with Integer values.
     */
    static Map<String, Map<Byte, Integer>> cache_showAudioSize;
    private static final long serialVersionUID = 0L;

    static {
        cache_status = 0;
        (cache_showAudioSize = new HashMap<>()).put("", new HashMap<>());

        // The inner sample is added after the outer put, so the outer entry's value map is not
        // empty when decoding uses it.
        cache_showAudioSize.get("").put((byte) 0, Integer.valueOf(0));
    }

    @Nullable
    public String strGroupId = "";
    @Nullable
    public String strGroupName = "";
    public int price = 0;
    public int noPayNum = 0;
    public int status = 0;
    @Nullable
    public java.util.Map<java.lang.String, java.util.Map<java.lang.Byte, java.lang.Integer>> showAudioSize = null;

    public ShowGroup() {
    }

    public ShowGroup(final String strGroupId) {
        this.strGroupId = strGroupId;
    }

    public ShowGroup(final String strGroupId, final String strGroupName) {
        this.strGroupId = strGroupId;
        this.strGroupName = strGroupName;
    }

    public ShowGroup(final String strGroupId, final String strGroupName, final int price) {
        this.strGroupId = strGroupId;
        this.strGroupName = strGroupName;
        this.price = price;
    }

    public ShowGroup(final String strGroupId, final String strGroupName, final int price, final int noPayNum) {
        this.strGroupId = strGroupId;
        this.strGroupName = strGroupName;
        this.price = price;
        this.noPayNum = noPayNum;
    }

    public ShowGroup(final String strGroupId, final String strGroupName, final int price, final int noPayNum, final int status) {
        this.strGroupId = strGroupId;
        this.strGroupName = strGroupName;
        this.price = price;
        this.noPayNum = noPayNum;
        this.status = status;
    }

    /**
     * The caller's map reference is stored directly, so later edits to that map show up in the
     * next writeTo.
     */
    public ShowGroup(final String strGroupId, final String strGroupName, final int price, final int noPayNum, final int status, final java.util.Map<java.lang.String, java.util.Map<java.lang.Byte, java.lang.Integer>> showAudioSize) {
        this.strGroupId = strGroupId;
        this.strGroupName = strGroupName;
        this.price = price;
        this.noPayNum = noPayNum;
        this.status = status;
        this.showAudioSize = showAudioSize;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.strGroupId != null) {
            jceOutputStream.write(this.strGroupId, 0);
        }
        if (this.strGroupName != null) {
            jceOutputStream.write(this.strGroupName, 1);
        }
        jceOutputStream.write(this.price, 2);
        jceOutputStream.write(this.noPayNum, 3);
        jceOutputStream.write(this.status, 4);
        // A null map is omitted, and readFrom then leaves showAudioSize null.
        if (this.showAudioSize != null) {
            jceOutputStream.write(this.showAudioSize, 5);
        }
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // Both string reads return null for a missing tag, so a group sent with strGroupName null
        // decodes with null, not "".
        this.strGroupId = jceInputStream.readString(0, false);
        this.strGroupName = jceInputStream.readString(1, false);
        this.price = jceInputStream.read(this.price, 2, false);
        this.noPayNum = jceInputStream.read(this.noPayNum, 3, false);
        // status is read with its current value as the fallback, so an absent tag 4 keeps that
        // value; on a new object it is 0.
        this.status = jceInputStream.read(this.status, 4, false);
        this.showAudioSize = (Map) jceInputStream.read(ShowGroup.cache_showAudioSize, 5, false);
    }
}
