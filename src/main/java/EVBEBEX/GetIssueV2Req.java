/*
 * Request message naming an issue by ID, with a source string and a page type, alongside common
 * info. writeTo emits tags 0 to 3, and readFrom decodes the same tags as optional fields. The two
 * strings start empty rather than null, so they are sent by default.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetIssueV2Req
        extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "GetIssueV2";
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * issueID and sourceInfo are written only when non-null. Their empty-string defaults therefore
     * still produce tags 1 and 2.
     */
    @Nullable
    public String issueID = "";
    @Nullable
    public String sourceInfo = "";
    public int iPagetype = 0;
    static CommonInfo commonInfoCache = new CommonInfo();

    public GetIssueV2Req() {}

    public GetIssueV2Req(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetIssueV2Req(CommonInfo commonInfo, String issueID)
    {
        this.commonInfo = commonInfo;
        this.issueID = issueID;
    }

    public GetIssueV2Req(CommonInfo commonInfo, String issueID, String sourceInfo)
    {
        this.commonInfo = commonInfo;
        this.issueID = issueID;
        this.sourceInfo = sourceInfo;
    }

    public GetIssueV2Req(CommonInfo commonInfo, String issueID, String sourceInfo, int iPagetype)
    {
        this.commonInfo = commonInfo;
        this.issueID = issueID;
        this.sourceInfo = sourceInfo;
        this.iPagetype = iPagetype;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        if (this.issueID != null) {
            stream.write(this.issueID, 1);
        }
        if (this.sourceInfo != null) {
            stream.write(this.sourceInfo, 2);
        }
        // iPagetype, a primitive, is always written under tag 3, including the default 0.
        stream.write(this.iPagetype, 3);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        this.commonInfo = ((CommonInfo)stream.read(commonInfoCache, 0, false));
        // readString returns null for a missing tag, so issueID or sourceInfo can be null after
        // decoding even though both start as empty strings.
        this.issueID = stream.readString(1, false);
        this.sourceInfo = stream.readString(2, false);
        this.iPagetype = stream.read(this.iPagetype, 3, false);
    }
}
