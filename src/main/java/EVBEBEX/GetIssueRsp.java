package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Response to "GetIssue", tags in field order.
 */
public final class GetIssueRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static IssueInfo cache_stIssueInfo = new IssueInfo();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public IssueInfo stIssueInfo = null;

    public GetIssueRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.stIssueInfo != null) {
            _os.write(this.stIssueInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.stIssueInfo = (IssueInfo) _is.read(cache_stIssueInfo, 1, false);
    }
}
