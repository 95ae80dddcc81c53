/*
 * Holds the response to a category album list request: album entries, a user-info block, banners,
 * a total count, album collections, category tabs, a type value and a map of ad entries keyed by
 * int. writeTo encodes these under tags 0 to 8, always writing total and type and skipping any
 * null object, list or map. readFrom decodes the same tags and relies on the static templates to
 * tell the reader what each struct, list element or map entry is. Adding a field means choosing an
 * unused tag and updating the fields, writeTo, readFrom and the templates together.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetAlbumListByCategoryRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * These static templates are shared by every instance. Those not created here are built in the
     * static block at class load, so all of them exist before readFrom runs.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<AlbumInfo> cache_albumInfoList = new ArrayList<>();
    static ItemUserInfo cache_itemUserInfo;
    static ArrayList<Banner> cache_banner;
    static ArrayList<AlbumCollectionItem> cache_itemAlbumCollectionList;
    static ArrayList<CategoryTab> cache_categoryTabList;
    /**
     * The map template's single entry tells the reader that tag 8 maps Integer keys to
     * AdvertiseInfo values.
     */
    static Map<Integer, AdvertiseInfo> cache_mapAdvInfo;

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<AlbumInfo> albumInfoList = null;
    @Nullable
    public ItemUserInfo itemUserInfo = null;
    @Nullable
    public ArrayList<Banner> banner = null;
    /**
     * total travels on its own under tag 4, and nothing here checks it against the size of
     * albumInfoList, so the two can differ.
     */
    public int total = 0;
    @Nullable
    public ArrayList<AlbumCollectionItem> itemAlbumCollectionList = null;
    @Nullable
    public ArrayList<CategoryTab> categoryTabList = null;
    public int type = 0;
    @Nullable
    public Map<Integer, AdvertiseInfo> mapAdvInfo = null;

    public GetAlbumListByCategoryRsp() {
    }

    public GetAlbumListByCategoryRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAlbumListByCategoryRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumInfoList) {
        this.commonInfo = commonInfo;
        this.albumInfoList = albumInfoList;
    }

    public GetAlbumListByCategoryRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumInfoList, ItemUserInfo itemUserInfo) {
        this.commonInfo = commonInfo;
        this.albumInfoList = albumInfoList;
        this.itemUserInfo = itemUserInfo;
    }

    public GetAlbumListByCategoryRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumInfoList, ItemUserInfo itemUserInfo, ArrayList<Banner> banner) {
        this.commonInfo = commonInfo;
        this.albumInfoList = albumInfoList;
        this.itemUserInfo = itemUserInfo;
        this.banner = banner;
    }

    public GetAlbumListByCategoryRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumInfoList, ItemUserInfo itemUserInfo, ArrayList<Banner> banner, int total) {
        this.commonInfo = commonInfo;
        this.albumInfoList = albumInfoList;
        this.itemUserInfo = itemUserInfo;
        this.banner = banner;
        this.total = total;
    }

    public GetAlbumListByCategoryRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumInfoList, ItemUserInfo itemUserInfo, ArrayList<Banner> banner, int total, ArrayList<AlbumCollectionItem> itemAlbumCollectionList) {
        this.commonInfo = commonInfo;
        this.albumInfoList = albumInfoList;
        this.itemUserInfo = itemUserInfo;
        this.banner = banner;
        this.total = total;
        this.itemAlbumCollectionList = itemAlbumCollectionList;
    }

    public GetAlbumListByCategoryRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumInfoList, ItemUserInfo itemUserInfo, ArrayList<Banner> banner, int total, ArrayList<AlbumCollectionItem> itemAlbumCollectionList, ArrayList<CategoryTab> categoryTabList) {
        this.commonInfo = commonInfo;
        this.albumInfoList = albumInfoList;
        this.itemUserInfo = itemUserInfo;
        this.banner = banner;
        this.total = total;
        this.itemAlbumCollectionList = itemAlbumCollectionList;
        this.categoryTabList = categoryTabList;
    }

    public GetAlbumListByCategoryRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumInfoList, ItemUserInfo itemUserInfo, ArrayList<Banner> banner, int total, ArrayList<AlbumCollectionItem> itemAlbumCollectionList, ArrayList<CategoryTab> categoryTabList, int type) {
        this.commonInfo = commonInfo;
        this.albumInfoList = albumInfoList;
        this.itemUserInfo = itemUserInfo;
        this.banner = banner;
        this.total = total;
        this.itemAlbumCollectionList = itemAlbumCollectionList;
        this.categoryTabList = categoryTabList;
        this.type = type;
    }

    /**
     * This constructor sets all nine fields. The shorter overloads set a leading subset and leave
     * the rest at null or 0, which means writeTo omits those object tags.
     */
    public GetAlbumListByCategoryRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumInfoList, ItemUserInfo itemUserInfo, ArrayList<Banner> banner, int total, ArrayList<AlbumCollectionItem> itemAlbumCollectionList, ArrayList<CategoryTab> categoryTabList, int type, Map<Integer, AdvertiseInfo> mapAdvInfo) {
        this.commonInfo = commonInfo;
        this.albumInfoList = albumInfoList;
        this.itemUserInfo = itemUserInfo;
        this.banner = banner;
        this.total = total;
        this.itemAlbumCollectionList = itemAlbumCollectionList;
        this.categoryTabList = categoryTabList;
        this.type = type;
        this.mapAdvInfo = mapAdvInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.albumInfoList != null) {
            jceOutputStream.write(this.albumInfoList, 1);
        }
        if (this.itemUserInfo != null) {
            jceOutputStream.write(this.itemUserInfo, 2);
        }
        if (this.banner != null) {
            jceOutputStream.write(this.banner, 3);
        }
        // total and type are written even when they are 0. The other fields are left out of the
        // output when null, so the decoding side sees them as absent.
        jceOutputStream.write(this.total, 4);
        if (this.itemAlbumCollectionList != null) {
            jceOutputStream.write(this.itemAlbumCollectionList, 5);
        }
        if (this.categoryTabList != null) {
            jceOutputStream.write(this.categoryTabList, 6);
        }
        jceOutputStream.write(this.type, 7);
        if (this.mapAdvInfo != null) {
            jceOutputStream.write(this.mapAdvInfo, 8);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        // An absent list tag comes back as null rather than as an empty list, so check
        // albumInfoList, banner and the other lists before iterating.
        this.albumInfoList = (ArrayList) jceInputStream.read(cache_albumInfoList, 1, false);
        this.itemUserInfo = (ItemUserInfo) jceInputStream.read(cache_itemUserInfo, 2, false);
        this.banner = (ArrayList) jceInputStream.read(cache_banner, 3, false);
        // A missing tag 4 keeps the current total, so a fresh object stays at 0 while a reused
        // object holding 25 keeps 25.
        this.total = jceInputStream.read(this.total, 4, false);
        this.itemAlbumCollectionList = (ArrayList) jceInputStream.read(cache_itemAlbumCollectionList, 5, false);
        this.categoryTabList = (ArrayList) jceInputStream.read(cache_categoryTabList, 6, false);
        this.type = jceInputStream.read(this.type, 7, false);
        // The raw casts to ArrayList and Map are unchecked, and element types come only from the
        // templates.
        this.mapAdvInfo = (Map) jceInputStream.read(cache_mapAdvInfo, 8, false);
    }

    static {
        // Each list gets one sample element and the map gets one sample entry under key 0. The
        // reader uses these samples only for their types.
        cache_albumInfoList.add(new AlbumInfo());
        cache_itemUserInfo = new ItemUserInfo();
        cache_banner = new ArrayList<>();
        cache_banner.add(new Banner());
        cache_itemAlbumCollectionList = new ArrayList<>();
        cache_itemAlbumCollectionList.add(new AlbumCollectionItem());
        cache_categoryTabList = new ArrayList<>();
        cache_categoryTabList.add(new CategoryTab());
        cache_mapAdvInfo = new HashMap<>();
        cache_mapAdvInfo.put(0, new AdvertiseInfo());
    }
}
