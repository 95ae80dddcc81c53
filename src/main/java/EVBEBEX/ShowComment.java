/*
 * Data struct for one comment, with fifteen tagged fields at tags 0 through 14: strings, ints, a
 * double, a long, nested User, ReplyTarget, Gift and Action structs, and a list of ReplyTarget.
 * Apart from the no-argument form, each constructor fills a leading run of fields in tag order.
 * writeTo skips null object fields and always writes the primitives. readFrom reads tags 0 to 14
 * in ascending order and decodes the nested structs and the list through static template instances
 * that the static block creates once.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ShowComment
        extends JceStruct {
    /**
     * These static templates are shared by all instances, and readFrom passes them to the input
     * stream so it knows which struct type to build for tags 4, 8, 9 and 14.
     */
    static User cache_owner;
    static ReplyTarget cache_reply;
    static Gift cache_gift;
    /**
     * The list template holds one ReplyTarget, which tells the input stream the element type to
     * decode for tag 12.
     */
    static ArrayList<ReplyTarget> cache_quotes;
    static Action cache_source;
    private static final long serialVersionUID = 0L;

    static {
        // The templates are built once when the class loads, before any readFrom call can need
        // them.
        cache_owner = new User();
        cache_reply = new ReplyTarget();
        cache_gift = new Gift();
        (ShowComment.cache_quotes = new ArrayList<>()).add(new ReplyTarget());
        cache_source = new Action();
    }

    /**
     * String fields default to "" and are written as empty strings. Struct fields and the list
     * default to null and are omitted until they are set.
     */
    @Nullable
    public String commentID = "";
    /**
     * type, createTime and relativeTime are plain ints with no range checks, so any int value is
     * written and read back unchanged.
     */
    public int type = 0;
    public int createTime = 0;
    public int relativeTime = 0;
    @Nullable
    public User owner = null;
    public int likeNum = 0;
    public int isLiked = 0;
    @Nullable
    public String text = "";
    @Nullable
    public ReplyTarget reply = null;
    @Nullable
    public Gift gift = null;
    public double score = 0.0;
    public int giftNum = 0;
    @Nullable
    public ArrayList<ReplyTarget> quotes = null;
    public long flag = 0L;
    @Nullable
    public Action source = null;

    public ShowComment() {
    }

    public ShowComment(final String commentID) {
        this.commentID = commentID;
    }

    public ShowComment(final String commentID, final int type) {
        this.commentID = commentID;
        this.type = type;
    }

    public ShowComment(final String commentID, final int type, final int createTime) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
    }

    public ShowComment(final String commentID, final int type, final int createTime, final int relativeTime) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
        this.relativeTime = relativeTime;
    }

    public ShowComment(final String commentID, final int type, final int createTime, final int relativeTime, final User owner) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
        this.relativeTime = relativeTime;
        this.owner = owner;
    }

    public ShowComment(final String commentID, final int type, final int createTime, final int relativeTime, final User owner, final int likeNum) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
        this.relativeTime = relativeTime;
        this.owner = owner;
        this.likeNum = likeNum;
    }

    public ShowComment(final String commentID, final int type, final int createTime, final int relativeTime, final User owner, final int likeNum, final int isLiked) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
        this.relativeTime = relativeTime;
        this.owner = owner;
        this.likeNum = likeNum;
        this.isLiked = isLiked;
    }

    public ShowComment(final String commentID, final int type, final int createTime, final int relativeTime, final User owner, final int likeNum, final int isLiked, final String text) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
        this.relativeTime = relativeTime;
        this.owner = owner;
        this.likeNum = likeNum;
        this.isLiked = isLiked;
        this.text = text;
    }

    public ShowComment(final String commentID, final int type, final int createTime, final int relativeTime, final User owner, final int likeNum, final int isLiked, final String text, final ReplyTarget reply) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
        this.relativeTime = relativeTime;
        this.owner = owner;
        this.likeNum = likeNum;
        this.isLiked = isLiked;
        this.text = text;
        this.reply = reply;
    }

    /**
     * Constructors take their fields strictly in tag order, so setting gift here also requires
     * passing every earlier field, including owner, likeNum, isLiked, text and reply.
     */
    public ShowComment(final String commentID, final int type, final int createTime, final int relativeTime, final User owner, final int likeNum, final int isLiked, final String text, final ReplyTarget reply, final Gift gift) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
        this.relativeTime = relativeTime;
        this.owner = owner;
        this.likeNum = likeNum;
        this.isLiked = isLiked;
        this.text = text;
        this.reply = reply;
        this.gift = gift;
    }

    public ShowComment(final String commentID, final int type, final int createTime, final int relativeTime, final User owner, final int likeNum, final int isLiked, final String text, final ReplyTarget reply, final Gift gift, final double score) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
        this.relativeTime = relativeTime;
        this.owner = owner;
        this.likeNum = likeNum;
        this.isLiked = isLiked;
        this.text = text;
        this.reply = reply;
        this.gift = gift;
        this.score = score;
    }

    public ShowComment(final String commentID, final int type, final int createTime, final int relativeTime, final User owner, final int likeNum, final int isLiked, final String text, final ReplyTarget reply, final Gift gift, final double score, final int giftNum) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
        this.relativeTime = relativeTime;
        this.owner = owner;
        this.likeNum = likeNum;
        this.isLiked = isLiked;
        this.text = text;
        this.reply = reply;
        this.gift = gift;
        this.score = score;
        this.giftNum = giftNum;
    }

    /**
     * The caller's list reference is stored as-is, so later changes to that list are seen by
     * writeTo.
     */
    public ShowComment(final String commentID, final int type, final int createTime, final int relativeTime, final User owner, final int likeNum, final int isLiked, final String text, final ReplyTarget reply, final Gift gift, final double score, final int giftNum, final ArrayList<ReplyTarget> quotes) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
        this.relativeTime = relativeTime;
        this.owner = owner;
        this.likeNum = likeNum;
        this.isLiked = isLiked;
        this.text = text;
        this.reply = reply;
        this.gift = gift;
        this.score = score;
        this.giftNum = giftNum;
        this.quotes = quotes;
    }

    public ShowComment(final String commentID, final int type, final int createTime, final int relativeTime, final User owner, final int likeNum, final int isLiked, final String text, final ReplyTarget reply, final Gift gift, final double score, final int giftNum, final ArrayList<ReplyTarget> quotes, final long flag) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
        this.relativeTime = relativeTime;
        this.owner = owner;
        this.likeNum = likeNum;
        this.isLiked = isLiked;
        this.text = text;
        this.reply = reply;
        this.gift = gift;
        this.score = score;
        this.giftNum = giftNum;
        this.quotes = quotes;
        this.flag = flag;
    }

    /**
     * This is the only constructor that sets source. The shorter ones leave it null, and writeTo
     * then omits tag 14.
     */
    public ShowComment(final String commentID, final int type, final int createTime, final int relativeTime, final User owner, final int likeNum, final int isLiked, final String text, final ReplyTarget reply, final Gift gift, final double score, final int giftNum, final ArrayList<ReplyTarget> quotes, final long flag, final Action source) {
        this.commentID = commentID;
        this.type = type;
        this.createTime = createTime;
        this.relativeTime = relativeTime;
        this.owner = owner;
        this.likeNum = likeNum;
        this.isLiked = isLiked;
        this.text = text;
        this.reply = reply;
        this.gift = gift;
        this.score = score;
        this.giftNum = giftNum;
        this.quotes = quotes;
        this.flag = flag;
        this.source = source;
    }

    /**
     * Fields are written in ascending tag order. Each object field is null-checked first so the
     * output stream only receives non-null objects, while the eight primitive fields are always
     * written.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commentID != null) {
            jceOutputStream.write(this.commentID, 0);
        }
        jceOutputStream.write(this.type, 1);
        jceOutputStream.write(this.createTime, 2);
        jceOutputStream.write(this.relativeTime, 3);
        if (this.owner != null) {
            jceOutputStream.write(this.owner, 4);
        }
        jceOutputStream.write(this.likeNum, 5);
        jceOutputStream.write(this.isLiked, 6);
        // text defaults to "" and is therefore written unless it has been explicitly set to null.
        if (this.text != null) {
            jceOutputStream.write(this.text, 7);
        }
        if (this.reply != null) {
            jceOutputStream.write(this.reply, 8);
        }
        if (this.gift != null) {
            jceOutputStream.write(this.gift, 9);
        }
        jceOutputStream.write(this.score, 10);
        jceOutputStream.write(this.giftNum, 11);
        // A null quotes list is omitted, so the reader finds tag 12 absent and sets quotes to
        // null.
        if (this.quotes != null) {
            jceOutputStream.write(this.quotes, 12);
        }
        jceOutputStream.write(this.flag, 13);
        if (this.source != null) {
            jceOutputStream.write(this.source, 14);
        }
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // readString yields null when tag 0 is absent, so commentID can become null despite its ""
        // default.
        this.commentID = jceInputStream.readString(0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        this.createTime = jceInputStream.read(this.createTime, 2, false);
        this.relativeTime = jceInputStream.read(this.relativeTime, 3, false);
        // The template supplies the type to decode, and an absent tag 4 leaves owner null.
        this.owner = (User) jceInputStream.read(ShowComment.cache_owner, 4, false);
        this.likeNum = jceInputStream.read(this.likeNum, 5, false);
        this.isLiked = jceInputStream.read(this.isLiked, 6, false);
        this.text = jceInputStream.readString(7, false);
        this.reply = (ReplyTarget) jceInputStream.read(ShowComment.cache_reply, 8, false);
        this.gift = (Gift) jceInputStream.read(ShowComment.cache_gift, 9, false);
        // The field itself is passed as the default so that the double overload is chosen, and a
        // missing tag 10 keeps the current score.
        this.score = jceInputStream.read(this.score, 10, false);
        this.giftNum = jceInputStream.read(this.giftNum, 11, false);
        // The raw ArrayList cast depends on the template's ReplyTarget element, which makes the
        // decoded elements ReplyTarget instances.
        this.quotes = (ArrayList) jceInputStream.read(ShowComment.cache_quotes, 12, false);
        this.flag = jceInputStream.read(this.flag, 13, false);
        // Tag 14 is read last to match writeTo, because the input stream looks for tags moving
        // forward.
        this.source = (Action) jceInputStream.read(ShowComment.cache_source, 14, false);
    }
}
