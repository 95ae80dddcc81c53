/*
 * Request to claim a reward, made of the shared CommonInfo block and a reward id string,
 * serialized as JCE tags 0 and 1 and written only when non-null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReceiveRewardReq extends JceStruct {

    /**
     * Prototype for decoding the CommonInfo at tag 0.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    /**
     * 公共字段
     */
    @Nullable
    public CommonInfo commonInfo = null;

    /**
     * 礼包ID
     */
    @Nullable
    public String rewardId = "";

    public ReceiveRewardReq() {
    }

    public ReceiveRewardReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public ReceiveRewardReq(CommonInfo commonInfo, String rewardId) {
        this.commonInfo = commonInfo;
        this.rewardId = rewardId;
    }

    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        if (null != this.commonInfo) {
            pOutputStream.write(this.commonInfo, 0);
        }
        // A null rewardId leaves tag 1 out of the stream entirely.
        if (null != this.rewardId) {
            pOutputStream.write(this.rewardId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        this.commonInfo = (CommonInfo) pInputStream.read(cache_commonInfo, 0, false);
        this.rewardId = pInputStream.readString(1, false);
    }

    private static final long serialVersionUID = 0L;

    /**
     * Public constant holding a command name. It is static and is not serialized by writeTo, so it
     * is not part of each instance's data.
     */
    public static final String WNS_COMMAND = "ReceiveReward";
}
