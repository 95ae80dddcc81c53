/*
 * Carries a request to change a comment: shared common info, an album ID, comment text, a score, a
 * comment ID and a comment type. It converts these to and from the JCE tagged binary format.
 * writeTo emits each field under a fixed tag from 0 to 5, and readFrom decodes the same tags back
 * into the fields. The two methods must therefore keep identical tag numbers and value types for a
 * peer to read the data. The static cache instance only serves the reader as a type template for
 * the nested CommonInfo.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ModifyCommentReq extends JceStruct {

    /**
     * Public command name constant paired with this request type; nothing in the class's own
     * encoding reads it.
     */
    public static final String WNS_COMMAND = "ModifyComment";

    private static final long serialVersionUID = 0;
    static CommonInfo cache_commonInfo;
    static int cache_comment_type = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String albumID = "";
    @Nullable
    public String text = "";
    public double score = 0;
    @Nullable
    public String commentID = "";
    public int comment_type = 0;

    public ModifyCommentReq() {
    }

    public ModifyCommentReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public ModifyCommentReq(CommonInfo commonInfo, String albumID) {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
    }

    public ModifyCommentReq(CommonInfo commonInfo, String albumID, String text) {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
        this.text = text;
    }

    public ModifyCommentReq(CommonInfo commonInfo, String albumID, String text, double score) {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
        this.text = text;
        this.score = score;
    }

    public ModifyCommentReq(CommonInfo commonInfo, String albumID, String text, double score, String commentID) {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
        this.text = text;
        this.score = score;
        this.commentID = commentID;
    }

    public ModifyCommentReq(CommonInfo commonInfo, String albumID, String text, double score, String commentID, int comment_type) {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
        this.text = text;
        this.score = score;
        this.commentID = commentID;
        this.comment_type = comment_type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Reference fields are written only when non-null, so a null leaves its tag absent from
        // the stream. The primitives score and comment_type are written every time, even when they
        // are 0.
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.albumID != null) {
            _os.write(this.albumID, 1);
        }
        if (this.text != null) {
            _os.write(this.text, 2);
        }
        _os.write(this.score, 3);
        if (this.commentID != null) {
            _os.write(this.commentID, 4);
        }
        _os.write(this.comment_type, 5);
    }

    static {
        cache_commonInfo = new CommonInfo();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false for the required flag, so an absent tag does not throw. For the
        // primitives the current field value is passed in as the default, so a missing tag 3
        // leaves score at 0 on a new object.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.albumID = _is.readString(1, false);
        this.text = _is.readString(2, false);
        this.score = _is.read(this.score, 3, false);
        this.commentID = _is.readString(4, false);
        this.comment_type = _is.read(this.comment_type, 5, false);
    }
}
