/*
 * Holds the sender-ranking response: a sender list, the caller's own entry, a tip and extra
 * ranking info, spread over JCE tags 0 to 5. writeTo always writes score and writes every other
 * field only when it is non-null. readFrom decodes the same tags in order, using the static cache_
 * objects as type prototypes. The constructors set fields cumulatively in tag order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetSenderRankingRsp
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Prototype list that the static block gives one GiftSender, so decoding tag 2 yields
     * GiftSender elements.
     */
    static ArrayList<GiftSender> cache_senders = new ArrayList();

    /**
     * A prototype separate from the list's element, used for the single mine field on tag 3.
     */
    static GiftSender cache_mine = new GiftSender();

    static AlbumSentRankInfo cache_albumSentRankInfo = new AlbumSentRankInfo();
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * Always written under tag 1; on read, a missing tag leaves the existing value in place.
     */
    public int score = 0;
    @Nullable
    public ArrayList<GiftSender> senders = null;
    @Nullable
    public GiftSender mine = null;
    /**
     * Defaults to an empty string, so it is written unless set to null.
     */
    @Nullable
    public String tip = "";
    @Nullable
    public AlbumSentRankInfo albumSentRankInfo = null;

    public GetSenderRankingRsp() {
    }

    public GetSenderRankingRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetSenderRankingRsp(CommonInfo commonInfo, int score) {
        this.commonInfo = commonInfo;
        this.score = score;
    }

    public GetSenderRankingRsp(CommonInfo commonInfo, int score, ArrayList<GiftSender> senders) {
        this.commonInfo = commonInfo;
        this.score = score;
        this.senders = senders;
    }

    public GetSenderRankingRsp(CommonInfo commonInfo, int score, ArrayList<GiftSender> senders, GiftSender mine) {
        this.commonInfo = commonInfo;
        this.score = score;
        this.senders = senders;
        this.mine = mine;
    }

    public GetSenderRankingRsp(CommonInfo commonInfo, int score, ArrayList<GiftSender> senders, GiftSender mine, String tip) {
        this.commonInfo = commonInfo;
        this.score = score;
        this.senders = senders;
        this.mine = mine;
        this.tip = tip;
    }

    public GetSenderRankingRsp(CommonInfo commonInfo, int score, ArrayList<GiftSender> senders, GiftSender mine, String tip, AlbumSentRankInfo albumSentRankInfo) {
        this.commonInfo = commonInfo;
        this.score = score;
        this.senders = senders;
        this.mine = mine;
        this.tip = tip;
        this.albumSentRankInfo = albumSentRankInfo;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        // Written between the nullable fields so the tags stay in ascending order from 0 through
        // 5.
        stream.write(this.score, 1);
        if (this.senders != null) {
            stream.write(this.senders, 2);
        }
        if (this.mine != null) {
            stream.write(this.mine, 3);
        }
        if (this.tip != null) {
            stream.write(this.tip, 4);
        }
        if (this.albumSentRankInfo != null) {
            stream.write(this.albumSentRankInfo, 5);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
        this.score = stream.read(this.score, 1, false);
        // Raw ArrayList cast; the element type comes from the prototype's single GiftSender.
        this.senders = ((ArrayList) stream.read(cache_senders, 2, false));
        this.mine = ((GiftSender) stream.read(cache_mine, 3, false));
        this.tip = stream.readString(4, false);
        this.albumSentRankInfo = ((AlbumSentRankInfo) stream.read(cache_albumSentRankInfo, 5, false));
    }

    static {
        // The static initializer fills the list prototype at class load, before any decode can use
        // it.
        GiftSender sender = new GiftSender();
        cache_senders.add(sender);
    }
}
