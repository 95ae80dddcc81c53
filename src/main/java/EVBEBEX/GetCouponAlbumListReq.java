/*
 * Request struct asking for an album list by column, with CommonInfo at JCE tag 0 and column_id at
 * tag 1. writeTo skips a null field and readFrom reads both tags as optional. column_id defaults
 * to an empty string, so it is written unless a caller sets it to null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCouponAlbumListReq extends JceStruct {
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String column_id = "";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();

    public static final String WNS_COMMAND = "GetCouponAlbumList";

    public GetCouponAlbumListReq() {
    }

    public GetCouponAlbumListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCouponAlbumListReq(CommonInfo commonInfo, String column_id) {
        this.commonInfo = commonInfo;
        this.column_id = column_id;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.column_id != null) {
            os.write(this.column_id, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        // The read result always replaces column_id, so the empty-string default does not survive
        // a decode.
        this.column_id = is.readString(1, false);
    }
}
