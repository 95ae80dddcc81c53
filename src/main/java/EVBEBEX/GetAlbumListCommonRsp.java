/*
 * Holds the response to the common album list request, an album list plus a user-info block, and
 * converts it to and from the JCE tagged format under tags 0 to 2. Every field is an object, so
 * writeTo emits nothing when all three are null, and readFrom sets each absent tag's field to
 * null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAlbumListCommonRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * The Album sample added in the static block gives the reader the element type for tag 1, and
     * cache_itemUserInfo serves as the struct template for tag 2.
     */
    static ArrayList<Album> cache_albumList = new ArrayList<>();
    static ItemUserInfo cache_itemUserInfo;

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<Album> albumList = null;
    @Nullable
    public ItemUserInfo itemUserInfo = null;

    public GetAlbumListCommonRsp() {
    }

    public GetAlbumListCommonRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAlbumListCommonRsp(CommonInfo commonInfo, ArrayList<Album> albumList) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
    }

    public GetAlbumListCommonRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ItemUserInfo itemUserInfo) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.itemUserInfo = itemUserInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.albumList != null) {
            jceOutputStream.write(this.albumList, 1);
        }
        if (this.itemUserInfo != null) {
            jceOutputStream.write(this.itemUserInfo, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        // The cast is unchecked, and a missing tag 1 leaves albumList null rather than empty, so
        // check it before iterating.
        this.albumList = (ArrayList) jceInputStream.read(cache_albumList, 1, false);
        this.itemUserInfo = (ItemUserInfo) jceInputStream.read(cache_itemUserInfo, 2, false);
    }

    static {
        cache_albumList.add(new Album());
        cache_itemUserInfo = new ItemUserInfo();
    }
}
