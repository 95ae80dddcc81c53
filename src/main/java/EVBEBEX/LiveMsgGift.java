/*
 * Gift-message struct serialized in the JCE tagged format: writeTo emits needUpdateRank,
 * giftSenders, score, clientIMInfo and gift under tags 0 to 4, and readFrom reads the same tags
 * back in the same ascending order. The static cache_ fields are shared class-level templates that
 * readFrom passes so the stream knows what type each tag decodes to. The static block fills them
 * once at class load. Every tag is read as optional, so a message missing any field still decodes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class LiveMsgGift extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Must hold one GiftSender element, added in the static block, because JCE takes the list's
     * element type from that first entry.
     */
    static ArrayList<GiftSender> cache_giftSenders = new ArrayList<>();
    static byte[] cache_clientIMInfo;
    static Gift cache_gift;
    public int needUpdateRank = 0;// 是否需要更新排行榜的标识
    @Nullable
    public ArrayList<GiftSender> giftSenders = null;// 送礼信息
    public int score = 0;// 积分数量
    @Nullable
    public byte[] clientIMInfo = null;// 透传信息
    @Nullable
    public Gift gift = null;// 礼物信息

    public LiveMsgGift() {

    }

    public LiveMsgGift(int needUpdateRank) {
        this.needUpdateRank = needUpdateRank;
    }

    public LiveMsgGift(int needUpdateRank, ArrayList<GiftSender> giftSenders) {
        this.needUpdateRank = needUpdateRank;
        this.giftSenders = giftSenders;
    }

    public LiveMsgGift(int needUpdateRank, ArrayList<GiftSender> giftSenders, int score) {
        this.needUpdateRank = needUpdateRank;
        this.giftSenders = giftSenders;
        this.score = score;
    }

    public LiveMsgGift(int needUpdateRank, ArrayList<GiftSender> giftSenders, int score, byte[] clientIMInfo) {
        this.needUpdateRank = needUpdateRank;
        this.giftSenders = giftSenders;
        this.score = score;
        this.clientIMInfo = clientIMInfo;
    }

    public LiveMsgGift(int needUpdateRank, ArrayList<GiftSender> giftSenders, int score, byte[] clientIMInfo, Gift gift) {
        this.needUpdateRank = needUpdateRank;
        this.giftSenders = giftSenders;
        this.score = score;
        this.clientIMInfo = clientIMInfo;
        this.gift = gift;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.needUpdateRank, 0);
        // Null object fields are skipped. The int fields at tags 0 and 2 are always written, so a
        // reader finds 0 there rather than an absent tag.
        if (null != this.giftSenders) {
            _os.write(this.giftSenders, 1);
        }
        _os.write(this.score, 2);
        if (null != this.clientIMInfo) {
            _os.write(this.clientIMInfo, 3);
        }
        if (null != this.gift) {
            _os.write(this.gift, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the default, so an absent tag leaves needUpdateRank
        // as it is, 0 for a fresh instance.
        this.needUpdateRank = _is.read(this.needUpdateRank, 0, false);
        this.giftSenders = (ArrayList<GiftSender>) _is.read(cache_giftSenders, 1, false);
        this.score = _is.read(this.score, 2, false);
        this.clientIMInfo = (byte[]) _is.read(cache_clientIMInfo, 3, false);
        this.gift = (Gift) _is.read(cache_gift, 4, false);
    }

    static {
        cache_giftSenders.add(new GiftSender());
        // A one-element byte array tells JCE to decode tag 3 as raw bytes.
        cache_clientIMInfo = new byte[1];
        cache_clientIMInfo[0] = 0;
        cache_gift = new Gift();// 礼物信息
    }
}
