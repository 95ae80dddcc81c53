/*
 * Holds the twelve fields of a comment request and converts them to and from the tagged JCE binary
 * form. Each constructor first gives every field a default: commonInfo null, strings empty,
 * numbers zero. It then overwrites a leading run of fields from its arguments, so any prefix of
 * the field list can be supplied. writeTo emits the fields under tags 0 to 11 in declaration
 * order, and readFrom reads the same tags back. The two methods, and whatever decodes the bytes on
 * the other side, must agree on every tag number and type. The static cache_commonInfo is handed
 * to every readFrom call for tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoCommentReq extends JceStruct
{
    /**
     * Built once in the static initializer and passed to the tag-0 read in readFrom, so the stream
     * knows which struct type to decode for commonInfo.
     */
    static CommonInfo cache_commonInfo;
    static int cache_comment_type;
    static int cache_targetType;
    /**
     * Tag 0. It starts null, and while it is null writeTo leaves tag 0 out of the output entirely.
     */
    @Nullable
    public CommonInfo commonInfo;
    /**
     * Tag 1. The empty-string default is still written; only null makes writeTo drop the tag.
     */
    @Nullable
    public String showID;
    /**
     * Tag 2, a primitive that writeTo emits on every call. When the tag is absent on input,
     * readFrom keeps the value already held, because that value is passed as the fallback.
     */
    public int relativeTime;
    /**
     * Tag 3, written whenever non-null, including when it is the empty default.
     */
    @Nullable
    public String text;
    /**
     * Tag 4, with the same null-skips rule as the other string fields.
     */
    @Nullable
    public String commentID;
    /**
     * Tag 5. Assigning null here, rather than leaving "", removes the tag from the written output.
     */
    @Nullable
    public String replyUID;
    /**
     * Tag 6, optional on both write and read like the other strings.
     */
    @Nullable
    public String clientKey;
    /**
     * Tag 7, a double that is always written, even at its 0.0 default.
     */
    public double score;
    /**
     * Tag 8, skipped by writeTo only when null.
     */
    @Nullable
    public String albumID;
    /**
     * Tag 9, a primitive int that is always written. Its default of 0 is sent like any other
     * value.
     */
    public int comment_type;
    /**
     * Tag 10, written only when non-null.
     */
    @Nullable
    public String targetID;
    /**
     * Tag 11, the last tag, always written. An absent tag on input leaves the current value in
     * place.
     */
    public int targetType;
    private static final long serialVersionUID = 0L;
    /**
     * Command name for this request type, exposed as a public constant. writeTo does not write it,
     * so the serialized bytes do not carry it.
     */
    public static final String WNS_COMMAND = "DoComment";
    
    /**
     * Produces the all-default request. Serializing it emits tags 1 to 11 but not tag 0, because
     * commonInfo stays null.
     */
    public DoCommentReq() {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
    }
    
    /**
     * Every overload repeats the full default reset and then assigns its arguments, so fields past
     * the last argument keep their defaults. The reset of commonInfo to null is immediately
     * replaced by the argument.
     */
    public DoCommentReq(final CommonInfo commonInfo) {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
        this.commonInfo = commonInfo;
    }
    
    public DoCommentReq(final CommonInfo commonInfo, final String showID) {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
    }
    
    /**
     * Example: new DoCommentReq(info, "s1", 30) ends with showID "s1", relativeTime 30, text ""
     * and score 0.0. With a non-null info it serializes all twelve tags.
     */
    public DoCommentReq(final CommonInfo commonInfo, final String showID, final int relativeTime) {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.relativeTime = relativeTime;
    }
    
    public DoCommentReq(final CommonInfo commonInfo, final String showID, final int relativeTime, final String text) {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.text = text;
    }
    
    public DoCommentReq(final CommonInfo commonInfo, final String showID, final int relativeTime, final String text, final String commentID) {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.text = text;
        this.commentID = commentID;
    }
    
    /**
     * A null argument here, such as a null replyUID, replaces the empty-string default and makes
     * writeTo skip tag 5.
     */
    public DoCommentReq(final CommonInfo commonInfo, final String showID, final int relativeTime, final String text, final String commentID, final String replyUID) {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.text = text;
        this.commentID = commentID;
        this.replyUID = replyUID;
    }
    
    public DoCommentReq(final CommonInfo commonInfo, final String showID, final int relativeTime, final String text, final String commentID, final String replyUID, final String clientKey) {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.text = text;
        this.commentID = commentID;
        this.replyUID = replyUID;
        this.clientKey = clientKey;
    }
    
    /**
     * score is stored as given. Tag 7 goes out regardless of its value, so 0.0 cannot be told
     * apart from "not set" on the wire.
     */
    public DoCommentReq(final CommonInfo commonInfo, final String showID, final int relativeTime, final String text, final String commentID, final String replyUID, final String clientKey, final double score) {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.text = text;
        this.commentID = commentID;
        this.replyUID = replyUID;
        this.clientKey = clientKey;
        this.score = score;
    }
    
    public DoCommentReq(final CommonInfo commonInfo, final String showID, final int relativeTime, final String text, final String commentID, final String replyUID, final String clientKey, final double score, final String albumID) {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.text = text;
        this.commentID = commentID;
        this.replyUID = replyUID;
        this.clientKey = clientKey;
        this.score = score;
        this.albumID = albumID;
    }
    
    public DoCommentReq(final CommonInfo commonInfo, final String showID, final int relativeTime, final String text, final String commentID, final String replyUID, final String clientKey, final double score, final String albumID, final int comment_type) {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.text = text;
        this.commentID = commentID;
        this.replyUID = replyUID;
        this.clientKey = clientKey;
        this.score = score;
        this.albumID = albumID;
        this.comment_type = comment_type;
    }
    
    public DoCommentReq(final CommonInfo commonInfo, final String showID, final int relativeTime, final String text, final String commentID, final String replyUID, final String clientKey, final double score, final String albumID, final int comment_type, final String targetID) {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.text = text;
        this.commentID = commentID;
        this.replyUID = replyUID;
        this.clientKey = clientKey;
        this.score = score;
        this.albumID = albumID;
        this.comment_type = comment_type;
        this.targetID = targetID;
    }
    
    /**
     * Sets every field, so the leading reset block is entirely overwritten and the result depends
     * only on the twelve arguments.
     */
    public DoCommentReq(final CommonInfo commonInfo, final String showID, final int relativeTime, final String text, final String commentID, final String replyUID, final String clientKey, final double score, final String albumID, final int comment_type, final String targetID, final int targetType) {
        this.commonInfo = null;
        this.showID = "";
        this.relativeTime = 0;
        this.text = "";
        this.commentID = "";
        this.replyUID = "";
        this.clientKey = "";
        this.score = 0.0;
        this.albumID = "";
        this.comment_type = 0;
        this.targetID = "";
        this.targetType = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.relativeTime = relativeTime;
        this.text = text;
        this.commentID = commentID;
        this.replyUID = replyUID;
        this.clientKey = clientKey;
        this.score = score;
        this.albumID = albumID;
        this.comment_type = comment_type;
        this.targetID = targetID;
        this.targetType = targetType;
    }
    
    /**
     * Writes in ascending tag order. A null reference field is omitted rather than written, so a
     * reader sees that tag as absent, while the four primitives are written unconditionally.
     * Example: with commonInfo and albumID null, the output holds tags 1 to 7 and 9 to 11.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.showID != null) {
            jceOutputStream.write(this.showID, 1);
        }
        jceOutputStream.write(this.relativeTime, 2);
        if (this.text != null) {
            jceOutputStream.write(this.text, 3);
        }
        if (this.commentID != null) {
            jceOutputStream.write(this.commentID, 4);
        }
        if (this.replyUID != null) {
            jceOutputStream.write(this.replyUID, 5);
        }
        if (this.clientKey != null) {
            jceOutputStream.write(this.clientKey, 6);
        }
        jceOutputStream.write(this.score, 7);
        if (this.albumID != null) {
            jceOutputStream.write(this.albumID, 8);
        }
        jceOutputStream.write(this.comment_type, 9);
        if (this.targetID != null) {
            jceOutputStream.write(this.targetID, 10);
        }
        jceOutputStream.write(this.targetType, 11);
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Every read passes false as the required flag, so a missing tag is not treated as an
        // error. The struct the stream returns for tag 0 is cast back to CommonInfo.
        this.commonInfo = (CommonInfo)jceInputStream.read(DoCommentReq.cache_commonInfo, 0, false);
        // String reads take no fallback argument, so the field's previous contents play no part
        // when tag 1 is missing.
        this.showID = jceInputStream.readString(1, false);
        // Primitive reads pass the current field value as the default, so an absent tag 2 leaves
        // relativeTime unchanged.
        this.relativeTime = jceInputStream.read(this.relativeTime, 2, false);
        this.text = jceInputStream.readString(3, false);
        this.commentID = jceInputStream.readString(4, false);
        this.replyUID = jceInputStream.readString(5, false);
        this.clientKey = jceInputStream.readString(6, false);
        // Same fallback rule for the double: a missing tag 7 keeps whatever score the object
        // already had.
        this.score = jceInputStream.read(this.score, 7, false);
        this.albumID = jceInputStream.readString(8, false);
        this.comment_type = jceInputStream.read(this.comment_type, 9, false);
        this.targetID = jceInputStream.readString(10, false);
        this.targetType = jceInputStream.read(this.targetType, 11, false);
    }
    
    static {
        // Runs once at class load, before any readFrom call can use the template.
        DoCommentReq.cache_commonInfo = new CommonInfo();
        DoCommentReq.cache_comment_type = 0;
        DoCommentReq.cache_targetType = 0;
    }
}
