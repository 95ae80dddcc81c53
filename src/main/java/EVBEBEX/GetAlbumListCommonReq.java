/*
 * Encodes a request for an album list, keyed by an item id and an int item type, in the JCE tagged
 * format under tags 0 to 2. writeTo skips a null commonInfo or itemId, and readFrom reads the same
 * tags back.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAlbumListCommonReq extends JceStruct {
    public static final String WNS_COMMAND = "GetAlbumListCommon";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static int cache_itemType = 0;

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String itemId = "";
    public int itemType = 0;

    public GetAlbumListCommonReq() {
    }

    public GetAlbumListCommonReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAlbumListCommonReq(CommonInfo commonInfo, String itemId) {
        this.commonInfo = commonInfo;
        this.itemId = itemId;
    }

    public GetAlbumListCommonReq(CommonInfo commonInfo, String itemId, int itemType) {
        this.commonInfo = commonInfo;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.itemId != null) {
            jceOutputStream.write(this.itemId, 1);
        }
        // itemType is always written, so tag 2 is present even when its value is 0.
        jceOutputStream.write(this.itemType, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.itemId = jceInputStream.readString(1, false);
        // An absent tag 2 keeps the current itemType, while an absent tag 1 leaves itemId null
        // instead of "".
        this.itemType = jceInputStream.read(this.itemType, 2, false);
    }
}
