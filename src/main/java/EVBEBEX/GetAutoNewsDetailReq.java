/*
 * Carries a detail request: a CommonInfo, an issue id string, a list of tag names and a source
 * info string under JCE tags 0 to 3. writeTo writes only non-null fields, readFrom reads all four
 * as optional, and the constructors fill a growing prefix of the fields in tag order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAutoNewsDetailReq extends JceStruct {
    public static final String WNS_COMMAND = "GetAutoNewsDetail";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<String> cache_tagName = new ArrayList<>();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String issueID = "";
    /**
     * Starts null, unlike the string fields which start empty, so a request built without it sends
     * no tag 2.
     */
    @Nullable
    public ArrayList<String> tagName = null;
    @Nullable
    public String sourceInfo = "";

    public GetAutoNewsDetailReq() {
    }

    public GetAutoNewsDetailReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAutoNewsDetailReq(CommonInfo commonInfo, String issueID) {
        this.commonInfo = commonInfo;
        this.issueID = issueID;
    }

    public GetAutoNewsDetailReq(CommonInfo commonInfo, String issueID, ArrayList<String> tagName) {
        this.commonInfo = commonInfo;
        this.issueID = issueID;
        this.tagName = tagName;
    }

    public GetAutoNewsDetailReq(CommonInfo commonInfo, String issueID, ArrayList<String> tagName, String sourceInfo) {
        this.commonInfo = commonInfo;
        this.issueID = issueID;
        this.tagName = tagName;
        this.sourceInfo = sourceInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        // Null checks decide which tags appear: an empty issueID is still written as an empty
        // string, while a null one is dropped.
        if (this.issueID != null) {
            _os.write(this.issueID, 1);
        }
        if (this.tagName != null) {
            _os.write(this.tagName, 2);
        }
        if (this.sourceInfo != null) {
            _os.write(this.sourceInfo, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // readString has no fallback, so absent string tags can turn the initial empty strings
        // into null.
        this.issueID = _is.readString(1, false);
        this.tagName = (ArrayList) _is.read(cache_tagName, 2, false);
        this.sourceInfo = _is.readString(3, false);
    }

    static {
        // One empty string in the sample lets the reader see that tag 2 is a list of strings.
        cache_tagName.add("");
    }
}
