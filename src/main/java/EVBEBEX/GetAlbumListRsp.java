/*
 * Holds the GetAlbumList reply as a JCE struct with four optional fields on tags 0 to 3. writeTo
 * encodes the fields and readFrom decodes them in the same ascending tag order. Only non-null
 * fields are written, so a reply with no album list simply lacks tag 1. The static defaults,
 * filled in the static initializer, act as type prototypes for decoding.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAlbumListRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<AlbumInfo> albumList = null;
    @Nullable
    public ItemUserInfo itemUserInfo = null;
    @Nullable
    public ArrayList<AlbumCollectionItem> albumCollecttion = null;

    static CommonInfo defaultCommonInfo = new CommonInfo();
    static ArrayList<AlbumInfo> defaultAlbumList = new ArrayList<>();
    static ItemUserInfo defaultItemUserInfo = null;
    static ArrayList<AlbumCollectionItem> defaultAlbumCollecttion = null;

    /**
     * Each default list gets one element so the reader knows the element type for tags 1 and 3.
     * itemUserInfo and the collection list start as null in their declarations and are only set
     * here, which happens before any readFrom call can use them.
     */
    static
    {
        AlbumInfo localAlbumInfo = new AlbumInfo();
        defaultAlbumList.add(localAlbumInfo);
        defaultItemUserInfo = new ItemUserInfo();
        defaultAlbumCollecttion = new ArrayList<AlbumCollectionItem>();
        AlbumCollectionItem localAlbumCollectionItem = new AlbumCollectionItem();
        defaultAlbumCollecttion.add(localAlbumCollectionItem);
    }

    public GetAlbumListRsp()
    {
    }

    public GetAlbumListRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetAlbumListRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumList)
    {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
    }

    public GetAlbumListRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumList, ItemUserInfo itemUserInfo)
    {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.itemUserInfo = itemUserInfo;
    }

    public GetAlbumListRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumList, ItemUserInfo itemUserInfo, ArrayList<AlbumCollectionItem> albumCollecttion)
    {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.itemUserInfo = itemUserInfo;
        this.albumCollecttion = albumCollecttion;
    }


    /**
     * With every field null, nothing is written and the encoded struct is empty.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.albumList) {
            _os.write(this.albumList, 1);
        }
        if (null != this.itemUserInfo) {
            _os.write(this.itemUserInfo, 2);
        }
        if (null != this.albumCollecttion) {
            _os.write(this.albumCollecttion, 3);
        }
    }


    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(defaultCommonInfo, 0, false);
        // The raw ArrayList cast is unchecked; the element type comes only from the prototype's
        // first element.
        this.albumList = (ArrayList) _is.read(defaultAlbumList, 1, false);
        this.itemUserInfo = (ItemUserInfo) _is.read(defaultItemUserInfo, 2, false);
        this.albumCollecttion = (ArrayList) _is.read(defaultAlbumCollecttion, 3, false);
    }
}
