/*
 * Builds a request for a simple album list from a CommonInfo struct, a uid string and a source
 * string, at JCE tags 0, 1 and 2. writeTo emits only the non-null ones, and readFrom decodes all
 * three using cache_commonInfo as the struct template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSimpleAlbumListReq extends JceStruct {
    /**
     * Shared template for decoding tag 0. It is created in the field initializer, so it exists
     * before any instance is read.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    public static final String WNS_COMMAND = "GetSimpleAlbumList";
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public String sourceInfo;
    @Nullable
    public String uid;

    /**
     * commonInfo starts null and writeTo omits it until it is set. uid and sourceInfo start as
     * non-null strings and are always written unless a caller passes null.
     */
    public GetSimpleAlbumListReq() {
        this.commonInfo = null;
        this.uid = "";
        this.sourceInfo = "";
    }

    public GetSimpleAlbumListReq(CommonInfo commonInfo) {
        this.commonInfo = null;
        this.uid = "";
        this.sourceInfo = "";
        this.commonInfo = commonInfo;
    }

    public GetSimpleAlbumListReq(CommonInfo commonInfo, String uid) {
        this.commonInfo = null;
        this.uid = "";
        this.sourceInfo = "";
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    public GetSimpleAlbumListReq(CommonInfo commonInfo, String uid, String sourceInfo) {
        this.commonInfo = null;
        this.uid = "";
        this.sourceInfo = "";
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.sourceInfo = sourceInfo;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if(this.uid != null) {
            stream.write(this.uid, 1);
        }

        if(this.sourceInfo != null) {
            stream.write(this.sourceInfo, 2);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo)stream.read(GetSimpleAlbumListReq.cache_commonInfo, 0, false);
        this.uid = stream.readString(1, false);
        this.sourceInfo = stream.readString(2, false);
    }
}
