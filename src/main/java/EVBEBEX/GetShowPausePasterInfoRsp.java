package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Response to "GetShowPausePasterInfo", tags in field order.
 * Pasters shown while a show is paused: its top comments and related issues.
 */
public final class GetShowPausePasterInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<ShowComment> cache_topCommentList = new ArrayList<>();
    static ArrayList<IssueInfo> cache_relationIssueList = new ArrayList<>();

    static {
        cache_topCommentList.add(new ShowComment());
        cache_relationIssueList.add(new IssueInfo());
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<ShowComment> topCommentList = null;
    @Nullable
    public ArrayList<IssueInfo> relationIssueList = null;

    public GetShowPausePasterInfoRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.topCommentList != null) {
            _os.write(this.topCommentList, 1);
        }
        if (this.relationIssueList != null) {
            _os.write(this.relationIssueList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.topCommentList = (ArrayList<ShowComment>) _is.read(cache_topCommentList, 1, false);
        this.relationIssueList = (ArrayList<IssueInfo>) _is.read(cache_relationIssueList, 2, false);
    }
}
