/*
 * Holds the reply to a comment change, made of common info, the comment ID and a score, and
 * encodes or decodes it as JCE tags 0 to 2 through writeTo and readFrom, which must agree on tag
 * numbers.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ModifyCommentRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String commentID = "";
    public double score = 0.0d;

    public ModifyCommentRsp() {
    }

    public ModifyCommentRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public ModifyCommentRsp(CommonInfo commonInfo, String commentID) {
        this.commonInfo = commonInfo;
        this.commentID = commentID;
    }

    public ModifyCommentRsp(CommonInfo commonInfo, String commentID, double score) {
        this.commonInfo = commonInfo;
        this.commentID = commentID;
        this.score = score;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.commentID != null) {
            _os.write(this.commentID, 1);
        }
        // Score is tag 2 here rather than tag 3 as in the request, so the response numbering is
        // independent of the request's.
        _os.write(this.score, 2);
    }

    public void readFrom(JceInputStream _is) {
        // cache_commonInfo only tells the reader which struct type to build for tag 0; the read is
        // optional, so a stream without that tag raises no error.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.commentID = _is.readString(1, false);
        this.score = _is.read(this.score, 2, false);
    }
}
