/*
 * Request struct that sends an optional CommonInfo under tag 0 and an optional String-to-Integer
 * map under tag 1 through the JCE stream classes. writeTo emits only the non-null fields. readFrom
 * reads the same two tags back and uses the static cache objects as type templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SetAutoRepurchaseReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo;
    static Map<String, Integer> cache_albumAutoRepurchase;
    /**
     * Public command-name constant; nothing in this class reads it.
     */
    public static final String WNS_COMMAND = "SetAutoRepurchase";
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public java.util.Map<java.lang.String, java.lang.Integer> albumAutoRepurchase = null;

    static {
        cache_commonInfo = new CommonInfo();
        cache_albumAutoRepurchase = new HashMap<>();

        // The single sample entry lets the input stream learn the map's key and value types when
        // it decodes tag 1.
        cache_albumAutoRepurchase.put("", Integer.valueOf(0));
    }

    public SetAutoRepurchaseReq() {
    }

    public SetAutoRepurchaseReq(final CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public SetAutoRepurchaseReq(final CommonInfo commonInfo, final java.util.Map<java.lang.String, java.lang.Integer> albumAutoRepurchase) {
        this.commonInfo = commonInfo;
        this.albumAutoRepurchase = albumAutoRepurchase;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        // A null map is left out of the output, so the receiving readFrom sets albumAutoRepurchase
        // to null instead of an empty map.
        if (this.albumAutoRepurchase != null) {
            jceOutputStream.write(this.albumAutoRepurchase, 1);
        }
    }

    public void readFrom(final JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(SetAutoRepurchaseReq.cache_commonInfo, 0, false);
        this.albumAutoRepurchase = (Map) jceInputStream.read(SetAutoRepurchaseReq.cache_albumAutoRepurchase, 1, false);
    }
}
