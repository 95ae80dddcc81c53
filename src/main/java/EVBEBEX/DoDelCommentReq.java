/*
 * Request that names a comment to delete through five fields: commonInfo, showID, commentID,
 * albumID and comment_type, under tags 0 to 4 in that order. Each constructor resets all five to
 * defaults (null, empty strings, zero) before assigning its leading arguments. writeTo drops null
 * references but always writes comment_type. readFrom reads all five tags as optional, using the
 * static cache_commonInfo for tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoDelCommentReq extends JceStruct
{
    /**
     * Created once by the static block and passed to readFrom for tag 0, so the stream knows which
     * struct type to decode.
     */
    static CommonInfo cache_commonInfo;
    static int cache_comment_type;
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public String showID;
    @Nullable
    public String commentID;
    @Nullable
    public String albumID;
    /**
     * Tag 4, an int written on every writeTo call. readFrom passes its current value as the
     * fallback, so an absent tag leaves it unchanged.
     */
    public int comment_type;
    private static final long serialVersionUID = 0L;
    /**
     * Command name constant for this request; it is not among the serialized tags.
     */
    public static final String WNS_COMMAND = "DoDelComment";
    
    public DoDelCommentReq() {
        this.commonInfo = null;
        this.showID = "";
        this.commentID = "";
        this.albumID = "";
        this.comment_type = 0;
    }
    
    public DoDelCommentReq(final CommonInfo commonInfo) {
        this.commonInfo = null;
        this.showID = "";
        this.commentID = "";
        this.albumID = "";
        this.comment_type = 0;
        this.commonInfo = commonInfo;
    }
    
    public DoDelCommentReq(final CommonInfo commonInfo, final String showID) {
        this.commonInfo = null;
        this.showID = "";
        this.commentID = "";
        this.albumID = "";
        this.comment_type = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
    }
    
    public DoDelCommentReq(final CommonInfo commonInfo, final String showID, final String commentID) {
        this.commonInfo = null;
        this.showID = "";
        this.commentID = "";
        this.albumID = "";
        this.comment_type = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.commentID = commentID;
    }
    
    public DoDelCommentReq(final CommonInfo commonInfo, final String showID, final String commentID, final String albumID) {
        this.commonInfo = null;
        this.showID = "";
        this.commentID = "";
        this.albumID = "";
        this.comment_type = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.commentID = commentID;
        this.albumID = albumID;
    }
    
    /**
     * Sets every field, so none of the preceding defaults survive. Example: new
     * DoDelCommentReq(info, null, "c1", "a1", 2) serializes tags 0, 2, 3 and 4, but not 1.
     */
    public DoDelCommentReq(final CommonInfo commonInfo, final String showID, final String commentID, final String albumID, final int comment_type) {
        this.commonInfo = null;
        this.showID = "";
        this.commentID = "";
        this.albumID = "";
        this.comment_type = 0;
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.commentID = commentID;
        this.albumID = albumID;
        this.comment_type = comment_type;
    }
    
    /**
     * Emits tags in ascending order 0 to 4. With the default constructor this writes tags 1 to 4,
     * because only commonInfo starts null.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.showID != null) {
            jceOutputStream.write(this.showID, 1);
        }
        if (this.commentID != null) {
            jceOutputStream.write(this.commentID, 2);
        }
        if (this.albumID != null) {
            jceOutputStream.write(this.albumID, 3);
        }
        jceOutputStream.write(this.comment_type, 4);
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Every read passes false, so missing tags are tolerated. The string reads take no
        // fallback value.
        this.commonInfo = (CommonInfo)jceInputStream.read(DoDelCommentReq.cache_commonInfo, 0, false);
        this.showID = jceInputStream.readString(1, false);
        this.commentID = jceInputStream.readString(2, false);
        this.albumID = jceInputStream.readString(3, false);
        // Reading must use tag 4 and an int, as writeTo does, or the value will not round-trip.
        this.comment_type = jceInputStream.read(this.comment_type, 4, false);
    }
    
    static {
        DoDelCommentReq.cache_commonInfo = new CommonInfo();
        DoDelCommentReq.cache_comment_type = 0;
    }
}
