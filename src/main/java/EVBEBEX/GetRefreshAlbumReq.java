/*
 * Request carrying a common header, a list of string ids and a string channel id as JCE tags 0 to
 * 2, with GetRefreshAlbum as its command name. writeTo skips null fields, and readFrom reads all
 * three tags as optional. The static list template tells the reader the list holds strings.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetRefreshAlbumReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * This template is shared by all instances and is only used to type the list under tag 1.
     */
    static ArrayList<String> cache_vecExistIds = new ArrayList();
    public final static String WNS_COMMAND = "GetRefreshAlbum";

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<String> vecExistIds = null;
    @Nullable
    public String strChannelId = "";

    static {
        // The empty-string element is only a type sample. With no element, the reader would have
        // no way to know tag 1 holds strings.
        cache_vecExistIds.add("");
    }

    public GetRefreshAlbumReq() {
    }

    public GetRefreshAlbumReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetRefreshAlbumReq(CommonInfo commonInfo, ArrayList<String> vecExistIds) {
        this.commonInfo = commonInfo;
        this.vecExistIds = vecExistIds;
    }

    public GetRefreshAlbumReq(CommonInfo commonInfo, ArrayList<String> vecExistIds, String strChannelId) {
        this.commonInfo = commonInfo;
        this.vecExistIds = vecExistIds;
        this.strChannelId = strChannelId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if (this.vecExistIds != null) {
            stream.write(this.vecExistIds, 1);
        }

        // strChannelId starts as an empty string, so a new request writes tag 2 unless a caller
        // sets it to null.
        if (this.strChannelId != null) {
            stream.write(this.strChannelId, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.vecExistIds = (ArrayList<String>) stream.read(cache_vecExistIds, 1, false);
        this.strChannelId = stream.readString(2, false);
    }

}
