package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Response for a comment deletion with commonInfo, commentID and score under tags 0, 1 and 2 of
 * the JCE stream. Constructors assign a leading subset over the defaults null, "" and 0.0. writeTo
 * skips null references but always writes score. readFrom treats every tag as optional.
 */
public final class DoDelCommentRsp extends JceStruct
{
    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public String commentID;
    public double score;
    private static final long serialVersionUID = 0L;
    
    public DoDelCommentRsp() {
        this.commonInfo = null;
        this.commentID = "";
        this.score = 0.0;
    }
    
    public DoDelCommentRsp(final CommonInfo commonInfo) {
        this.commonInfo = null;
        this.commentID = "";
        this.score = 0.0;
        this.commonInfo = commonInfo;
    }
    
    public DoDelCommentRsp(final CommonInfo commonInfo, final String commentID) {
        this.commonInfo = null;
        this.commentID = "";
        this.score = 0.0;
        this.commonInfo = commonInfo;
        this.commentID = commentID;
    }
    
    public DoDelCommentRsp(final CommonInfo commonInfo, final String commentID, final double score) {
        this.commonInfo = null;
        this.commentID = "";
        this.score = 0.0;
        this.commonInfo = commonInfo;
        this.commentID = commentID;
        // score keeps 0.0 only when no value is supplied. Any given value, including NaN, is
        // stored unchanged.
        this.score = score;
    }
    
    /**
     * Tag order 0, 1, 2 matches readFrom. Tag 2 is always present because score is a primitive.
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
        this.commonInfo = (CommonInfo)jceInputStream.read(DoDelCommentRsp.cache_commonInfo, 0, false);
        this.commentID = jceInputStream.readString(1, false);
        // The current score is passed as the default, so it survives when tag 2 is missing.
        this.score = jceInputStream.read(this.score, 2, false);
    }
    
    static {
        DoDelCommentRsp.cache_commonInfo = new CommonInfo();
    }
}
