/*
 * Carries a reply made of a CommonInfo under tag 0 and a list of Album structs under tag 1, both
 * optional. writeTo skips nulls, and readFrom decodes both tags using the static templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetSimpleAlbumListRsp extends JceStruct {
    static ArrayList<Album> cache_albumList;
    static CommonInfo cache_commonInfo;
    private static final long serialVersionUID = 0;
    @Nullable
    public ArrayList<Album> albumList;
    @Nullable
    public CommonInfo commonInfo;

    static {
        GetSimpleAlbumListRsp.cache_commonInfo = new CommonInfo();
        // The list template holds one Album so the decoder knows to build Album elements from tag
        // 1.
        GetSimpleAlbumListRsp.cache_albumList = new ArrayList<>();
        Album album = new Album();
        GetSimpleAlbumListRsp.cache_albumList.add(album);
    }

    public GetSimpleAlbumListRsp() {
        this.commonInfo = null;
        this.albumList = null;
    }

    public GetSimpleAlbumListRsp(CommonInfo commonInfo) {
        this.commonInfo = null;
        this.albumList = null;
        this.commonInfo = commonInfo;
    }

    /**
     * Both arguments are stored by reference, and either may be null to leave its tag out of
     * writeTo.
     */
    public GetSimpleAlbumListRsp(CommonInfo commonInfo, ArrayList<Album> albumList) {
        this.commonInfo = null;
        this.albumList = null;
        this.commonInfo = commonInfo;
        this.albumList = albumList;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if(this.albumList != null) {
            stream.write(this.albumList, 1);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo)stream.read(GetSimpleAlbumListRsp.cache_commonInfo, 0, false);
        // Unchecked cast: the list's element type is set by cache_albumList, not by the generic.
        this.albumList = (ArrayList)stream.read(GetSimpleAlbumListRsp.cache_albumList, 1, false);
    }
}
