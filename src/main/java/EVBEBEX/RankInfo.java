/*
 * Carries a show's rank data as two optional JCE sub-structs: the order change at tag 0 and the
 * experience growth at tag 1. writeTo emits only the non-null ones. readFrom reads both tags as
 * optional, using the static cache instances as type prototypes for the stream reader.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 排名信息
 */
public final class RankInfo extends JceStruct {

    /**
     * Prototype instances passed to JceInputStream.read so it knows which struct type to decode
     * for tags 0 and 1. They are static, so every RankInfo shares them.
     */
    static RankOrderInfo cache_rankOrderInfo = new RankOrderInfo();
    static RankExpInfo cache_rankExpInfo = new RankExpInfo();

    /**
     * 变动情况
     */
    @Nullable
    public RankOrderInfo rankOrderInfo = null;

    /**
     * 经验增长信息，经验增长排行专用
     */
    @Nullable
    public RankExpInfo rankExpInfo = null;

    public RankInfo() {
    }

    public RankInfo(RankOrderInfo rankOrderInfo) {
        this.rankOrderInfo = rankOrderInfo;
    }

    public RankInfo(RankOrderInfo rankOrderInfo, RankExpInfo rankExpInfo) {
        this.rankOrderInfo = rankOrderInfo;
        this.rankExpInfo = rankExpInfo;
    }

    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        if (null != this.rankOrderInfo) {
            pOutputStream.write(this.rankOrderInfo, 0);
        }
        if (null != this.rankExpInfo) {
            pOutputStream.write(this.rankExpInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        this.rankOrderInfo = (RankOrderInfo) pInputStream.read(cache_rankOrderInfo, 0, false);
        this.rankExpInfo = (RankExpInfo) pInputStream.read(cache_rankExpInfo, 1, false);
    }

    private static final long serialVersionUID = 0L;
}
