/*
 * Builds the JCE request for sending a gift, and exposes a WNS_COMMAND constant for it. The
 * request carries a CommonInfo struct, gift and show ids, two ints, a PayParam, a Gift, a type, an
 * anchor id, raw client bytes, a group id, a click flag, another int, a comment and two more ints.
 * writeTo assigns these fields tags 0 through 15 in declaration order and omits only null object
 * fields. readFrom restores each tag, using static templates for the struct and byte-array fields.
 * Each telescoping constructor sets a leading run of that tag order and leaves the remaining
 * fields at their declared defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoSendGiftReq extends JceStruct {
    /**
     * These static type templates are used by readFrom. cache_commonInfo and cache_payData are
     * created in the static block, while cache_gift and cache_clientIMInfo are created by their
     * own initializers.
     */
    static CommonInfo cache_commonInfo;
    static PayParam cache_payData;
    static Gift cache_gift = new Gift();
    /**
     * The one-byte array acts as a template that tells the reader that tag 9 is a byte array, not
     * a struct or a string.
     */
    static byte[] cache_clientIMInfo = new byte[1];
    public static final String WNS_COMMAND = "DoSendGift";
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String giftID = "";
    @Nullable
    public String showID = "";
    public int relativeTime = 0;
    public int giftNum = 0;
    @Nullable
    public PayParam payData = null;
    @Nullable
    public Gift gift = null;
    public int type = 0;
    @Nullable
    public String anchorID = "";
    @Nullable
    public byte[] clientIMInfo = null;
    @Nullable
    public String groupId = "";
    /**
     * Unlike the other primitives, IsMultipleClick defaults to true. A request built with any
     * constructor that has fewer than twelve arguments therefore sends true at tag 11.
     */
    public boolean IsMultipleClick = true;
    public int IMRandom = 0;
    @Nullable
    public String commentMsg = "";
    public int sendSource = 0;
    public int giftListType = 0;

    static {
        // Static initializers run in source order, so cache_clientIMInfo already holds its
        // one-byte array when its first byte is set here.
        byte[] imInfo = cache_clientIMInfo;
        imInfo[0] = 0;
        cache_commonInfo = new CommonInfo();
        cache_payData = new PayParam();
    }

    /**
     * The no-argument constructor leaves every field at its declared default: null structs and
     * byte array, empty strings, zero ints and IsMultipleClick set to true.
     */
    public DoSendGiftReq() {
    }

    public DoSendGiftReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public DoSendGiftReq(CommonInfo commonInfo, String giftID) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
    }

    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
    }

    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
    }

    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime, int giftNum) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.giftNum = giftNum;
    }

    /**
     * This constructor adds payData, while gift and every later field keep their defaults, so
     * writeTo still emits type as 0 at tag 7 and IsMultipleClick as true at tag 11.
     */
    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime, int giftNum, PayParam payData) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.giftNum = giftNum;
        this.payData = payData;
    }

    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime, int giftNum, PayParam payData, Gift gift) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.giftNum = giftNum;
        this.payData = payData;
        this.gift = gift;
    }

    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime, int giftNum, PayParam payData, Gift gift, int type) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.giftNum = giftNum;
        this.payData = payData;
        this.gift = gift;
        this.type = type;
    }

    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime, int giftNum, PayParam payData, Gift gift, int type, String anchorID) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.giftNum = giftNum;
        this.payData = payData;
        this.gift = gift;
        this.type = type;
        this.anchorID = anchorID;
    }

    /**
     * clientIMInfo stores the caller's array reference, so later changes the caller makes to that
     * array appear in what writeTo sends.
     */
    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime, int giftNum, PayParam payData, Gift gift, int type, String anchorID, byte[] clientIMInfo) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.giftNum = giftNum;
        this.payData = payData;
        this.gift = gift;
        this.type = type;
        this.anchorID = anchorID;
        this.clientIMInfo = clientIMInfo;
    }

    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime, int giftNum, PayParam payData, Gift gift, int type, String anchorID, byte[] clientIMInfo, String groupId) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.giftNum = giftNum;
        this.payData = payData;
        this.gift = gift;
        this.type = type;
        this.anchorID = anchorID;
        this.clientIMInfo = clientIMInfo;
        this.groupId = groupId;
    }

    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime, int giftNum, PayParam payData, Gift gift, int type, String anchorID, byte[] clientIMInfo, String groupId, boolean isMultipleClick) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.giftNum = giftNum;
        this.payData = payData;
        this.gift = gift;
        this.type = type;
        this.anchorID = anchorID;
        this.clientIMInfo = clientIMInfo;
        this.groupId = groupId;
        this.IsMultipleClick = isMultipleClick;
    }

    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime, int giftNum, PayParam payData, Gift gift, int type, String anchorID, byte[] clientIMInfo, String groupId, boolean isMultipleClick, int imRandom) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.giftNum = giftNum;
        this.payData = payData;
        this.gift = gift;
        this.type = type;
        this.anchorID = anchorID;
        this.clientIMInfo = clientIMInfo;
        this.groupId = groupId;
        this.IsMultipleClick = isMultipleClick;
        this.IMRandom = imRandom;
    }

    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime, int giftNum, PayParam payData, Gift gift, int type, String anchorID, byte[] clientIMInfo, String groupId, boolean isMultipleClick, int imRandom, String commentMsg) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.giftNum = giftNum;
        this.payData = payData;
        this.gift = gift;
        this.type = type;
        this.anchorID = anchorID;
        this.clientIMInfo = clientIMInfo;
        this.groupId = groupId;
        this.IsMultipleClick = isMultipleClick;
        this.IMRandom = imRandom;
        this.commentMsg = commentMsg;
    }

    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime, int giftNum, PayParam payData, Gift gift, int type, String anchorID, byte[] clientIMInfo, String groupId, boolean isMultipleClick, int imRandom, String commentMsg, int sendSource) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.giftNum = giftNum;
        this.payData = payData;
        this.gift = gift;
        this.type = type;
        this.anchorID = anchorID;
        this.clientIMInfo = clientIMInfo;
        this.groupId = groupId;
        this.IsMultipleClick = isMultipleClick;
        this.IMRandom = imRandom;
        this.commentMsg = commentMsg;
        this.sendSource = sendSource;
    }

    /**
     * The full constructor sets all sixteen fields, one for each tag from 0 to 15.
     */
    public DoSendGiftReq(CommonInfo commonInfo, String giftID, String showID, int relativeTime, int giftNum, PayParam payData, Gift gift, int type, String anchorID, byte[] clientIMInfo, String groupId, boolean isMultipleClick, int imRandom, String commentMsg, int sendSource, int giftListType) {
        this.commonInfo = commonInfo;
        this.giftID = giftID;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.giftNum = giftNum;
        this.payData = payData;
        this.gift = gift;
        this.type = type;
        this.anchorID = anchorID;
        this.clientIMInfo = clientIMInfo;
        this.groupId = groupId;
        this.IsMultipleClick = isMultipleClick;
        this.IMRandom = imRandom;
        this.commentMsg = commentMsg;
        this.sendSource = sendSource;
        this.giftListType = giftListType;
    }

    /**
     * The tags follow field declaration order, 0 to 15. The object fields (commonInfo, the five
     * strings, payData, gift and clientIMInfo) are skipped when null, so the peer sees those tags
     * as absent. For example, a request made with the three-argument constructor writes tag 0 only
     * if commonInfo is non-null, then tags 1 and 2 for the ids, and 3, 4, 7, 8 (empty anchorID),
     * 10 (empty groupId), 11, 12, 13 (empty commentMsg), 14 and 15. Tags 5, 6 and 9 are missing
     * because payData, gift and clientIMInfo are null.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        CommonInfo commonInfo = this.commonInfo;
        if (commonInfo != null) {
            jceOutputStream.write(commonInfo, 0);
        }
        String giftID = this.giftID;
        if (giftID != null) {
            jceOutputStream.write(giftID, 1);
        }
        String showID = this.showID;
        if (showID != null) {
            jceOutputStream.write(showID, 2);
        }
        // relativeTime and giftNum have no null check, so 0 is sent at tags 3 and 4 when they were
        // never set.
        jceOutputStream.write(this.relativeTime, 3);
        jceOutputStream.write(this.giftNum, 4);
        PayParam payData = this.payData;
        if (payData != null) {
            jceOutputStream.write(payData, 5);
        }
        Gift gift = this.gift;
        if (gift != null) {
            jceOutputStream.write(gift, 6);
        }
        jceOutputStream.write(this.type, 7);
        String anchorID = this.anchorID;
        if (anchorID != null) {
            jceOutputStream.write(anchorID, 8);
        }
        byte[] clientIMInfo = this.clientIMInfo;
        if (clientIMInfo != null) {
            jceOutputStream.write(clientIMInfo, 9);
        }
        String groupId = this.groupId;
        if (groupId != null) {
            jceOutputStream.write(groupId, 10);
        }
        // The boolean is written as a tagged value at tag 11 on every call, so the peer always
        // receives a value for it.
        jceOutputStream.write(this.IsMultipleClick, 11);
        jceOutputStream.write(this.IMRandom, 12);
        String commentMsg = this.commentMsg;
        if (commentMsg != null) {
            jceOutputStream.write(commentMsg, 13);
        }
        jceOutputStream.write(this.sendSource, 14);
        jceOutputStream.write(this.giftListType, 15);
    }

    /**
     * Every tag is read as optional. For a missing primitive tag, the field keeps its current
     * value because that value is passed in as the default. On a fresh object, for example, an
     * absent tag 11 leaves IsMultipleClick true rather than false.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The struct fields at tags 0, 5 and 6 are read against the shared static templates, which
        // tell the reader which class to decode.
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.giftID = jceInputStream.readString(1, false);
        this.showID = jceInputStream.readString(2, false);
        this.relativeTime = jceInputStream.read(this.relativeTime, 3, false);
        this.giftNum = jceInputStream.read(this.giftNum, 4, false);
        this.payData = (PayParam) jceInputStream.read(cache_payData, 5, false);
        this.gift = (Gift) jceInputStream.read(cache_gift, 6, false);
        this.type = jceInputStream.read(this.type, 7, false);
        this.anchorID = jceInputStream.readString(8, false);
        // Tag 9 is decoded as raw bytes because the template passed in is a byte array.
        this.clientIMInfo = (byte[]) jceInputStream.read(cache_clientIMInfo, 9, false);
        this.groupId = jceInputStream.readString(10, false);
        this.IsMultipleClick = jceInputStream.read(this.IsMultipleClick, 11, false);
        this.IMRandom = jceInputStream.read(this.IMRandom, 12, false);
        this.commentMsg = jceInputStream.readString(13, false);
        this.sendSource = jceInputStream.read(this.sendSource, 14, false);
        this.giftListType = jceInputStream.read(this.giftListType, 15, false);
    }
}
