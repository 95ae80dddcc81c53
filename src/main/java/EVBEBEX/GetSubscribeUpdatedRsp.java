/*
 * Response body for the subscribe-update query, with commonInfo at JCE tag 0 and two lists of
 * AlbumInfo at tags 1 and 2. writeTo writes each field that is not null. readFrom reads every tag
 * as optional and relies on the static prototypes to know which structs to create.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetSubscribeUpdatedRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<AlbumInfo> cache_Albums = new ArrayList<>();
    static ArrayList<AlbumInfo> cache_recentlyAlbums;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<AlbumInfo> Albums = null;
    @Nullable
    public ArrayList<AlbumInfo> recentlyAlbums = null;

    static {
        // A blank AlbumInfo in each prototype list tells the decoder which struct to build for
        // list elements. Both lists use AlbumInfo but keep separate prototypes.
        cache_Albums.add(new AlbumInfo());
        cache_recentlyAlbums = new ArrayList<>();
        cache_recentlyAlbums.add(new AlbumInfo());
    }

    public GetSubscribeUpdatedRsp() {
    }

    public GetSubscribeUpdatedRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetSubscribeUpdatedRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> Albums) {
        this.commonInfo = commonInfo;
        this.Albums = Albums;
    }

    public GetSubscribeUpdatedRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> Albums, ArrayList<AlbumInfo> recentlyAlbums) {
        this.commonInfo = commonInfo;
        this.Albums = Albums;
        this.recentlyAlbums = recentlyAlbums;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All three fields are objects and each is skipped when null, so a default instance
        // encodes to nothing.
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.Albums != null) {
            _os.write(this.Albums, 1);
        }
        if (this.recentlyAlbums != null) {
            _os.write(this.recentlyAlbums, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // The raw ArrayList cast depends on the decoder having built the elements from the
        // AlbumInfo prototype.
        this.Albums = (ArrayList) _is.read(cache_Albums, 1, false);
        this.recentlyAlbums = (ArrayList) _is.read(cache_recentlyAlbums, 2, false);
    }
}
