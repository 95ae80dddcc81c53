/*
 * Response struct for the comment-like list, holding the shared CommonInfo, the comment, a total
 * count and a list of Operator entries at JCE tags 0 to 3. writeTo and readFrom walk the fields in
 * the same tag order. Object and list fields are left out on write when null, while total is
 * always written. The static cache instances are handed to the input stream so it knows which
 * types to decode.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetCommentLikeListRsp extends JceStruct {
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ShowComment comment = null;
    public int total = 0;
    @Nullable
    public ArrayList<Operator> users = null;
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ShowComment cache_comment = new ShowComment();
    static ArrayList<Operator> cache_users = new ArrayList<>();

    static {
        // The single Operator in cache_users is the sample element the stream uses to decode the
        // list at tag 3.
        Operator operator = new Operator();
        cache_users.add(operator);
    }

    public GetCommentLikeListRsp() {
    }

    public GetCommentLikeListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCommentLikeListRsp(CommonInfo commonInfo, ShowComment comment) {
        this.commonInfo = commonInfo;
        this.comment = comment;
    }

    public GetCommentLikeListRsp(CommonInfo commonInfo, ShowComment comment, int total) {
        this.commonInfo = commonInfo;
        this.comment = comment;
        this.total = total;
    }

    public GetCommentLikeListRsp(CommonInfo commonInfo, ShowComment comment, int total, ArrayList<Operator> users) {
        this.commonInfo = commonInfo;
        this.comment = comment;
        this.total = total;
        this.users = users;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.comment != null) {
            os.write(this.comment, 1);
        }
        os.write(this.total, 2);
        if (this.users != null) {
            os.write(this.users, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.comment = (ShowComment) is.read(cache_comment, 1, false);
        // Passing the current total as the default keeps its value when tag 2 is absent from the
        // stream.
        this.total = is.read(this.total, 2, false);
        this.users = (ArrayList) is.read(cache_users, 3, false);
    }
}
