/*
 * Pairs an AlbumInfo record with a RankInfo record as one JCE struct at tags 0 and 1. Both fields
 * may be null and are then omitted on write. readFrom uses the static cache instances, created
 * once at class load, as templates for decoding each nested struct.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RankAlbumInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;
    static AlbumInfo cache_albumInfo;
    static RankInfo cache_rankInfo;
    @Nullable
    public AlbumInfo albumInfo;
    @Nullable
    public RankInfo rankInfo;
    
    public RankAlbumInfo() {
        this.albumInfo = null;
        this.rankInfo = null;
    }
    
    public RankAlbumInfo(final AlbumInfo albumInfo) {
        this.albumInfo = null;
        this.rankInfo = null;
        this.albumInfo = albumInfo;
    }
    
    public RankAlbumInfo(final AlbumInfo albumInfo, final RankInfo rankInfo) {
        this.albumInfo = null;
        this.rankInfo = null;
        this.albumInfo = albumInfo;
        this.rankInfo = rankInfo;
    }
    
    @Override
    public void writeTo(final JceOutputStream os) {
        if (this.albumInfo != null) {
            os.write(this.albumInfo, 0);
        }
        if (this.rankInfo != null) {
            os.write(this.rankInfo, 1);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream is) {
        // Each read yields null when its tag is absent, so an instance read from an empty stream
        // has both fields null.
        this.albumInfo = (AlbumInfo) is.read(RankAlbumInfo.cache_albumInfo, 0, false);
        this.rankInfo = (RankInfo) is.read(RankAlbumInfo.cache_rankInfo, 1, false);
    }
    
    static {
        RankAlbumInfo.cache_albumInfo = new AlbumInfo();
        RankAlbumInfo.cache_rankInfo = new RankInfo();
    }
}
