/*
 * Response struct bundling a CommonInfo, a list of AdvertiseInfo, a map from string keys to
 * AdvertiseAlbumRelation and a second AdvertiseInfo list, at JCE tags 0 to 3. The static block
 * fills each collection template with one sample entry so readFrom can tell the element and value
 * types. writeTo leaves out any null field, and readFrom turns each absent tag into null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetAdvertRsp extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<AdvertiseInfo> cache_advertsInfo = new ArrayList<>();
    /**
     * Declared without an initializer because the static block below creates and fills it.
     */
    static Map<String, AdvertiseAlbumRelation> cache_advertAlbumRelations;
    static ArrayList<AdvertiseInfo> cache_pauseAdvertsInfo;
    private static final long serialVersionUID = 0;

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<AdvertiseInfo> advertsInfo = null;
    @Nullable
    public Map<String, AdvertiseAlbumRelation> advertAlbumRelations = null;
    @Nullable
    public ArrayList<AdvertiseInfo> pauseAdvertsInfo = null;

    static {
        cache_advertsInfo.add(new AdvertiseInfo());
        cache_advertAlbumRelations = new HashMap<>();
        // The map template needs one key and value pair: the String key fixes the key type and the
        // value instance fixes AdvertiseAlbumRelation.
        cache_advertAlbumRelations.put("", new AdvertiseAlbumRelation());
        cache_pauseAdvertsInfo = new ArrayList<>();
        // pauseAdvertsInfo gets its own template even though it holds the same element type as
        // advertsInfo, so each tag has its own template.
        cache_pauseAdvertsInfo.add(new AdvertiseInfo());
    }

    public GetAdvertRsp() {
    }

    public GetAdvertRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAdvertRsp(CommonInfo commonInfo, ArrayList<AdvertiseInfo> advertsInfo) {
        this.commonInfo = commonInfo;
        this.advertsInfo = advertsInfo;
    }

    public GetAdvertRsp(CommonInfo commonInfo, ArrayList<AdvertiseInfo> advertsInfo, Map<String, AdvertiseAlbumRelation> advertAlbumRelations) {
        this.commonInfo = commonInfo;
        this.advertsInfo = advertsInfo;
        this.advertAlbumRelations = advertAlbumRelations;
    }

    public GetAdvertRsp(CommonInfo commonInfo, ArrayList<AdvertiseInfo> advertsInfo, Map<String, AdvertiseAlbumRelation> advertAlbumRelations, ArrayList<AdvertiseInfo> pauseAdvertsInfo) {
        this.commonInfo = commonInfo;
        this.advertsInfo = advertsInfo;
        this.advertAlbumRelations = advertAlbumRelations;
        this.pauseAdvertsInfo = pauseAdvertsInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        CommonInfo info = this.commonInfo;
        if (info != null) {
            os.write(info, 0);
        }
        ArrayList<AdvertiseInfo> adverts = this.advertsInfo;
        if (adverts != null) {
            // Each collection is encoded as a whole under its tag, even when it is empty.
            os.write(adverts, 1);
        }
        Map<String, AdvertiseAlbumRelation> relations = this.advertAlbumRelations;
        if (relations != null) {
            os.write(relations, 2);
        }
        ArrayList<AdvertiseInfo> pauseAdverts = this.pauseAdvertsInfo;
        if (pauseAdverts != null) {
            os.write(pauseAdverts, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.advertsInfo = (ArrayList) is.read(cache_advertsInfo, 1, false);
        // Unchecked raw Map cast; the key and value types come from the template filled in the
        // static block.
        this.advertAlbumRelations = (Map) is.read(cache_advertAlbumRelations, 2, false);
        this.pauseAdvertsInfo = (ArrayList) is.read(cache_pauseAdvertsInfo, 3, false);
    }
}
