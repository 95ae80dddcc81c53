/*
 * Request of an info struct and an int page type, written to and read from JCE tags 0 and 1, with
 * writeTo skipping a null commonInfo.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCategoryTabReq extends JceStruct {

    public static final String WNS_COMMAND = "GetCategoryTab";
    private static final long serialVersionUID = 0L;

    public GetCategoryTabReq() {
    }

    public GetCategoryTabReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCategoryTabReq(CommonInfo commonInfo, int pageType) {
        this.commonInfo = commonInfo;
        this.pageType = pageType;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.commonInfo) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        // pageType is written even when it is 0, so tag 1 is present in every encoded request.
        jceOutputStream.write(this.pageType, 1);
    }

    /**
     * Shared prototype that lets readFrom decode tag 0 as a CommonInfo.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        // An absent tag 1 keeps the field at its current value, 0 for a new instance.
        this.pageType = jceInputStream.read(this.pageType, 1, false);
    }

    @Nullable
    public CommonInfo commonInfo = null;
    public int pageType = 0;
}
