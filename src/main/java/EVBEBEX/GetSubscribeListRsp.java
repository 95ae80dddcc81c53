/*
 * Subscribed-album list response that holds common info, a list of AlbumInfo, an ItemUserInfo and
 * an int flag, encoded with JCE under tags 0 to 3. writeTo omits any null object field but always
 * writes openFlag. readFrom reads all four tags as optional and builds each object from its static
 * cache_ prototype.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 订阅专辑列表rsp的rsp包体
 *
 */
public final class GetSubscribeListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * 公共回包信息
     *
     */
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public ArrayList<AlbumInfo> albumList;
    @Nullable
    public ItemUserInfo itemUserInfo;
    public int openFlag;

    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * The single placeholder AlbumInfo tells the reader the element type of the list at tag 1; it
     * is only passed to the reader and is never written.
     */
    static ArrayList<AlbumInfo> cache_albumList = new ArrayList<AlbumInfo>();
    static {
        AlbumInfo info = new AlbumInfo();
        cache_albumList.add(info);
    }
    static ItemUserInfo cache_itemUserInfo = new ItemUserInfo();

    /**
     * Object fields start null and openFlag starts at 0; the longer overloads set fields in tag
     * order.
     */
    public GetSubscribeListRsp() {
        this.commonInfo = null;
        this.albumList = null;
        this.itemUserInfo = null;
        this.openFlag = 0;
    }

    public GetSubscribeListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
        this.albumList = null;
        this.itemUserInfo = null;
        this.openFlag = 0;
    }

    public GetSubscribeListRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumList) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.itemUserInfo = null;
        this.openFlag = 0;
    }

    public GetSubscribeListRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumList, ItemUserInfo itemUserInfo) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.itemUserInfo = itemUserInfo;
        this.openFlag = 0;
    }

    public GetSubscribeListRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumList, ItemUserInfo itemUserInfo, int openFlag) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.itemUserInfo = itemUserInfo;
        this.openFlag = openFlag;
    }

    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.albumList != null) {
            os.write(this.albumList, 1);
        }
        if (this.itemUserInfo != null) {
            os.write(this.itemUserInfo, 2);
        }
        // openFlag is written on every call, so tag 3 is present even when the flag is 0.
        os.write(this.openFlag, 3);
    }

    public void readFrom(JceInputStream is) {
        this.commonInfo = ((CommonInfo) is.read(cache_commonInfo, 0, false));
        this.albumList = ((ArrayList<AlbumInfo>)is.read(cache_albumList, 1, false));
        this.itemUserInfo = ((ItemUserInfo) is.read(cache_itemUserInfo, 2, false));
        // A missing tag 3 leaves openFlag at its current value rather than failing the decode.
        this.openFlag = is.read(this.openFlag, 3, false);
    }
}
