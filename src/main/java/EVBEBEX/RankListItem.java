/*
 * One entry in a ranking list holds an int type code plus three optional sub-structs for album,
 * show and anchor details, serialized as JCE tags 0 to 3. The type code is always written. Each
 * sub-struct goes out only when non-null and is read back through its static prototype.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 榜单详细信息
 */
public final class RankListItem extends JceStruct {

    /**
     * Prototypes for tags 1 to 3, so the reader knows which struct class to decode for each.
     */
    static RankAlbumInfo cache_rankAlbumInfo = new RankAlbumInfo();
    static RankShowInfo cache_rankShowInfo = new RankShowInfo();
    static RankAnchorInfo cache_rankAnchorInfo = new RankAnchorInfo();

    /**
     * 榜单类型 播单:1；节目:2；电台:3
     */
    public int type = 0;

    /**
     * 播单信息
     */
    @Nullable
    public RankAlbumInfo rankAlbumInfo = null;

    /**
     * 节目信息
     */
    @Nullable
    public RankShowInfo rankShowInfo = null;

    /**
     * 主播信息
     */
    @Nullable
    public RankAnchorInfo rankAnchorInfo = null;

    public RankListItem() {
    }

    public RankListItem(int type) {
        this.type = type;
    }

    public RankListItem(int type, RankAlbumInfo rankAlbumInfo) {
        this.type = type;
        this.rankAlbumInfo = rankAlbumInfo;
    }

    public RankListItem(int type, RankAlbumInfo rankAlbumInfo, RankShowInfo rankShowInfo) {
        this.type = type;
        this.rankAlbumInfo = rankAlbumInfo;
        this.rankShowInfo = rankShowInfo;
    }

    public RankListItem(int type, RankAlbumInfo rankAlbumInfo, RankShowInfo rankShowInfo, RankAnchorInfo rankAnchorInfo) {
        this.type = type;
        this.rankAlbumInfo = rankAlbumInfo;
        this.rankShowInfo = rankShowInfo;
        this.rankAnchorInfo = rankAnchorInfo;
    }

    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        // writeTo does not check type against which sub-struct is set. For example, type 2 with
        // both rankAlbumInfo and rankShowInfo non-null writes tags 0, 1 and 2.
        pOutputStream.write(this.type, 0);
        if (null != this.rankAlbumInfo) {
            pOutputStream.write(this.rankAlbumInfo, 1);
        }
        if (null != this.rankShowInfo) {
            pOutputStream.write(this.rankShowInfo, 2);
        }
        if (null != this.rankAnchorInfo) {
            pOutputStream.write(this.rankAnchorInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        // If tag 0 is missing, type keeps its previous value because that value is passed as the
        // default.
        this.type = pInputStream.read(this.type, 0, false);
        this.rankAlbumInfo = (RankAlbumInfo) pInputStream.read(cache_rankAlbumInfo, 1, false);
        this.rankShowInfo = (RankShowInfo) pInputStream.read(cache_rankShowInfo, 2, false);
        this.rankAnchorInfo = (RankAnchorInfo) pInputStream.read(cache_rankAnchorInfo, 3, false);
    }

    private static final long serialVersionUID = 0L;
}
