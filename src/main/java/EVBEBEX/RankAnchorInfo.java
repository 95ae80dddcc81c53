/*
 * Groups a type code, a UserInfo, an AlbumInfo, a RankInfo and three numeric fields as one JCE
 * struct under tags 0 to 6. Constructors reset all seven fields and then assign a leading run of
 * parameters in tag order. writeTo always emits the four numeric fields and emits the three nested
 * records only when they are non-null. readFrom reads the same tags in the same ascending order,
 * using static cache instances as templates for the nested records.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RankAnchorInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;
    /**
     * These templates are created in the static block before any readFrom can run, and every
     * instance shares them.
     */
    static UserInfo cache_userInfo;
    static AlbumInfo cache_albumInfo;
    static RankInfo cache_rankInfo;
    /**
     * Written at tag 0 on every call, with no range check here.
     */
    public int type;
    @Nullable
    public UserInfo userInfo;
    @Nullable
    public AlbumInfo albumInfo;
    @Nullable
    public RankInfo rankInfo;
    /**
     * goldCoin, playNum and isDisplay sit at tags 4 to 6, after the nullable records. playNum is a
     * long and the other two are ints.
     */
    public int goldCoin;
    public long playNum;
    public int isDisplay;
    
    /**
     * Starts with the three records null, so a fresh instance writes only tags 0, 4, 5 and 6.
     */
    public RankAnchorInfo() {
        this.type = 0;
        this.userInfo = null;
        this.albumInfo = null;
        this.rankInfo = null;
        this.goldCoin = 0;
        this.playNum = 0L;
        this.isDisplay = 0;
    }
    
    /**
     * Sets only type. The records stay null and the counters stay zero.
     */
    public RankAnchorInfo(final int type) {
        this.type = 0;
        this.userInfo = null;
        this.albumInfo = null;
        this.rankInfo = null;
        this.goldCoin = 0;
        this.playNum = 0L;
        this.isDisplay = 0;
        this.type = type;
    }
    
    public RankAnchorInfo(final int type, final UserInfo userInfo) {
        this.type = 0;
        this.userInfo = null;
        this.albumInfo = null;
        this.rankInfo = null;
        this.goldCoin = 0;
        this.playNum = 0L;
        this.isDisplay = 0;
        this.type = type;
        this.userInfo = userInfo;
    }
    
    public RankAnchorInfo(final int type, final UserInfo userInfo, final AlbumInfo albumInfo) {
        this.type = 0;
        this.userInfo = null;
        this.albumInfo = null;
        this.rankInfo = null;
        this.goldCoin = 0;
        this.playNum = 0L;
        this.isDisplay = 0;
        this.type = type;
        this.userInfo = userInfo;
        this.albumInfo = albumInfo;
    }
    
    /**
     * For example, passing type 2 with three non-null records sets tags 0 to 3 and leaves
     * goldCoin, playNum and isDisplay at 0.
     */
    public RankAnchorInfo(final int type, final UserInfo userInfo, final AlbumInfo albumInfo, final RankInfo rankInfo) {
        this.type = 0;
        this.userInfo = null;
        this.albumInfo = null;
        this.rankInfo = null;
        this.goldCoin = 0;
        this.playNum = 0L;
        this.isDisplay = 0;
        this.type = type;
        this.userInfo = userInfo;
        this.albumInfo = albumInfo;
        this.rankInfo = rankInfo;
    }
    
    public RankAnchorInfo(final int type, final UserInfo userInfo, final AlbumInfo albumInfo, final RankInfo rankInfo, final int goldCoin) {
        this.type = 0;
        this.userInfo = null;
        this.albumInfo = null;
        this.rankInfo = null;
        this.goldCoin = 0;
        this.playNum = 0L;
        this.isDisplay = 0;
        this.type = type;
        this.userInfo = userInfo;
        this.albumInfo = albumInfo;
        this.rankInfo = rankInfo;
        this.goldCoin = goldCoin;
    }
    
    public RankAnchorInfo(final int type, final UserInfo userInfo, final AlbumInfo albumInfo, final RankInfo rankInfo, final int goldCoin, final long playNum) {
        this.type = 0;
        this.userInfo = null;
        this.albumInfo = null;
        this.rankInfo = null;
        this.goldCoin = 0;
        this.playNum = 0L;
        this.isDisplay = 0;
        this.type = type;
        this.userInfo = userInfo;
        this.albumInfo = albumInfo;
        this.rankInfo = rankInfo;
        this.goldCoin = goldCoin;
        this.playNum = playNum;
    }
    
    /**
     * Sets all seven fields in tag order.
     */
    public RankAnchorInfo(final int type, final UserInfo userInfo, final AlbumInfo albumInfo, final RankInfo rankInfo, final int goldCoin, final long playNum, final int isDisplay) {
        this.type = 0;
        this.userInfo = null;
        this.albumInfo = null;
        this.rankInfo = null;
        this.goldCoin = 0;
        this.playNum = 0L;
        this.isDisplay = 0;
        this.type = type;
        this.userInfo = userInfo;
        this.albumInfo = albumInfo;
        this.rankInfo = rankInfo;
        this.goldCoin = goldCoin;
        this.playNum = playNum;
        this.isDisplay = isDisplay;
    }
    
    @Override
    public void writeTo(final JceOutputStream os) {
        os.write(this.type, 0);
        // Records are skipped when null, so their tags may be missing from the output even though
        // the numeric tags around them are always present.
        if (this.userInfo != null) {
            os.write(this.userInfo, 1);
        }
        if (this.albumInfo != null) {
            os.write(this.albumInfo, 2);
        }
        if (this.rankInfo != null) {
            os.write(this.rankInfo, 3);
        }
        os.write(this.goldCoin, 4);
        os.write(this.playNum, 5);
        os.write(this.isDisplay, 6);
    }
    
    @Override
    public void readFrom(final JceInputStream is) {
        // A missing numeric tag leaves the field at its current value, because that value is
        // passed in as the fallback.
        this.type = is.read(this.type, 0, false);
        // A missing record tag sets the field to null, replacing any record the object held
        // before.
        this.userInfo = (UserInfo) is.read(RankAnchorInfo.cache_userInfo, 1, false);
        this.albumInfo = (AlbumInfo) is.read(RankAnchorInfo.cache_albumInfo, 2, false);
        this.rankInfo = (RankInfo) is.read(RankAnchorInfo.cache_rankInfo, 3, false);
        this.goldCoin = is.read(this.goldCoin, 4, false);
        this.playNum = is.read(this.playNum, 5, false);
        this.isDisplay = is.read(this.isDisplay, 6, false);
    }
    
    static {
        RankAnchorInfo.cache_userInfo = new UserInfo();
        RankAnchorInfo.cache_albumInfo = new AlbumInfo();
        RankAnchorInfo.cache_rankInfo = new RankInfo();
    }
}
