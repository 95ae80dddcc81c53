/*
 * Response struct for a coupon popup, holding CommonInfo, title and content strings and an Action
 * at JCE tags 0 to 3. writeTo writes each non-null field under its tag. readFrom reads all four as
 * optional in the same order, using cache_commonInfo and cache_action to tell the stream which
 * struct types to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCouponPopupRsp extends JceStruct {
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String title = "";
    @Nullable
    public String content = "";
    @Nullable
    public Action action = null;
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static Action cache_action = new Action();

    public GetCouponPopupRsp() {
    }

    public GetCouponPopupRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    /**
     * The overloads fill a prefix of the fields in tag order. With only commonInfo and title
     * given, content stays an empty string and is still written, while action stays null and is
     * skipped.
     */
    public GetCouponPopupRsp(CommonInfo commonInfo, String title) {
        this.commonInfo = commonInfo;
        this.title = title;
    }

    public GetCouponPopupRsp(CommonInfo commonInfo, String title, String content) {
        this.commonInfo = commonInfo;
        this.title = title;
        this.content = content;
    }

    public GetCouponPopupRsp(CommonInfo commonInfo, String title, String content, Action action) {
        this.commonInfo = commonInfo;
        this.title = title;
        this.content = content;
        this.action = action;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.title != null) {
            os.write(this.title, 1);
        }
        if (this.content != null) {
            os.write(this.content, 2);
        }
        if (this.action != null) {
            os.write(this.action, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.title = is.readString(1, false);
        this.content = is.readString(2, false);
        this.action = (Action) is.read(cache_action, 3, false);
    }
}
