/*
 * Request struct that carries a shared CommonInfo and one comment ID in the JCE tagged format.
 * writeTo emits commonInfo at tag 0 and commentID at tag 1, and skips either field when it is
 * null. readFrom reads the same two tags back as optional fields, so both methods must keep the
 * same tag numbers.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCommentLikeListReq extends JceStruct {
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String commentID = "";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();

    public static final String WNS_COMMAND = "GetCommentLikeList";

    public GetCommentLikeListReq() {
    }

    public GetCommentLikeListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCommentLikeListReq(CommonInfo commonInfo, String commentID) {
        this.commonInfo = commonInfo;
        this.commentID = commentID;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.commentID != null) {
            os.write(this.commentID, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // cache_commonInfo is passed only to tell the stream which struct type to decode at tag 0.
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.commentID = is.readString(1, false);
    }
}
