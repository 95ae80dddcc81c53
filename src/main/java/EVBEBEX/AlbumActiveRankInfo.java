/*
 * Pairs an AlbumInfo with its rank number, an activity value and two description strings,
 * serialized as JCE tags 0 to 4. The nested AlbumInfo is written as a sub-struct at tag 0 and read
 * back through a shared static AlbumInfo template. Constructors set fields in tag order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AlbumActiveRankInfo extends JceStruct {
    /**
     * A static template shared by every instance, which readFrom passes to the reader to say which
     * struct type tag 0 holds.
     */
    static AlbumInfo cache_albumInfo = new AlbumInfo();
    private static final long serialVersionUID = 0;
    public int activeValue = 0;
    /**
     * Starts null, so unless a constructor or caller sets it, writeTo leaves tag 0 out entirely.
     */
    @Nullable
    public AlbumInfo albumInfo = null;
    public int rankNum = 0;
    @Nullable
    public String strActiveDesc = "";
    @Nullable
    public String strActiveDescExt = "";

    public AlbumActiveRankInfo() {
    }

    public AlbumActiveRankInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    public AlbumActiveRankInfo(AlbumInfo albumInfo, int rankNum) {
        this.albumInfo = albumInfo;
        this.rankNum = rankNum;
    }

    public AlbumActiveRankInfo(AlbumInfo albumInfo, int rankNum, int activeValue) {
        this.albumInfo = albumInfo;
        this.rankNum = rankNum;
        this.activeValue = activeValue;
    }

    public AlbumActiveRankInfo(AlbumInfo albumInfo, int rankNum, int activeValue, String strActiveDesc) {
        this.albumInfo = albumInfo;
        this.rankNum = rankNum;
        this.activeValue = activeValue;
        this.strActiveDesc = strActiveDesc;
    }

    public AlbumActiveRankInfo(AlbumInfo albumInfo, int rankNum, int activeValue, String strActiveDesc, String strActiveDescExt) {
        this.albumInfo = albumInfo;
        this.rankNum = rankNum;
        this.activeValue = activeValue;
        this.strActiveDesc = strActiveDesc;
        this.strActiveDescExt = strActiveDescExt;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null albumInfo skips tag 0, while rankNum and activeValue at tags 1 and 2 are always
        // written.
        if (this.albumInfo != null) {
            jceOutputStream.write(this.albumInfo, 0);
        }
        jceOutputStream.write(this.rankNum, 1);
        jceOutputStream.write(this.activeValue, 2);
        if (this.strActiveDesc != null) {
            jceOutputStream.write(this.strActiveDesc, 3);
        }
        if (this.strActiveDescExt != null) {
            jceOutputStream.write(this.strActiveDescExt, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The cast is needed because the reader's result is typed as JceStruct.
        this.albumInfo = (AlbumInfo) jceInputStream.read((JceStruct) cache_albumInfo, 0, false);
        this.rankNum = jceInputStream.read(this.rankNum, 1, false);
        this.activeValue = jceInputStream.read(this.activeValue, 2, false);
        this.strActiveDesc = jceInputStream.readString(3, false);
        this.strActiveDescExt = jceInputStream.readString(4, false);
    }
}
