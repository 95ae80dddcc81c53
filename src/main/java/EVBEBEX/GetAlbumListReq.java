/*
 * Carries a GetAlbumList request as a JCE struct. Callers set the public fields directly or
 * through a constructor, writeTo encodes each field under a fixed tag from 0 to 5, and readFrom
 * decodes the fields back in the same ascending tag order. Null object fields are left out of the
 * stream, but the two ints are always written. The static defaults are shared prototypes that tell
 * the reader which type to build for the struct field and the list field.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAlbumListReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String uid = "";
    @Nullable
    public String sourceInfo = "";
    @Nullable
    public ArrayList<String> vecAlbumId = null;
    public int type = 0;
    public int pageType = 0;
    /**
     * Command name carried with the class; neither writeTo nor readFrom puts it on the wire.
     */
    public static final String WNS_COMMAND = "GetAlbumList";

    static CommonInfo defaultCommonInfo = new CommonInfo();
    static ArrayList<String> defaultVecAlbumId = new ArrayList<>();
    static int defaultType = 0;
    static int defaultPageType = 0;

    static
    {
        // The single empty string gives the reader a prototype element, so tag 3 is decoded as a
        // list of strings; the list must keep that element.
        defaultVecAlbumId.add("");
    }

    public GetAlbumListReq()
    {
    }

    public GetAlbumListReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetAlbumListReq(CommonInfo commonInfo, String uid)
    {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    public GetAlbumListReq(CommonInfo commonInfo, String uid, String sourceInfo)
    {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.sourceInfo = sourceInfo;
    }

    public GetAlbumListReq(CommonInfo commonInfo, String uid, String sourceInfo, ArrayList<String> vecAlbumId)
    {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.sourceInfo = sourceInfo;
        this.vecAlbumId = vecAlbumId;
    }

    public GetAlbumListReq(CommonInfo commonInfo, String uid, String sourceInfo, ArrayList<String> vecAlbumId, int type)
    {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.sourceInfo = sourceInfo;
        this.vecAlbumId = vecAlbumId;
        this.type = type;
    }

    public GetAlbumListReq(CommonInfo commonInfo, String uid, String sourceInfo, ArrayList<String> vecAlbumId, int type, int pageType)
    {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.sourceInfo = sourceInfo;
        this.vecAlbumId = vecAlbumId;
        this.type = type;
        this.pageType = pageType;
    }


    /**
     * Tags must stay in step with readFrom and with the peer's definition, since renumbering one
     * changes which value the other side sees.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.uid) {
            _os.write(this.uid, 1);
        }
        if (null != this.sourceInfo) {
            _os.write(this.sourceInfo, 2);
        }
        if (null != this.vecAlbumId) {
            _os.write(this.vecAlbumId, 3);
        }
        // Ints have no null case, so a request built with the no-argument constructor still sends
        // 0 for tags 4 and 5.
        _os.write(this.type, 4);
        _os.write(this.pageType, 5);
    }


    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(defaultCommonInfo, 0, false);
        this.uid = _is.readString(1, false);
        this.sourceInfo = _is.readString(2, false);
        this.vecAlbumId = (ArrayList) _is.read(defaultVecAlbumId, 3, false);
        // Every read passes false, so a missing tag is not an error; here the current field value
        // is passed in and kept as the fallback.
        this.type = _is.read(this.type, 4, false);
        this.pageType = _is.read(this.pageType, 5, false);
    }
}
