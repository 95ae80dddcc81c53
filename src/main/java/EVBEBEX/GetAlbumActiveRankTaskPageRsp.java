/*
 * Response struct for the album active rank task page, with a CommonInfo at tag 0, an
 * AlbumFollowerActiveRankInfo named mineRankInfo at tag 1 and an AlbumActiveRankInfo at tag 2.
 * Every field is a nullable struct, so writeTo emits anywhere from zero to three tags, and
 * readFrom decodes each one through its matching static template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAlbumActiveRankTaskPageRsp extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Template for tag 1, whose type must match the field so the cast in readFrom succeeds.
     */
    static AlbumFollowerActiveRankInfo cache_mineRankInfo = new AlbumFollowerActiveRankInfo();
    static AlbumActiveRankInfo cache_albumRankInfo = new AlbumActiveRankInfo();
    private static final long serialVersionUID = 0;

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public AlbumFollowerActiveRankInfo mineRankInfo = null;
    @Nullable
    public AlbumActiveRankInfo albumRankInfo = null;

    public GetAlbumActiveRankTaskPageRsp() {
    }

    public GetAlbumActiveRankTaskPageRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAlbumActiveRankTaskPageRsp(CommonInfo commonInfo, AlbumFollowerActiveRankInfo mineRankInfo) {
        this.commonInfo = commonInfo;
        this.mineRankInfo = mineRankInfo;
    }

    /**
     * The constructor arguments map to tags 0, 1 and 2 in the order given.
     */
    public GetAlbumActiveRankTaskPageRsp(CommonInfo commonInfo, AlbumFollowerActiveRankInfo mineRankInfo, AlbumActiveRankInfo albumRankInfo) {
        this.commonInfo = commonInfo;
        this.mineRankInfo = mineRankInfo;
        this.albumRankInfo = albumRankInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        CommonInfo info = this.commonInfo;
        if (info != null) {
            os.write(info, 0);
        }
        AlbumFollowerActiveRankInfo mineRank = this.mineRankInfo;
        if (mineRank != null) {
            os.write(mineRank, 1);
        }
        AlbumActiveRankInfo albumRank = this.albumRankInfo;
        if (albumRank != null) {
            os.write(albumRank, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.mineRankInfo = (AlbumFollowerActiveRankInfo) is.read(cache_mineRankInfo, 1, false);
        // Because each read is optional, a stream lacking tag 2 leaves albumRankInfo null even if
        // it held a value before the call.
        this.albumRankInfo = (AlbumActiveRankInfo) is.read(cache_albumRankInfo, 2, false);
    }
}
