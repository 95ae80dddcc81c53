/*
 * Bundles two uid strings, three timing ints, an integer-keyed url map, an RTMP url string, a
 * relative time, a big-screen uid and a seq string as one JCE struct. writeTo sends each field
 * under a fixed tag from 0 to 10, and readFrom reads the same tags back. Tag 8 is neither written
 * nor read. The static cache_micHlsUrlMap is filled once in the static block and shared by all
 * instances, and it is used only as the sample map that readFrom hands to the reader.
 */
package ZALMEFEN;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class MicItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Sample map passed to readFrom for tag 5, from which the reader takes the key and value
     * types.
     */
    static Map<Integer, String> cache_micHlsUrlMap;
    @Nullable
    public String strOpUid = "";
    @Nullable
    public String strToUid = "";
    public int beginTime = 0;
    public int opHearbeatTime = 0;
    public int toHearbeatTime = 0;
    @Nullable
    public Map<Integer, String> micHlsUrlMap = null;
    @Nullable
    public String micRtmpUrl = "";
    public int relativeTime = 0;
    @Nullable
    public String strBigScreenUid = "";
    @Nullable
    public String seq = "";

    static {
        HashMap<Integer, String> hashMap = new HashMap<>();
        cache_micHlsUrlMap = hashMap;
        // The single entry (0 to "") is what supplies Integer keys and String values to the
        // reader. If this map were empty, the reader would have no entry to take types from and
        // would return an empty map.
        hashMap.put(0, "");
    }

    public MicItem() {
    }

    /**
     * Each constructor sets a leading run of fields in declaration order, and the rest keep their
     * declared defaults. For example, MicItem("a", "b", 5) leaves opHearbeatTime at 0 and
     * micHlsUrlMap null.
     */
    public MicItem(String strOpUid) {
        this.strOpUid = strOpUid;
    }

    public MicItem(String strOpUid, String strToUid) {
        this.strOpUid = strOpUid;
        this.strToUid = strToUid;
    }

    public MicItem(String strOpUid, String strToUid, int beginTime) {
        this.strOpUid = strOpUid;
        this.strToUid = strToUid;
        this.beginTime = beginTime;
    }

    public MicItem(String strOpUid, String strToUid, int beginTime, int opHearbeatTime) {
        this.strOpUid = strOpUid;
        this.strToUid = strToUid;
        this.beginTime = beginTime;
        this.opHearbeatTime = opHearbeatTime;
    }

    public MicItem(String strOpUid, String strToUid, int beginTime, int opHearbeatTime, int toHearbeatTime) {
        this.strOpUid = strOpUid;
        this.strToUid = strToUid;
        this.beginTime = beginTime;
        this.opHearbeatTime = opHearbeatTime;
        this.toHearbeatTime = toHearbeatTime;
    }

    public MicItem(String strOpUid, String strToUid, int beginTime, int opHearbeatTime, int toHearbeatTime, Map<Integer, String> map) {
        this.strOpUid = strOpUid;
        this.strToUid = strToUid;
        this.beginTime = beginTime;
        this.opHearbeatTime = opHearbeatTime;
        this.toHearbeatTime = toHearbeatTime;
        // The caller's map object is stored as is, so later changes the caller makes to it show up
        // in this item.
        this.micHlsUrlMap = map;
    }

    public MicItem(String strOpUid, String strToUid, int beginTime, int opHearbeatTime, int toHearbeatTime, Map<Integer, String> map, String micRtmpUrl) {
        this.strOpUid = strOpUid;
        this.strToUid = strToUid;
        this.beginTime = beginTime;
        this.opHearbeatTime = opHearbeatTime;
        this.toHearbeatTime = toHearbeatTime;
        this.micHlsUrlMap = map;
        this.micRtmpUrl = micRtmpUrl;
    }

    public MicItem(String strOpUid, String strToUid, int beginTime, int opHearbeatTime, int toHearbeatTime, Map<Integer, String> map, String micRtmpUrl, int relativeTime) {
        this.strOpUid = strOpUid;
        this.strToUid = strToUid;
        this.beginTime = beginTime;
        this.opHearbeatTime = opHearbeatTime;
        this.toHearbeatTime = toHearbeatTime;
        this.micHlsUrlMap = map;
        this.micRtmpUrl = micRtmpUrl;
        this.relativeTime = relativeTime;
    }

    public MicItem(String strOpUid, String strToUid, int beginTime, int opHearbeatTime, int toHearbeatTime, Map<Integer, String> map, String micRtmpUrl, int relativeTime, String strBigScreenUid) {
        this.strOpUid = strOpUid;
        this.strToUid = strToUid;
        this.beginTime = beginTime;
        this.opHearbeatTime = opHearbeatTime;
        this.toHearbeatTime = toHearbeatTime;
        this.micHlsUrlMap = map;
        this.micRtmpUrl = micRtmpUrl;
        this.relativeTime = relativeTime;
        this.strBigScreenUid = strBigScreenUid;
    }

    public MicItem(String strOpUid, String strToUid, int beginTime, int opHearbeatTime, int toHearbeatTime, Map<Integer, String> map, String micRtmpUrl, int relativeTime, String strBigScreenUid, String seq) {
        this.strOpUid = strOpUid;
        this.strToUid = strToUid;
        this.beginTime = beginTime;
        this.opHearbeatTime = opHearbeatTime;
        this.toHearbeatTime = toHearbeatTime;
        this.micHlsUrlMap = map;
        this.micRtmpUrl = micRtmpUrl;
        this.relativeTime = relativeTime;
        this.strBigScreenUid = strBigScreenUid;
        this.seq = seq;
    }

    /**
     * Object fields are written only when non-null, while the four ints are always written. A
     * reader may therefore miss tags 0, 1, 5, 6, 9 or 10, but never tags 2, 3, 4 or 7.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String strOpUid = this.strOpUid;
        if (strOpUid != null) {
            jceOutputStream.write(strOpUid, 0);
        }
        String strToUid = this.strToUid;
        if (strToUid != null) {
            jceOutputStream.write(strToUid, 1);
        }
        jceOutputStream.write(this.beginTime, 2);
        jceOutputStream.write(this.opHearbeatTime, 3);
        jceOutputStream.write(this.toHearbeatTime, 4);
        Map<Integer, String> map = this.micHlsUrlMap;
        if (map != null) {
            jceOutputStream.write(map, 5);
        }
        String micRtmpUrl = this.micRtmpUrl;
        if (micRtmpUrl != null) {
            jceOutputStream.write(micRtmpUrl, 6);
        }
        jceOutputStream.write(this.relativeTime, 7);
        String strBigScreenUid = this.strBigScreenUid;
        if (strBigScreenUid != null) {
            // Tag 8 is skipped between relativeTime (7) and strBigScreenUid (9), and readFrom
            // skips it as well, which keeps the two methods aligned.
            jceOutputStream.write(strBigScreenUid, 9);
        }
        String seq = this.seq;
        if (seq != null) {
            jceOutputStream.write(seq, 10);
        }
    }

    /**
     * Every tag is read as optional. An absent string tag sets its field to null. Each int is
     * passed its current value as the default, so an absent int tag leaves the field unchanged: a
     * beginTime of 5 stays 5 when tag 2 is missing.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.strOpUid = jceInputStream.readString(0, false);
        this.strToUid = jceInputStream.readString(1, false);
        this.beginTime = jceInputStream.read(this.beginTime, 2, false);
        this.opHearbeatTime = jceInputStream.read(this.opHearbeatTime, 3, false);
        this.toHearbeatTime = jceInputStream.read(this.toHearbeatTime, 4, false);
        // The raw cast is needed because the reader returns a plain object; it builds the map
        // using the types of the sample's entry.
        this.micHlsUrlMap = (Map) jceInputStream.read(cache_micHlsUrlMap, 5, false);
        this.micRtmpUrl = jceInputStream.readString(6, false);
        this.relativeTime = jceInputStream.read(this.relativeTime, 7, false);
        this.strBigScreenUid = jceInputStream.readString(9, false);
        this.seq = jceInputStream.readString(10, false);
    }
}
