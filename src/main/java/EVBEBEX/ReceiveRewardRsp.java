/*
 * Response to a reward claim: the common response block plus a list of Gift entries, as JCE tags 0
 * and 1, each written only when non-null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ReceiveRewardRsp extends JceStruct {

    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Prototypes for tags 0 and 1. The gift list gets one sample element in the static block.
     */
    static ArrayList<Gift> cache_gifts = new ArrayList<>();

    /**
     * 公共返回字段
     */
    @Nullable
    public CommonInfo commonInfo = null;

    /**
     * 礼物列表
     */
    @Nullable
    public ArrayList<Gift> gifts = null;

    static {
        // The sample Gift gives the reader the element type for decoding tag 1's list.
        cache_gifts.add(new Gift());
    }

    public ReceiveRewardRsp() {
    }

    public ReceiveRewardRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public ReceiveRewardRsp(CommonInfo commonInfo, ArrayList<Gift> gifts) {
        this.commonInfo = commonInfo;
        this.gifts = gifts;
    }

    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        if (null != this.commonInfo) {
            pOutputStream.write(this.commonInfo, 0);
        }
        // A null gift list omits tag 1, while an empty non-null list is still written, as a list
        // of size 0.
        if (null != this.gifts) {
            pOutputStream.write(this.gifts, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        this.commonInfo = (CommonInfo) pInputStream.read(cache_commonInfo, 0, false);
        this.gifts = (ArrayList<Gift>) pInputStream.read(cache_gifts, 1, false);
    }

    private static final long serialVersionUID = 0L;
}
