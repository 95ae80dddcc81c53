/*
 * Holds a response made of a common-info block, a single rank entry (mineRankInfo), a list of rank
 * entries, a description string and an int count, and converts it to and from the JCE tagged
 * binary format. writeTo emits the fields in tag order 0 to 4 and skips any object field that is
 * null. readFrom reads the same tags back and uses the static cache objects as type templates. Tag
 * numbers and field types must stay in step with whatever encodes or decodes this message on the
 * other side.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAlbumFollowerRankListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * These static prototypes are shared by every instance, and readFrom passes them to the reader
     * as type hints for tags 0 to 2.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static AlbumFollowerActiveRankInfo cache_mineRankInfo = new AlbumFollowerActiveRankInfo();
    static ArrayList<AlbumFollowerActiveRankInfo> cache_vecRankInfo = new ArrayList<>();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public AlbumFollowerActiveRankInfo mineRankInfo = null;
    @Nullable
    public ArrayList<AlbumFollowerActiveRankInfo> vecRankInfo = null;

    @Nullable
    public String strRankInfoDesc = "";
    public int albumRankNum = 0;

    public GetAlbumFollowerRankListRsp() {
    }

    public GetAlbumFollowerRankListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAlbumFollowerRankListRsp(CommonInfo commonInfo, AlbumFollowerActiveRankInfo mineRankInfo) {
        this.commonInfo = commonInfo;
        this.mineRankInfo = mineRankInfo;
    }

    public GetAlbumFollowerRankListRsp(CommonInfo commonInfo, AlbumFollowerActiveRankInfo mineRankInfo, ArrayList<AlbumFollowerActiveRankInfo> vecRankInfo) {
        this.commonInfo = commonInfo;
        this.mineRankInfo = mineRankInfo;
        this.vecRankInfo = vecRankInfo;
    }

    public GetAlbumFollowerRankListRsp(CommonInfo commonInfo, AlbumFollowerActiveRankInfo mineRankInfo, ArrayList<AlbumFollowerActiveRankInfo> vecRankInfo, String strRankInfoDesc) {
        this.commonInfo = commonInfo;
        this.mineRankInfo = mineRankInfo;
        this.vecRankInfo = vecRankInfo;
        this.strRankInfoDesc = strRankInfoDesc;
    }

    /**
     * Each constructor fills fields in tag order, and a field that is not passed keeps its
     * initializer. A null passed in means writeTo leaves that tag out.
     */
    public GetAlbumFollowerRankListRsp(CommonInfo commonInfo, AlbumFollowerActiveRankInfo mineRankInfo, ArrayList<AlbumFollowerActiveRankInfo> vecRankInfo, String strRankInfoDesc, int albumRankNum) {
        this.commonInfo = commonInfo;
        this.mineRankInfo = mineRankInfo;
        this.vecRankInfo = vecRankInfo;
        this.strRankInfoDesc = strRankInfoDesc;
        this.albumRankNum = albumRankNum;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.mineRankInfo != null) {
            jceOutputStream.write(this.mineRankInfo, 1);
        }
        if (this.vecRankInfo != null) {
            jceOutputStream.write(this.vecRankInfo, 2);
        }
        if (this.strRankInfoDesc != null) {
            jceOutputStream.write(this.strRankInfoDesc, 3);
        }
        // albumRankNum is written even when it is 0, unlike the object fields above, so tag 4 is
        // present in every encoded message.
        jceOutputStream.write(this.albumRankNum, 4);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.mineRankInfo = (AlbumFollowerActiveRankInfo) jceInputStream.read(cache_mineRankInfo, 1, false);
        this.vecRankInfo = (ArrayList) jceInputStream.read(cache_vecRankInfo, 2, false);
        // An absent tag 3 yields null here, not the "" initializer, so check for null after
        // decoding.
        this.strRankInfoDesc = jceInputStream.readString(3, false);
        // The current value is the fallback, so a missing tag 4 leaves albumRankNum unchanged. A
        // reused object holding 7 keeps 7 rather than dropping to 0.
        this.albumRankNum = jceInputStream.read(this.albumRankNum, 4, false);
    }

    static {
        // The reader takes the element type for tag 2 from this single sample entry.
        cache_vecRankInfo.add(new AlbumFollowerActiveRankInfo());
    }
}
