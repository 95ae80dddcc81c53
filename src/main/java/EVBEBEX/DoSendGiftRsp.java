/*
 * Carries the reply to a gift send: a CommonInfo struct, three ints named score, limit and
 * balance, and a Gift struct, at tags 0 to 4. writeTo skips the two structs when they are null but
 * always writes the three ints. readFrom reads every tag as optional and decodes the structs
 * against static templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoSendGiftRsp extends JceStruct {
    /**
     * These shared static templates tell the reader which struct class to decode at tags 0 and 4.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static Gift cache_gift = new Gift();
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    public int score = 0;
    public int limit = 0;
    public int balance = 0;
    @Nullable
    public Gift gift = null;

    public DoSendGiftRsp() {
    }

    public DoSendGiftRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public DoSendGiftRsp(CommonInfo commonInfo, int score) {
        this.commonInfo = commonInfo;
        this.score = score;
    }

    public DoSendGiftRsp(CommonInfo commonInfo, int score, int limit) {
        this.commonInfo = commonInfo;
        this.score = score;
        this.limit = limit;
    }

    public DoSendGiftRsp(CommonInfo commonInfo, int score, int limit, int balance) {
        this.commonInfo = commonInfo;
        this.score = score;
        this.limit = limit;
        this.balance = balance;
    }

    public DoSendGiftRsp(CommonInfo commonInfo, int score, int limit, int balance, Gift gift) {
        this.commonInfo = commonInfo;
        this.score = score;
        this.limit = limit;
        this.balance = balance;
        this.gift = gift;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        CommonInfo commonInfo = this.commonInfo;
        if (commonInfo != null) {
            jceOutputStream.write(commonInfo, 0);
        }
        // The three ints are written even when they are 0, so a reader of this struct always finds
        // tags 1 to 3.
        jceOutputStream.write(this.score, 1);
        jceOutputStream.write(this.limit, 2);
        jceOutputStream.write(this.balance, 3);
        Gift gift = this.gift;
        if (gift != null) {
            jceOutputStream.write(gift, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        // Each int passes its current value as the default, so when tag 1, 2 or 3 is absent the
        // field keeps its previous value, which is 0 for a fresh instance.
        this.score = jceInputStream.read(this.score, 1, false);
        this.limit = jceInputStream.read(this.limit, 2, false);
        this.balance = jceInputStream.read(this.balance, 3, false);
        this.gift = (Gift) jceInputStream.read(cache_gift, 4, false);
    }
}
