/*
 * Request struct with four tagged fields: an optional CommonInfo (0), a showID string (1), a long
 * (2) and an int (3). writeTo emits the two object fields only when they are non-null and always
 * emits the primitives. readFrom reads tags 0 to 3 in order, matching the writer.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetQzoneBgMusicReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo;
    /**
     * Public command-name constant; nothing in this class reads it.
     */
    public static final String WNS_COMMAND = "SetQzoneBgMusic";
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String showID = "";
    public long userQQ = 0L;
    public int pageType = 0;

    static {
        cache_commonInfo = new CommonInfo();
    }

    public SetQzoneBgMusicReq() {
    }

    public SetQzoneBgMusicReq(final CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public SetQzoneBgMusicReq(final CommonInfo commonInfo, final String showID) {
        this.commonInfo = commonInfo;
        this.showID = showID;
    }

    public SetQzoneBgMusicReq(final CommonInfo commonInfo, final String showID, final long userQQ) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.userQQ = userQQ;
    }

    public SetQzoneBgMusicReq(final CommonInfo commonInfo, final String showID, final long userQQ, final int pageType) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.userQQ = userQQ;
        this.pageType = pageType;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        // showID starts as "" but a constructor can set it to null, and a null value is omitted
        // rather than written.
        if (this.showID != null) {
            jceOutputStream.write(this.showID, 1);
        }
        jceOutputStream.write(this.userQQ, 2);
        jceOutputStream.write(this.pageType, 3);
    }

    public void readFrom(final JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(SetQzoneBgMusicReq.cache_commonInfo, 0, false);
        // readString returns null when tag 1 is missing, so a showID that was null on the sender
        // comes back null, while "" round-trips as "".
        this.showID = jceInputStream.readString(1, false);
        this.userQQ = jceInputStream.read(this.userQQ, 2, false);
        this.pageType = jceInputStream.read(this.pageType, 3, false);
    }
}
