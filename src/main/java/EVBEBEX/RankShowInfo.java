/*
 * Pairs a show's details with optional rank data, as JCE tags 0 and 1. Each is written only when
 * non-null and read back through a static prototype. RankInfo in turn nests the order and
 * experience structs, so decoding tag 1 walks that whole tree.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 节目排名信息
 */
public final class RankShowInfo extends JceStruct {

    static ShowInfo cache_showInfo = new ShowInfo();
    /**
     * Prototypes naming the struct types the reader builds for tags 0 and 1.
     */
    static RankInfo cache_rankInfo = new RankInfo();

    /**
     * 节目信息
     */
    @Nullable
    public ShowInfo showInfo = null;

    /**
     * 排行榜专用,其他情况不填
     */
    @Nullable
    public RankInfo rankInfo = null;

    public RankShowInfo() {
    }

    public RankShowInfo(ShowInfo showInfo) {
        this.showInfo = showInfo;
    }

    public RankShowInfo(ShowInfo showInfo, RankInfo rankInfo) {
        this.showInfo = showInfo;
        this.rankInfo = rankInfo;
    }

    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        if (null != this.showInfo) {
            pOutputStream.write(this.showInfo, 0);
        }
        if (null != this.rankInfo) {
            pOutputStream.write(this.rankInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        this.showInfo = (ShowInfo) pInputStream.read(cache_showInfo, 0, false);
        this.rankInfo = (RankInfo) pInputStream.read(cache_rankInfo, 1, false);
    }

    private static final long serialVersionUID = 0L;
}
