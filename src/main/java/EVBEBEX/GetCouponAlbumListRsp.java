/*
 * Response struct returning CommonInfo and a list of AlbumInfo at JCE tags 0 and 1. writeTo leaves
 * out either field when it is null. readFrom decodes both as optional, using the static caches to
 * name the types to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetCouponAlbumListRsp extends JceStruct {
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<AlbumInfo> albumInfoList = null;
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<AlbumInfo> cache_albumInfoList = new ArrayList<>();

    static {
        // cache_albumInfoList is given one AlbumInfo so the stream has an element to decode the
        // tag 1 list against.
        AlbumInfo info = new AlbumInfo();
        cache_albumInfoList.add(info);
    }

    public GetCouponAlbumListRsp() {
    }

    public GetCouponAlbumListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCouponAlbumListRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumInfoList) {
        this.commonInfo = commonInfo;
        this.albumInfoList = albumInfoList;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.albumInfoList != null) {
            os.write(this.albumInfoList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        // The raw ArrayList cast is unchecked, and the declared AlbumInfo element type is not
        // verified here.
        this.albumInfoList = (ArrayList) is.read(cache_albumInfoList, 1, false);
    }
}
