package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Response to "GetIssueV2", tags in field order.
 */
public final class GetIssueV2Rsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static IssueInfo cache_stIssueInfo = new IssueInfo();
    static OutShare cache_share = new OutShare();
    static IssueCharge cache_chargeStatus = new IssueCharge();
    static ItemUserInfo cache_itemUserInfo = new ItemUserInfo();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public IssueInfo stIssueInfo = null;
    @Nullable
    public OutShare share = null;
    @Nullable
    public IssueCharge chargeStatus = null;
    @Nullable
    public ItemUserInfo itemUserInfo = null;

    public GetIssueV2Rsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.stIssueInfo != null) {
            _os.write(this.stIssueInfo, 1);
        }
        if (this.share != null) {
            _os.write(this.share, 2);
        }
        if (this.chargeStatus != null) {
            _os.write(this.chargeStatus, 3);
        }
        if (this.itemUserInfo != null) {
            _os.write(this.itemUserInfo, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.stIssueInfo = (IssueInfo) _is.read(cache_stIssueInfo, 1, false);
        this.share = (OutShare) _is.read(cache_share, 2, false);
        this.chargeStatus = (IssueCharge) _is.read(cache_chargeStatus, 3, false);
        this.itemUserInfo = (ItemUserInfo) _is.read(cache_itemUserInfo, 4, false);
    }
}
