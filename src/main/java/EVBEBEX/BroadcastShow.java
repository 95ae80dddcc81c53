/*
 * Holds one programme entry (ids, names, start and end times, stream URLs, source info and an id
 * type) and converts it to and from JCE tags 0 to 9. writeTo skips null strings and always writes
 * the three int fields, and readFrom reads every tag back as optional. BroadcastInfo embeds lists
 * of these in its programme map, and its decoding sample holds one default-constructed instance.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 节目信息
 */
public final class BroadcastShow extends JceStruct {
    /**
     * 节目ID
     */
    @Nullable
    public String showId = "";
    /**
     * 节目名称
     */
    @Nullable
    public String showName = "";
    /**
     * 主播名称
     */
    @Nullable
    public String anchorName = "";
    /**
     * 专辑ID
     */
    @Nullable
    public String albumId = "";
    /**
     * 开始时间
     */
    public int startTime = 0;
    /**
     * 结束时间
     */
    public int endTime = 0;
    /**
     * 播放地址信息
     */
    @Nullable
    public String url = "";
    /**
     * 节目单标识
     */
    @Nullable
    public String sourceInfo = "";

    /**
     * AAC 播放地址
     */
    @Nullable
    public String aac_url = "";

    /**
     * 点播ID类型
     */
    public int vodIdType = 0;

    /**
     * Every string field starts non-null, so writeTo on a fresh instance emits all ten tags: seven
     * empty strings and three zero ints.
     */
    public BroadcastShow() {

    }

    /**
     * Each following constructor adds the next field in declaration order, and the fields it does
     * not take keep their defaults. For example, new BroadcastShow(id, name) leaves startTime and
     * endTime at 0.
     */
    public BroadcastShow(String showId) {
        this.showId = showId;
    }

    public BroadcastShow(String showId, String showName) {
        this.showId = showId;
        this.showName = showName;
    }

    public BroadcastShow(String showId, String showName, String anchorName) {
        this.showId = showId;
        this.showName = showName;
        this.anchorName = anchorName;
    }

    public BroadcastShow(String showId, String showName, String anchorName, String albumId) {
        this.showId = showId;
        this.showName = showName;
        this.anchorName = anchorName;
        this.albumId = albumId;
    }

    public BroadcastShow(String showId, String showName, String anchorName, String albumId, int startTime) {
        this.showId = showId;
        this.showName = showName;
        this.anchorName = anchorName;
        this.albumId = albumId;
        this.startTime = startTime;
    }

    public BroadcastShow(String showId, String showName, String anchorName, String albumId, int startTime, int endTime) {
        this.showId = showId;
        this.showName = showName;
        this.anchorName = anchorName;
        this.albumId = albumId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public BroadcastShow(String showId, String showName, String anchorName, String albumId, int startTime, int endTime, String url) {
        this.showId = showId;
        this.showName = showName;
        this.anchorName = anchorName;
        this.albumId = albumId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.url = url;
    }

    public BroadcastShow(String showId, String showName, String anchorName, String albumId, int startTime, int endTime, String url, String sourceInfo) {
        this.showId = showId;
        this.showName = showName;
        this.anchorName = anchorName;
        this.albumId = albumId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.url = url;
        this.sourceInfo = sourceInfo;
    }

    public BroadcastShow(String showId, String showName, String anchorName, String albumId, int startTime, int endTime, String url, String sourceInfo, String aac_url) {
        this.showId = showId;
        this.showName = showName;
        this.anchorName = anchorName;
        this.albumId = albumId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.url = url;
        this.sourceInfo = sourceInfo;
        this.aac_url = aac_url;
    }

    public BroadcastShow(String showId, String showName, String anchorName, String albumId, int startTime, int endTime, String url, String sourceInfo, String aac_url, int vodIdType) {
        this.showId = showId;
        this.showName = showName;
        this.anchorName = anchorName;
        this.albumId = albumId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.url = url;
        this.sourceInfo = sourceInfo;
        this.aac_url = aac_url;
        this.vodIdType = vodIdType;
    }

    /**
     * Tags 0 to 9 must stay paired with the same fields in readFrom. Changing a number would make
     * stored or received data decode into the wrong field.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.showId) {
            _os.write(this.showId, 0);
        }
        if (null != this.showName) {
            _os.write(this.showName, 1);
        }
        if (null != this.anchorName) {
            _os.write(this.anchorName, 2);
        }
        if (null != this.albumId) {
            _os.write(this.albumId, 3);
        }
        // startTime and endTime are written as plain ints exactly as held, and no ordering or
        // range check between them is made here.
        _os.write(this.startTime, 4);
        _os.write(this.endTime, 5);
        if (null != this.url) {
            _os.write(this.url, 6);
        }
        if (null != this.sourceInfo) {
            _os.write(this.sourceInfo, 7);
        }
        if (null != this.aac_url) {
            _os.write(this.aac_url, 8);
        }
        _os.write(this.vodIdType, 9);
    }

    /**
     * All reads are optional, so a record carrying only some tags still decodes without error. A
     * missing string tag does not come back as the declared default, while each int falls back to
     * the value passed in. For example, vodIdType stays 0 on a fresh instance when tag 9 is
     * absent.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.showId = _is.readString(0, false);
        this.showName = _is.readString(1, false);
        this.anchorName = _is.readString(2, false);
        this.albumId = _is.readString(3, false);
        this.startTime = _is.read(this.startTime, 4, false);
        this.endTime = _is.read(this.endTime, 5, false);
        this.url = _is.readString(6, false);
        this.sourceInfo = _is.readString(7, false);
        this.aac_url = _is.readString(8, false);
        this.vodIdType = _is.read(this.vodIdType, 9, false);
    }

    static int cache_vodIdType = 0;
    private static final long serialVersionUID = 0L;
}
