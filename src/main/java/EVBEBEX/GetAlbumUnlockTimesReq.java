/*
 * Represents the GetAlbumUnlockTimes request: common info on tag 0 and an album id string on tag
 * 1. Each field is written only when non-null and is read back as optional. WNS_COMMAND holds the
 * command name and is not itself serialized.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAlbumUnlockTimesReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String albumId = "";
    public static final String WNS_COMMAND = "GetAlbumUnlockTimes";

    static CommonInfo defaultCommonInfo = new CommonInfo();

    public GetAlbumUnlockTimesReq()
    {
    }

    public GetAlbumUnlockTimesReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetAlbumUnlockTimesReq(CommonInfo commonInfo, String albumId)
    {
        this.commonInfo = commonInfo;
        this.albumId = albumId;
    }


    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        // An album id set to null through the constructor is left out entirely, while the
        // empty-string default is still written.
        if (null != this.albumId)
            _os.write(this.albumId, 1);
    }


    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(defaultCommonInfo, 0, false);
        this.albumId = _is.readString(1, false);
    }
}
