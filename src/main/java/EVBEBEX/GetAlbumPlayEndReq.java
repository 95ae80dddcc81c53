/*
 * Encodes a GetAlbumPlayEnd request holding common info, an album id and a cookie string, with
 * writeTo and readFrom using tags 1 to 3 rather than starting at 0. Null fields are skipped on
 * write, and every read is optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAlbumPlayEndReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String AlbumID = "";
    @Nullable
    public String cookie = "";
    public static final String WNS_COMMAND = "GetAlbumPlayEnd";

    static CommonInfo defaultCommonInfo = new CommonInfo();

    public GetAlbumPlayEndReq()
    {
    }

    public GetAlbumPlayEndReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetAlbumPlayEndReq(CommonInfo commonInfo, String AlbumID)
    {
        this.commonInfo = commonInfo;
        this.AlbumID = AlbumID;
    }

    public GetAlbumPlayEndReq(CommonInfo commonInfo, String AlbumID, String cookie)
    {
        this.commonInfo = commonInfo;
        this.AlbumID = AlbumID;
        this.cookie = cookie;
    }


    /**
     * These tag numbers must match the peer's definition; writing commonInfo under tag 0, as the
     * neighbouring requests do, would make the other side read it as a different field.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 1);
        }
        if (null != this.AlbumID) {
            _os.write(this.AlbumID, 2);
        }
        if (null != this.cookie)
            _os.write(this.cookie, 3);
    }


    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(defaultCommonInfo, 1, false);
        this.AlbumID = _is.readString(2, false);
        this.cookie = _is.readString(3, false);
    }
}
