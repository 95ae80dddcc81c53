/*
 * Response struct carrying a CommonInfo, a single AlbumActiveRankInfo and a list of them at JCE
 * tags 0, 1 and 2. The static cache objects serve only as type templates for readFrom. writeTo
 * omits null fields, and readFrom sets a field to null when its tag is absent.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetActiveRankListRsp extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    static AlbumActiveRankInfo cache_rankInfo = new AlbumActiveRankInfo();
    static ArrayList<AlbumActiveRankInfo> cache_vecRankInfo = new ArrayList<>();
    private static final long serialVersionUID = 0;

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public AlbumActiveRankInfo rankInfo = null;
    @Nullable
    public ArrayList<AlbumActiveRankInfo> vecRankInfo = null;

    static {
        // The template list holds one element so the JCE reader can learn the element type when
        // decoding the list at tag 2.
        cache_vecRankInfo.add(new AlbumActiveRankInfo());
    }

    public GetActiveRankListRsp() {
    }

    public GetActiveRankListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetActiveRankListRsp(CommonInfo commonInfo, AlbumActiveRankInfo rankInfo) {
        this.commonInfo = commonInfo;
        this.rankInfo = rankInfo;
    }

    public GetActiveRankListRsp(CommonInfo commonInfo, AlbumActiveRankInfo rankInfo, ArrayList<AlbumActiveRankInfo> vecRankInfo) {
        this.commonInfo = commonInfo;
        this.rankInfo = rankInfo;
        this.vecRankInfo = vecRankInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        CommonInfo info = this.commonInfo;
        if (info != null) {
            os.write(info, 0);
        }
        AlbumActiveRankInfo rank = this.rankInfo;
        if (rank != null) {
            os.write(rank, 1);
        }
        ArrayList<AlbumActiveRankInfo> rankList = this.vecRankInfo;
        if (rankList != null) {
            // An empty but non-null list is still written under tag 2.
            os.write(rankList, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.rankInfo = (AlbumActiveRankInfo) is.read(cache_rankInfo, 1, false);
        // The raw ArrayList cast is unchecked; the element type comes from the one-element
        // template list filled in the static block.
        this.vecRankInfo = (ArrayList) is.read(cache_vecRankInfo, 2, false);
    }
}
