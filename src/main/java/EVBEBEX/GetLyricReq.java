/*
 * Builds a lyric request from common info, a show ID and a source-info string under tags 0 to 2,
 * and readFrom reads back exactly the tags that writeTo emits. WNS_COMMAND is a public
 * command-name constant that nothing in this class reads.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetLyricReq extends JceStruct {
    public static final String WNS_COMMAND = "GetLyric";
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * Starts as an empty string, not null, so a fresh request still writes tag 1; writeTo drops
     * the tag only when this is set to null.
     */
    @Nullable
    public String showID = "";
    @Nullable
    public String sourceInfo = "";
    static CommonInfo cache_commonInfo = new CommonInfo();
    private static final long serialVersionUID = 0L;

    public GetLyricReq() {
    }

    public GetLyricReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetLyricReq(CommonInfo commonInfo, String showID) {
        this.commonInfo = commonInfo;
        this.showID = showID;
    }

    public GetLyricReq(CommonInfo commonInfo, String showID, String sourceInfo) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.sourceInfo = sourceInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.showID != null) {
            _os.write(this.showID, 1);
        }
        if (this.sourceInfo != null) {
            _os.write(this.sourceInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // Both strings are read with isRequire false, so a message lacking tag 1 or 2 does not
        // fail to decode here.
        this.showID = _is.readString(1, false);
        this.sourceInfo = _is.readString(2, false);
    }
}
