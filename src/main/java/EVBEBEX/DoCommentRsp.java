/*
 * Carries a comment response of three fields, commonInfo, commentID and score, under tags 0, 1 and
 * 2 of the JCE stream. Constructors reset all three to defaults and then assign whichever leading
 * fields are given. writeTo skips null references, and readFrom reads each tag as optional, using
 * the static cache_commonInfo for tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoCommentRsp extends JceStruct
{
    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public String commentID;
    public double score;
    private static final long serialVersionUID = 0L;
    
    public DoCommentRsp() {
        this.commonInfo = null;
        this.commentID = "";
        this.score = 0.0;
    }
    
    public DoCommentRsp(final CommonInfo commonInfo) {
        this.commonInfo = null;
        this.commentID = "";
        this.score = 0.0;
        this.commonInfo = commonInfo;
    }
    
    public DoCommentRsp(final CommonInfo commonInfo, final String commentID) {
        this.commonInfo = null;
        this.commentID = "";
        this.score = 0.0;
        this.commonInfo = commonInfo;
        this.commentID = commentID;
    }
    
    public DoCommentRsp(final CommonInfo commonInfo, final String commentID, final double score) {
        this.commonInfo = null;
        this.commentID = "";
        this.score = 0.0;
        this.commonInfo = commonInfo;
        this.commentID = commentID;
        this.score = score;
    }
    
    /**
     * commonInfo and commentID are each emitted only when non-null. score is always emitted, so
     * tag 2 is present even at 0.0.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.commentID != null) {
            jceOutputStream.write(this.commentID, 1);
        }
        jceOutputStream.write(this.score, 2);
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo)jceInputStream.read(DoCommentRsp.cache_commonInfo, 0, false);
        this.commentID = jceInputStream.readString(1, false);
        // Passing the current score as the default keeps it unchanged when tag 2 is missing.
        this.score = jceInputStream.read(this.score, 2, false);
    }
    
    static {
        DoCommentRsp.cache_commonInfo = new CommonInfo();
    }
}
