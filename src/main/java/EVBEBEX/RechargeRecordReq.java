/*
 * Request reporting a recharge: a common block, the amount, the recharge time, the credited amount
 * and a pass-through string, as JCE tags 0 to 4. The three int fields are always written, so tags
 * 1 to 3 appear even when they are zero. The object and the string are written only when non-null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RechargeRecordReq extends JceStruct {

    /**
     * Prototype for decoding tag 0 as CommonInfo.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    /**
     * 公共字段
     */
    @Nullable
    public CommonInfo commonInfo = null;

    /**
     * 充值金额
     */
    public int amount = 0;

    /**
     * 充值时间
     */
    public int rechargeTime = 0;

    /**
     * 到账龙钻
     */
    public int gen_amount = 0;

    /**
     * 透传字段
     */
    @Nullable
    public String reportReserves = "";

    public RechargeRecordReq() {
    }

    public RechargeRecordReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public RechargeRecordReq(CommonInfo commonInfo, int amount) {
        this.commonInfo = commonInfo;
        this.amount = amount;
    }

    public RechargeRecordReq(CommonInfo commonInfo, int amount, int rechargeTime) {
        this.commonInfo = commonInfo;
        this.amount = amount;
        this.rechargeTime = rechargeTime;
    }

    public RechargeRecordReq(CommonInfo commonInfo, int amount, int rechargeTime, int gen_amount) {
        this.commonInfo = commonInfo;
        this.amount = amount;
        this.rechargeTime = rechargeTime;
        this.gen_amount = gen_amount;
    }

    /**
     * Each constructor adds one field in tag order. For example, RechargeRecordReq(info, 600, t)
     * leaves gen_amount 0 and reportReserves at its declared default.
     */
    public RechargeRecordReq(CommonInfo commonInfo, int amount, int rechargeTime, int gen_amount, String reportReserves) {
        this.commonInfo = commonInfo;
        this.amount = amount;
        this.rechargeTime = rechargeTime;
        this.gen_amount = gen_amount;
        this.reportReserves = reportReserves;
    }

    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        if (null != this.commonInfo) {
            pOutputStream.write(this.commonInfo, 0);
        }
        // amount, rechargeTime and gen_amount are not checked. writeTo passes them through as
        // given, including negative values.
        pOutputStream.write(this.amount, 1);
        pOutputStream.write(this.rechargeTime, 2);
        pOutputStream.write(this.gen_amount, 3);
        if (null != this.reportReserves) {
            pOutputStream.write(this.reportReserves, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        this.commonInfo = (CommonInfo) pInputStream.read(cache_commonInfo, 0, false);
        // Each int read passes its current value as the default, so a missing tag keeps the prior
        // value, which is 0 on a new object.
        this.amount = pInputStream.read(this.amount, 1, false);
        this.rechargeTime = pInputStream.read(this.rechargeTime, 2, false);
        this.gen_amount = pInputStream.read(this.gen_amount, 3, false);
        this.reportReserves = pInputStream.readString(4, false);
    }

    private static final long serialVersionUID = 0L;

    /**
     * Static command-name constant. writeTo does not write it.
     */
    public static final String WNS_COMMAND = "RechargeRecord";
}
